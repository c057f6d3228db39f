/*
 * ContentObserver with two modes fixed by the constructor: kind 0 requeries the cursor of an s0_2
 * object, kind 1 sends Unit into a SignalChannel. The framework's onChange(boolean, Uri) falls
 * through to onChange(boolean), so kind 0 arrives through the default branch of the two-argument
 * method and kind 1 stops there.
 */
package app.adapter;

import app.channels.SignalChannel;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.widget.s0_2;

import kotlin.Unit;

public final class CursorContentObserver extends ContentObserver {
    // 0: target is an s0_2 adapter, 1: target is a SignalChannel
    public final int kind;
    public final Object target;

    public CursorContentObserver(s0_2 target) {
        // new Handler() binds to the calling thread's Looper, so kind 0 must be built on a looper
        // thread, where its callbacks then run.
        super(new Handler());
        kind = 0;
        this.target = target;
    }

    public CursorContentObserver(SignalChannel channel, Handler handler) {
        super(handler);
        kind = 1;
        this.target = channel;
    }

    public final boolean deliverSelfNotifications() {
        switch (kind) {
            case 0:
                // Returning true makes this observer also react to notifications it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    public final void onChange(boolean selfChange) {
        switch (kind) {
            case 0:
                BaseCursorAdapter target = ((s0_2) this.target);
                if (target.autoRequery
                    && (target.cursor != null && !target.cursor.isClosed())) {
                    // A failed requery returns false, which leaves dataValid false.
                    target.dataValid = target.cursor.requery();
                    return;
                }
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    public final void onChange(boolean selfChange, Uri uri) {
        switch (kind) {
            case 1:
                ((SignalChannel) target).trySend(Unit.INSTANCE);
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }
}
