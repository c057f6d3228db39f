package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import app.splash.DispatchFunction0
import com.belralin.chatgptassist.util.MyMMKV
import decoder.CoroutineDecoder
import kotlinx.coroutines.delay

/**
 * 按当日生图次数决定是否先执行回调，再等待一段时间。
 */
suspend fun checkDailyImageLimit(callback: DispatchFunction0) {
    val logger = AnalyticsLogger.instance
    logger.logFinal(CoroutineDecoder.decrypt(byteArrayOf(), byteArrayOf()))

    val count = MyMMKV.oneDayCreateImageNumberForTimes

    if (count in 0..<3) {
        logger.logFinal(CoroutineDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        return
    }

    callback.invoke()

    when (count) {
        3 -> {
            delay(15000)
            logger.logFinal(CoroutineDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }
        4 -> {
            delay(30000)
            logger.logFinal(CoroutineDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }
        5 -> {
            delay(45000)
            logger.logFinal(CoroutineDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }
        else -> {
            delay(45000)
            logger.logFinal(CoroutineDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }
}
