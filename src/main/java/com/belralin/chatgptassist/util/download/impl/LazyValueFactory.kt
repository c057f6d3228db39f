/*
 * Acts as a zero-argument function that builds a value picked by index each time it is called, so
 * no result is cached between calls. Index 3 gives the simple class name of UpdateInfo, and index
 * 5 gives a new list of four decoded strings. Index 7 gives the result of building a configured
 * PresetResourceRepository. Indices 4 and 6, and any index without its own branch, give a new
 * TxtOpsHelper.
 */
package com.belralin.chatgptassist.util.download.impl

import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.Utils
import app.consent.PresetResourceRepository
import app.imagecache.UpdateInfo
import strings.StringDecoder
import app.chat.messages.TxtOpsHelper

class LazyValueFactory(private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        1 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        2 -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        3 -> UpdateInfo::class.java.simpleName
        4 -> TxtOpsHelper()
        5 -> mutableListOf<String>().apply {
            add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        6 -> TxtOpsHelper()
        // Uses Utils.getApp() when AppContextHolder.app is null.
        7 -> PresetResourceRepository(AppContextHolder.app ?: Utils.getApp()).run {
            tabs.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tabIndex = 1
            build()
        }

        else -> TxtOpsHelper()
    }
}
