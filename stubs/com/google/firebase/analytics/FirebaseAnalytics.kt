package com.google.firebase.analytics

import android.os.Bundle

/**
 * Stand-in for Firebase Analytics (no Firebase project on this host): events are taken and sent
 * nowhere.
 */
class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {}
}
