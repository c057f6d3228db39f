/*
 * Builder for a ListMessage: each of its two setters calls copyOnWrite first, then passes the cast
 * instance and the new value to the matching static ListMessage setter.
 */
package app.proto;

import com.google.protobuf.T_2;
import com.google.protobuf.h_2;
import com.google.protobuf.l_2;
import java.util.List;

public final class EntriesFlagBuilder extends h_2 implements T_2 {
    public final void setEntries(List list) {
        copyOnWrite();
        ListMessage.setEntries((ListMessage) this.instance, list);
    }

    public final void setEnabled(boolean z) {
        copyOnWrite();
        ListMessage.setEnabled((ListMessage) this.instance, z);
    }

    public EntriesFlagBuilder(l_2 l_Var) {
        super(l_Var);
    }
}
