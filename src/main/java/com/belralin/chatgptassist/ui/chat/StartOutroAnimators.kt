/*
 * Starts both animators in argument order on the calling thread.
 */
package com.belralin.chatgptassist.ui.chat

import android.animation.ObjectAnimator

fun StartOutroAnimators(outroAnimator1: ObjectAnimator, outroAnimator2: ObjectAnimator) {
    outroAnimator1.start()
    outroAnimator2.start()
}
