/*
 * Configures Firebase Remote Config with a short fetch interval and in-app defaults, then starts a
 * fetch-and-activate and returns its task to the caller with completion and failure listeners
 * attached.
 */
package analytics

import app.billing.DispatchingCallback
import strings.StringDecoder
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfigFetcher {
    fun fetch(): Task<Boolean> {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Cached values younger than 10 seconds are reused, so a fetch inside that window does
            // not contact the server.
            minimumFetchIntervalInSeconds =  10
        }
        // Defaults answer every key until fetched values are activated, and they stay in effect
        // for keys the server does not send.
        val defaultConfig = mapOf<String, Any>(
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 500L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  20000L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 5000L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 40L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 30L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 14L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 12L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 600L),
            Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1000L),
        )
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(defaultConfig)
        // The returned task is the same one the listeners watch, so callers can also wait on it.
        return remoteConfig.fetchAndActivate().addOnCompleteListener(
            RemoteConfigListener(remoteConfig)
        ).addOnFailureListener(DispatchingCallback(6))
    }
}
