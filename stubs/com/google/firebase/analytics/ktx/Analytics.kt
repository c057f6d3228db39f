package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** Stand-in for Firebase Analytics' accessor: one instance for the process. */
val Firebase.analytics: FirebaseAnalytics by lazy { FirebaseAnalytics() }
