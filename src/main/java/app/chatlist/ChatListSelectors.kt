package app.chatlist

import app.chat.messages.QueryParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import kotlin.text.strictfp__2

class ChatListSelectors(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> { val e = o as QueryParams; e.limit == 5 && e.key.isNotEmpty() }
        1 -> { val e = o as QueryParams; ChatItem(e.flags, strictfp__2.extends__3(60, e.key), e.expiresAt, 0, e.version) }
        2 -> (o as ExploreType).position == 0
        3, 5 -> (o as ExploreType).typeContent
        4, 6 -> (o as List<*>).asSequence()
        else -> { (o as FirebaseRemoteConfigSettings.Builder).minimumFetchIntervalInSeconds = 6 * 60 * 60L }
    }
}
