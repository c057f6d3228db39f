/*
 * Routes a single value to one of two UI actions chosen by kind, so one Function1 type serves both
 * as the save-image callback and as the reward ad page listener. With kind 0, target and extra
 * must be a ChatPictureActivity and a String. Otherwise they must be a CountdownBinding and a
 * PayAndAddTokenActivity, and the value is an ad state that picks which view setup runs. Every
 * setup rewrites the same binding views and replaces the image's click listener, so the last state
 * applied decides what a tap on the image does.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import app.coroutine2.AppContextHolder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.pay.AdToastClickListener
import com.belralin.chatgptassist.ui.pay.CloseActivityClickListener
import com.belralin.chatgptassist.ui.pay.PayAndAddTokenActivity
import com.belralin.chatgptassist.ui.pay.ResendCountDownTimer
import com.belralin.chatgptassist.ui.pay.WatchAdClickListener
import com.belralin.chatgptassist.util.MyMMKV
import app.ui.binding.CountdownBinding
import strings.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * kind 为 0 时把布尔结果交给 ChatPictureActivity；
 * 否则按看广告页面的状态（0 加载中 / 1 看视频 / 2 已获得次数 / 3 倒计时）更新页面。
 */
class RewardAdStateHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * A null or mismatched value, target or extra throws at the cast instead of being ignored.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val flag = value as Boolean
                return (target as ChatPictureActivity).saveImageCallback(extra as String, flag)
            }
            else -> {
                // If the state is null or outside 0..3, no branch matches, the views stay as they
                // were, and Unit is still returned.
                val state = value as Int?
                val binding = target as CountdownBinding
                val activity = extra as PayAndAddTokenActivity

                when (state) {
                    0 -> setDataWhenLoading(binding, activity)
                    1 -> setDataWhenRewardedAd1(binding, activity)
                    2 -> setDataWhenRewardedAd3(binding, activity)
                    3 -> setupRewardedAd60(binding, activity)
                }
                return Unit
            }
        }
    }

    /**
     * In the loading state the image is dimmed to 0.4 alpha and its listener is removed so taps do
     * nothing, while the spinner is shown and the container is hidden.
     */
    private fun setDataWhenLoading(
        binding: CountdownBinding,
        activity: PayAndAddTokenActivity
    ) {
        val image = binding.image
        image.setImageDrawable(activity.resources.getDrawable(R.drawable.vip_content_img))
        image.alpha = 0.4f
        binding.container.visibility = View.GONE
        image.setOnClickListener(null)
        binding.buttonText.text = AppContextHolder.getString(R.string.Loading)
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * In the ready state the image becomes the full-opacity get-more button, and a tap goes to
     * WatchAdClickListener.
     */
    private fun setDataWhenRewardedAd1(
        binding: CountdownBinding,
        activity: PayAndAddTokenActivity
    ) {
        val image = binding.image
        // A fresh LongRef is created on every call and handed only to the listener.
        val messageTime = Ref.LongRef()
        image.setOnClickListener(
            WatchAdClickListener(messageTime, activity)
        )
        image.setImageDrawable(activity.resources.getDrawable(R.drawable.vip_getmore_botton))
        binding.container.visibility = View.VISIBLE
        image.alpha = 1.0f
        binding.buttonText.text = AppContextHolder.getString(R.string.watch_the_video)
        binding.loading.visibility = View.GONE
    }

    /**
     * In the reward-granted state the tip and the number of turns gained are shown, and a tap goes
     * to CloseActivityClickListener.
     */
    private fun setDataWhenRewardedAd3(
        binding: CountdownBinding,
        activity: PayAndAddTokenActivity
    ) {
        binding.loading.visibility = View.GONE
        binding.container.visibility = View.GONE
        val image = binding.image
        image.alpha = 1.0f
        image.setImageDrawable(activity.resources.getDrawable(R.drawable.vip_getmore_botton))
        binding.tip.text = AppContextHolder.getString(R.string.Your_number_of_conversations_increased)
        binding.buttonText.text = AppContextHolder.getString(R.string.Back_to_chat)
        image.setOnClickListener(null)

        val messageTime = Ref.LongRef()
        image.setOnClickListener(
            CloseActivityClickListener(messageTime, activity)
        )

        val number = binding.number
        // The text shows, for example, +3 when MyMMKV.rewardedAdGetNumber is 3.
        number.text = "+" + MyMMKV.rewardedAdGetNumber
        // Sizes are given in dp and converted to pixels for this screen; for example, 240 dp
        // becomes 480 px at density 2.0.
        number.layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 240.0f, activity.resources.displayMetrics
        ).toInt()
        number.layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 83.0f, activity.resources.displayMetrics
        ).toInt()
        // setTextSize with a single float argument uses sp, so this sets 38 sp.
        number.textSize = 38.0f
        number.alpha = 0.4f
        number.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        number.background = activity.resources.getDrawable(R.drawable.token_is_get_number)
    }

    /**
     * In the countdown state the old listener is dropped, taps go to AdToastClickListener, and a
     * ResendCountDownTimer starts from MyMMKV.rewardedAdTime truncated to Int.
     */
    private fun setupRewardedAd60(
        binding: CountdownBinding,
        activity: PayAndAddTokenActivity
    ) {
        binding.image.setOnClickListener(null)
        binding.container.visibility = View.GONE

        val messageTime = Ref.LongRef()
        binding.image.setOnClickListener(
            AdToastClickListener(messageTime, activity)
        )

        // A new timer is started each time state 3 is applied, and nothing here cancels an earlier
        // one.
        ResendCountDownTimer(
            MyMMKV.rewardedAdTime.toInt(),
            binding,
            activity
        ).start()
    }
}
