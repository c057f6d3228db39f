/*
 * Resets the send-image result and then, unless the position is -1, opens a screen through
 * ButterflyNavigator. When selectedOnly is -1, it first prepares download models on the IO
 * dispatcher, so navigation waits for that call. Both branches build a clearTask request with the
 * same animations and extras. The extras are added in a different order in each branch.
 */
package com.belralin.chatgptassist.ui.chatlist

import analytics.AnalyticsLogger
import com.belralin.chatgptassist.R
import download.DownloadModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.IntentFactory
import strings.StringDecoder
import zlc.season.butterfly.LaunchMode
import zlc.season.butterfly.ButterflyNavigator

/**
 * 结果导航协程体
 * 重置发送图片结果，再根据参数决定跳转目标；[scope] 为所在协程作用域（其类名写入日志）
 */
internal suspend fun ChatListFragment.ResultNavigationCollector(
    scope: CoroutineScope,
    position: Int,
    selectedOnly: Int,
    sendMode: Int
) {
    // The reset happens before the position check, so even a call with position -1 emits false.
    getSendImgResultFlow().emit(false)
    // A position of -1 stops here: no log and no navigation.
    if (position == -1) return
    // The log name joins the scope's simple class name, a decoded string and the position.
    AnalyticsLogger.logName(
        "${scope.javaClass.simpleName}${StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )}$position"
    )

    // The branch taken depends only on whether selectedOnly is -1; sendMode is forwarded unchanged
    // in both branches.
    if (selectedOnly != -1) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // clearTask launch mode plus the same enter and exit animations as the other branch.
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position))
        request.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        request.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2))
        request.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                selectedOnly
            )
        )
        request.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                sendMode
            )
        )
        // requireContext throws if the fragment is no longer attached when this runs.
        ButterflyNavigator.open(request, requireContext())
    } else {
        // The IO switch keeps prepare off the caller's dispatcher; the request is built only after
        // prepare returns.
        withContext(Dispatchers.IO) {
            DownloadModels.prepare(position)
        }
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                selectedOnly
            )
        )
        request.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2))
        request.withExtras(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                sendMode
            )
        )
        request.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position))
        ButterflyNavigator.open(request, requireContext())
    }
}
