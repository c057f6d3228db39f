/*
 * Reruns the interstitial timer step each time the fragment's view lifecycle reaches RESUMED.
 */
package com.belralin.chatgptassist.ui.robot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RobotsFragment.collectOnResumed() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        runInterstitialTimer()
    }
}
