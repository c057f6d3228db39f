/*
 * Builder for Wrapper whose six setters share one pattern: copyOnWrite first, then the matching
 * static Wrapper setter applied to the inherited instance cast to Wrapper.
 */
package app.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.l_2;

public final class WrapperBuilder extends h_2 implements WrapperOptions {
  public WrapperBuilder(l_2 parent) {
    super(parent);
  }

  public final void setKey(String value) {
    copyOnWrite();
    Wrapper.setKey((Wrapper) instance, value);
  }

  /**
   * Header, items, source and settings take objects of other types, while key and value take
   * strings.
   */
  public final void setHeader(TransformLambda value) {
    copyOnWrite();
    Wrapper.setHeader((Wrapper) instance, value);
  }

  public final void setItems(ShowToastLambda value) {
    copyOnWrite();
    Wrapper.setItems((Wrapper) instance, value);
  }

  public final void setSource(FieldTransformMessage value) {
    copyOnWrite();
    Wrapper.setSource((Wrapper) instance, value);
  }

  public final void setValue(String value) {
    copyOnWrite();
    Wrapper.setValue((Wrapper) instance, value);
  }

  public final void setSettings(Settings value) {
    copyOnWrite();
    Wrapper.setSettings((Wrapper) instance, value);
  }
}
