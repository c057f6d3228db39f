/*
 * Kotlin no-argument callback that opens the tag screen for the room of the long-pressed assistant
 * message. The mode fixed at construction decides which activity type the stored activity is cast
 * to: mode 0 uses BaseChatActivity, and every other mode uses ChatActivity and then logs an
 * analytics event.
 */
package app.chat.flow;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsLogger;

import com.belralin.chatgptassist.popu.AssistantLongClickData;
import com.belralin.chatgptassist.ui.base.BaseChatActivity;
import com.belralin.chatgptassist.ui.chat.ChatActivity;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JumpToTagAction implements Function0 {
    public final int mode; public final AppCompatActivity activity; public final AssistantLongClickData longClickData;
    public JumpToTagAction(AppCompatActivity activity, AssistantLongClickData data, int mode) {
        this.mode = mode; this.activity = activity; this.longClickData = data;
    }
    /**
     * Returns Unit.INSTANCE because Function0 must yield an object. If the activity is not of the
     * type the mode expects, the cast throws ClassCastException before any navigation happens.
     */
    @Override public Object invoke() {
        switch (this.mode) {
            case 0: {
                AppCompatActivity a = this.activity; AssistantLongClickData data = this.longClickData;
                ((BaseChatActivity)a).jumpToTagAc(data.getRoomID());
                return Unit.INSTANCE;
            }
            default: {
                AppCompatActivity a = this.activity; AssistantLongClickData data = this.longClickData;
                ((ChatActivity)a).jumpToTagAc(data.getRoomID());
                AnalyticsLogger.INSTANCE.logName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                return Unit.INSTANCE;
            }
        }
    }
}
