/*
 * Calls playAnimation on the binding's loadingAnimation, and does nothing when mBinding or
 * loadingAnimation is null.
 */
package com.belralin.chatgptassist.ui.robot

fun RobotsFragment.stopLottieAnimation() {
    mBinding?.loadingAnimation?.playAnimation()
}
