package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Stand-in for Firebase Remote Config (no Firebase project or network on this host): it keeps
 * the defaults the app sets, and a fetch fails as it does offline, so the app runs on its
 * defaults.
 */
class FirebaseRemoteConfig {
    private val values = HashMap<String, Any>()
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        values.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("Firebase Remote Config is not reachable from this host"))

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L
}

/** Remote Config's settings: how often a fetch may reach the server. */
class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
