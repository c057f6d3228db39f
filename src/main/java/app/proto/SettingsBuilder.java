/*
 * Builder for Settings: each setter calls copyOnWrite first, then forwards its value to the
 * matching static Settings setter on the cast instance.
 */
package app.proto;

import com.google.protobuf.T_2;
import com.google.protobuf.h_2;
import com.google.protobuf.l_2;
import com.google.protobuf.r0_2;

public final class SettingsBuilder extends h_2 implements T_2 {
  public SettingsBuilder(l_2 parent) {
    super(parent);
  }

  public final void setEnabled(boolean value) {
    copyOnWrite();
    Settings.setEnabled((Settings) instance, value);
  }

  public final void setConfig(r0_2 value) {
    copyOnWrite();
    Settings.setConfig((Settings) instance, value);
  }
}
