/*
 * Copies ten values from Firebase Remote Config into the shared AppConfig fields once a fetch task
 * completes, each read under a key produced by StringDecoder. A task that did not succeed writes
 * nothing, so AppConfig keeps what it held before.
 */
package analytics

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import strings.StringDecoder

/** Copies the fetched remote config values into [AppConfig]; a failed fetch keeps the defaults. */
class RemoteConfigListener(private val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // isSuccessful is false for both failed and cancelled tasks, and in either case all ten
        // fields stay untouched.
        if (!task.isSuccessful) return
        AppConfig.configText = remoteConfig.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // getLong gives 0 for a key with neither a remote nor a default value, and each following
        // line reads its key the same way.
        AppConfig.refreshTime = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.autoScrollDelay = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.autoScrollInterval = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.intervalLength = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.imageryCount = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.scrollSpeed = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.bottomTextSize = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.singleEditHeight = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AppConfig.doubleEditHeight = remoteConfig.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
