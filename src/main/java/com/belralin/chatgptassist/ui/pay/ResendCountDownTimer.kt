/*
 * Five-minute countdown for PayAndAddTokenActivity that ticks once a second and writes the
 * remaining minutes and seconds into the timer text. When time runs out it shows the Increase
 * label and sets the view model's pay step back to 1. The binding must be a CountdownBinding, or
 * every tick throws.
 */
package com.belralin.chatgptassist.ui.pay

import android.os.CountDownTimer
import app.ui.binding.CountdownBinding
import com.belralin.chatgptassist.R
import strings.StringDecoder
import androidx.viewbinding.ViewBinding
import app.coroutine2.AppContextHolder

class ResendCountDownTimer(
    private val startSeconds: Int,
    private val binding: ViewBinding,
    private val activity: PayAndAddTokenActivity
) : CountDownTimer(300000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val now = System.currentTimeMillis() / 1000
        // Remaining time comes from startSeconds, in epoch seconds, rather than from
        // millisUntilFinished. For example, a start 75 s ago gives remaining 225, which is
        // formatted as 3 and 45.
        val elapsed = now - startSeconds
        
        if (elapsed <= 300L) {
            val remaining = (300 - elapsed)
            val minutes = remaining / 60
            val seconds = remaining % 60
            
            val timeText = String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), minutes, seconds)
            (binding as CountdownBinding).timerText.text = timeText
        } else {
            // 时间到，跳转到第一步
            (binding as CountdownBinding).timerText.text = AppContextHolder.getString(R.string.Increase)
            activity.viewModel.payStep.setStep(1)
            // cancel stops further ticks, and a cancelled CountDownTimer does not call onFinish,
            // so the reset to step 1 runs only once on this path.
            cancel()
        }
    }

    override fun onFinish() {
        // 设置为"Increase"文本
        (binding as CountdownBinding).timerText.text = AppContextHolder.getString(R.string.Increase)
        
        // 回到第一步
        activity.viewModel.payStep.setStep(1)
    }
}
