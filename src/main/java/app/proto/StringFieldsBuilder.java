/*
 * Builder for a TargetMessage with two string setters. Each setter calls copyOnWrite before
 * handing the cast instance and the string to the matching static TargetMessage setter.
 */
package app.proto;

import com.google.protobuf.T_2;
import com.google.protobuf.h_2;
import com.google.protobuf.l_2;

public final class StringFieldsBuilder extends h_2 implements T_2 {
    public final void setPrimaryString(String str) {
        copyOnWrite();
        TargetMessage.setPrimaryString((TargetMessage) this.instance, str);
    }

    public final void setSecondaryString(String str) {
        copyOnWrite();
        TargetMessage.setSecondaryString((TargetMessage) this.instance, str);
    }

    public StringFieldsBuilder(l_2 l_Var) {
        super(l_Var);
    }
}
