/*
 * Starts both given animators back to back on the calling thread.
 */
package com.belralin.chatgptassist.ui.chat

import android.animation.ObjectAnimator

fun StartIntroAnimators(introAnimator1: ObjectAnimator, introAnimator2: ObjectAnimator) {
    introAnimator1.start()
    introAnimator2.start()
}
