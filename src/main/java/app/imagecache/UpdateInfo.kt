/*
 * Holds process-wide update state: the fetched version record, two flags, and a replaying flow
 * that reports whether the latest fetch succeeded.
 */
package app.imagecache

import com.blankj.utilcode.util.LanguageUtils
import com.belralin.chatgptassist.retrofit.dataClass.UpDataVersion
import kotlinx.coroutines.flow.MutableSharedFlow
import strings.StringDecoder

object UpdateInfo {
    /** 网络拿回来的完整版本信息，拿不到就是 null */
    var versionInfo: UpDataVersion? = null

    var checked: Boolean = false

    /** Whether the new-version dialog was shown in this run. */
    var dialogShown: Boolean = false

    /** 拉取完成事件，true=成功 false=失败，replay=1 让迟到收集也能拿到 */
    val updateFlow = MutableSharedFlow<Boolean>(replay = 1)

    /** 根据当前应用语言取对应的一条文案 */
    fun contentForLanguage(): String? {
        // Returns the content of the first message whose language matches the applied one, or null
        // when there is no record, no message list or no match.
        return versionInfo?.messages?.firstOrNull {
            // The applied language is read again for each message, and a decoded fallback is
            // compared when none is set.
            val lang = LanguageUtils.getAppliedLanguage()?.language
                ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it?.language == lang
        }?.content
    }
}
