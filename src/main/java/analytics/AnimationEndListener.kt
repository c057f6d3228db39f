package analytics

import android.view.animation.Animation

/** Calls [onEnd] with the animation when it ends. */
class AnimationEndListener(private val onEnd: (Animation) -> Any?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        onEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
