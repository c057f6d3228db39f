/*
 * Forwards DataSetObserver callbacks to one target picked by kind: kind 0 updates the s0_2
 * object's dataValid flag and passes the change or invalidation on, any other kind shows or
 * dismisses a ListPopupWindow. target is cast on every callback, so it must match kind.
 */
package app.adapter;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.s0_2;

public final class AdapterDataObserver extends DataSetObserver {
    // 0: target is an s0_2 adapter, otherwise a ListPopupWindow
    public final int kind;
    public final Object target;

    public AdapterDataObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged() {
        switch (kind) {
            case 0: {
                s0_2 target = ((s0_2) this.target);
                // dataValid is set before notifying so anything run by the notification reads the
                // new state.
                target.dataValid = true;
                target.notifyDataSetChanged();
                return;
            }
            default: {
                ListPopupWindow target = ((ListPopupWindow) this.target);
                // Only re-shows a popup that is already showing, so a data change never opens a
                // hidden one.
                if (target.transient__3.isShowing()) {
                    target.show();
                }
                return;
            }
        }
    }

    public final void onInvalidated() {
        switch (kind) {
            case 0:
                s0_2 target = ((s0_2) this.target);
                target.dataValid = false;
                target.notifyDataSetInvalidated();
                return;
            default:
                ((ListPopupWindow) this.target).dismiss();
                return;
        }
    }
}
