/*
 * Starts the two given animators in order, first then second.
 */
package com.belralin.chatgptassist.ui.chat

import android.animation.ObjectAnimator

fun AnimatorStarter(animator: ObjectAnimator, animator2: ObjectAnimator) {
  animator.start()
  animator2.start()
}
