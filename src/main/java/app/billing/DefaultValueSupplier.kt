/*
 * Hands out values picked by an integer selector given at construction: millisecond durations,
 * File paths under the app's files directory, decoded strings, Retrofit service instances, fresh
 * LiveData holders and repositories, and side-effecting actions whose result is whatever the
 * called setter or logger returns. Nothing is cached, so each invoke() builds a new object or
 * repeats the action. Any selector outside 0 to 28, negatives included, falls to the else branch
 * and calls RobotsFragment.updateNativeAdTimestamp().
 */
package app.billing

import analytics.AnalyticsLogger
import android.os.Bundle
import api.ApiService
import api.OpenAiService
import api.RetrofitClient
import app.util.HandlerFactory
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.complaint.ComplaintTagActivity
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.util.MyMMKV
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import java.io.File

class DefaultValueSupplier (val type: Int) : Function0<Any?> {
        override fun invoke(): Any? {
            return when (type){
                // The first product stays Int (5000) and becomes Long on multiplying by 60L,
                // giving 300000 ms, which is 5 minutes; case 1 gives 600000 ms, which is 10
                // minutes.
                0 -> 5 * 1000 * 60L
                1 -> 10 * 1000 * 60L
                // Uses AppContextHolder.context when it is set and falls back to Utils.getApp()
                // when it is null, so a File can be built before that holder is filled.
                2 -> File((AppContextHolder.context?:Utils.getApp()).filesDir,  StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                3 -> File((AppContextHolder.context?:Utils.getApp()).filesDir,StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                4 -> File((AppContextHolder.context?:Utils.getApp()).filesDir, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                5 -> File((AppContextHolder.context?:Utils.getApp()).filesDir, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                6 -> File((AppContextHolder.context?:Utils.getApp()).filesDir, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                7 -> StringDecoder.decode(byteArrayOf(),byteArrayOf())
                8 -> StringDecoder.decode(byteArrayOf(),byteArrayOf())
                9 ->  StringDecoder.decode(byteArrayOf(),byteArrayOf())
                10 -> StringDecoder.decode(byteArrayOf(),byteArrayOf())
                11 -> RetrofitClient.createService(OpenAiService::class.java)
                12 -> RetrofitClient.createService(ApiService::class.java)
                13 -> StringDecoder.decode(byteArrayOf(),byteArrayOf())
                14 -> StringDecoder.decode(byteArrayOf(),byteArrayOf())
                15 -> androidx.lifecycle.MutableLiveData(0)
                // Each call constructs a new ChatMessageRepository; case 24 does the same, so
                // callers that want one shared instance must keep the result themselves.
                16 -> app.chat.messages.ChatMessageRepository()
                17 -> StringDecoder.decode(byteArrayOf(),byteArrayOf())
                18 -> ComplaintTagActivity.getTags()
                19 -> ComplaintTagActivity.getReasons()
                20 -> ExploreFragment.stampNativeAdTime()
                // The analytics case logs a message, then fills a Bundle with three string entries
                // (AnalyticsLogger.spareLabel and two decoded values) and sends it as
                // AnalyticsLogger.spareEvent; the branch's value is sendEvent's return value.
                21 -> {HandlerFactory.log(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    val firstValue = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    val secondValue = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), AnalyticsLogger.spareLabel)
                    bundle.putString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), firstValue)
                    bundle.putString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), secondValue)
                    AnalyticsLogger.sendEvent(bundle, AnalyticsLogger.spareEvent)
                }
                // Builds an ExploreType whose label comes from the Favorite string resource, with
                // true, 0 and a new empty content list.
                22 -> ExploreType(true,0,AppContextHolder.getString(R.string.Favorite),java.util.ArrayList<com.belralin.chatgptassist.ui.explore.data.ExploreContent>())
                23 -> MyMMKV.setNativeAdTimeControl(System.currentTimeMillis())
                24 -> app.chat.messages.ChatMessageRepository()
                25 -> androidx.lifecycle.MutableLiveData(0)
                26 -> androidx.lifecycle.MutableLiveData("")
                // VIP users start the LiveData at the model stored by MyMMKV.getNowGPTModel();
                // non-VIP users always start at 0.
                27 -> androidx.lifecycle.MutableLiveData(when(MyMMKV.getIsVip()){true -> MyMMKV.getNowGPTModel() false -> 0})
                // Reads the stored daily image count and writes it back plus one, so a count of 2
                // becomes 3.
                28 -> MyMMKV.setOneDayCreateImageNumberForTimes(MyMMKV.getOneDayCreateImageNumberForTimes()+1)
                else -> RobotsFragment.updateNativeAdTimestamp()
            }
        }
    }
