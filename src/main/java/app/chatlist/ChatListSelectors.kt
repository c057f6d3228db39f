/*
 * Applies one of several fixed operations to its argument, chosen by kind. The kinds cast the
 * argument to query rows, explore types, lists or remote config builders.
 */
package app.chatlist

import app.chat.messages.QueryParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.belralin.chatgptassist.ui.explore.data.ExploreType

class ChatListSelectors(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> { val e = o as QueryParams; e.limit == 5 && e.key.isNotEmpty() }
        // Keys longer than 60 characters are cut to their first 60.
        1 -> { val e = o as QueryParams; ChatItem(e.flags, e.key.take(60), e.expiresAt, 0, e.version) }
        2 -> (o as ExploreType).position == 0
        3, 5 -> (o as ExploreType).typeContent
        4, 6 -> (o as List<*>).asSequence()
        else -> { (o as FirebaseRemoteConfigSettings.Builder).minimumFetchIntervalInSeconds = 6 * 60 * 60L }
    }
}
