/*
 * Builder whose setTitle runs copyOnWrite, then hands the value to ShowToastLambda.setTitle on the
 * inherited instance cast to ShowToastLambda.
 */
package app.proto;

import com.google.protobuf.T_2;
import com.google.protobuf.h_2;
import com.google.protobuf.l_2;

public final class NameBuilder extends h_2 implements T_2 {
  public NameBuilder(l_2 parent) {
    super(parent);
  }

  public final void setTitle(String value) {
    copyOnWrite();
    ShowToastLambda.setTitle((ShowToastLambda) instance, value);
  }
}
