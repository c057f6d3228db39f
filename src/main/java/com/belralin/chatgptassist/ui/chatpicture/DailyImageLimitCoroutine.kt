/*
 * Gates image creation on today's count stored in MyMMKV. Below 3 it logs and returns without
 * running the callback. From 3 upward it runs the callback and then suspends, waiting longer as
 * the count grows.
 */
package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.delay
import strings.StringDecoder

/**
 * 按当日生图次数决定是否先执行回调，再等待一段时间。
 */
suspend fun checkDailyImageLimit(callback: () -> Any?) {
    val logger = AnalyticsLogger
    logger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val count = MyMMKV.oneDayCreateImageNumberForTimes

    // 0..<3 covers 0, 1 and 2, so a negative count skips this branch and still reaches the
    // callback.
    if (count in 0..<3) {
        logger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return
    }

    callback.invoke()

    // For example, a count of 4 waits 30 s after the callback, while 6 or more, or a negative
    // count, falls to the else branch's 45 s.
    when (count) {
        3 -> {
            delay(15000)
            logger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        4 -> {
            delay(30000)
            logger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        5 -> {
            delay(45000)
            logger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        else -> {
            delay(45000)
            logger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
