/*
 * Plays a staged animation: after DelayedSuspendAction on the IO dispatcher, it starts the first
 * two intro animators, waits 300 ms, starts introAnimator3 with outroAnimator1, waits 200 ms, then
 * starts the last two outro animators. Every start switches to Dispatchers.Main, and the function
 * returns only after the final pair has started.
 */
package com.belralin.chatgptassist.ui.chat

import android.animation.ObjectAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Waits run off the main thread; animators are started on the main thread.
suspend fun ChatAnimationSequence(
    introAnimator1: ObjectAnimator,
    introAnimator2: ObjectAnimator,
    introAnimator3: ObjectAnimator,
    outroAnimator1: ObjectAnimator,
    outroAnimator2: ObjectAnimator,
    outroAnimator3: ObjectAnimator,
) {
    withContext(Dispatchers.IO) {
        DelayedSuspendAction()
    }
    withContext(Dispatchers.Main) {
        AnimatorStarter(introAnimator1, introAnimator2)
    }
    withContext(Dispatchers.IO) {
        Delay300Coroutine()
    }
    withContext(Dispatchers.Main) {
        StartIntroAnimators(introAnimator3, outroAnimator1)
    }
    withContext(Dispatchers.IO) {
        Delay200Coroutine()
    }
    withContext(Dispatchers.Main) {
        StartOutroAnimators(outroAnimator2, outroAnimator3)
    }
}
