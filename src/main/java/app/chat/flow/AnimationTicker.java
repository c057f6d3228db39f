/*
 * Self-rescheduling Runnable that replays the chat screen's Lottie animation and then posts itself
 * back onto the activity's Handler ten seconds later, so one initial post keeps it looping.
 */
package app.chat.flow;

import android.os.Handler;

import app.ui.binding.ActivityChatPictureBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belralin.chatgptassist.ui.base.BaseChatActivity;

public final class AnimationTicker implements Runnable {
    public final BaseChatActivity activity;
    public AnimationTicker(BaseChatActivity act) { this.activity = act; }
    @Override public void run() {
        BaseChatActivity a = this.activity;
        ActivityChatPictureBinding b = a.getBinding();
        if (b != null) {
            LottieAnimationView v = b.lottieView;
            if (v != null) v.playAnimation();
        }
        // The repost happens on every run whenever a handler exists, even when the binding or view
        // was null, so stopping the loop needs this runnable removed from that handler.
        Handler h = a.getHandler();
        if (h != null) h.postDelayed(this, 10000L);
    }
}
