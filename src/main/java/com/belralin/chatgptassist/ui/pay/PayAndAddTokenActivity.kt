/*
 * Screen where a user gains more conversation tokens, showing either an ad-driven countdown layout
 * or a VIP layout, depending on the view model's showAd flag. Only the countdown layout gets
 * wiring: a blurred backdrop, debounced close and get-more buttons, a token counter, and an
 * observer that hands loading states to RewardAdStateHandler. The starting pay step depends on how
 * long ago the last rewarded ad was watched. The counter label is refreshed whenever the view
 * model's token amount changes.
 */
package com.belralin.chatgptassist.ui.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.coroutine2.AppContextHolder
import app.ui.binding.CountdownBinding
import app.ui.binding.ChatLayoutBinding
import eightbitlab.com.blurview.RenderScriptBlur
import com.gyf.immersionbar.ImmersionBar
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.chatpicture.RewardAdStateHandler
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.viewmodel.PayAndAddTokenViewModel
import eightbitlab.com.blurview.BlurView
import strings.StringDecoder
import views.ViewFinder

class PayAndAddTokenActivity : AppCompatActivity() {
    /**
     * Created by the viewModels delegate, so it survives configuration changes and showAd,
     * loadingState and payStep keep their values across rotation.
     */
    val viewModel: PayAndAddTokenViewModel by viewModels()


    companion object {
        const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.black_down)
            .fitsSystemWindows(true)
            .fullScreen(true)
            .init()


        // showAd's value may be null; null and false both select the VIP layout.
        val binding = if (viewModel.showAd.value == true) {
            // Inflated with a null parent; setContentView(View) later gives the root match-parent
            // layout params.
            val view = LayoutInflater.from(this).inflate(R.layout.activity_get_more, null, false)
            // 逐个查找子 View，缺失时 id 停留在缺失的那一个上
            var id = R.id.ab_black
            // The content, guideline3 and logo lookups are only checked for presence; their views
            // are not passed to CountdownBinding.
            val getMoreBinding = run bind@{
                val abBlack = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
                id = R.id.blurView
                val blurView = ViewFinder.findChildViewById(id, view) as BlurView? ?: return@bind null
                id = R.id.content
                ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
                id = R.id.finish
                val finish = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
                id = R.id.guideline3
                ViewFinder.findChildViewById(id, view) as Guideline? ?: return@bind null
                id = R.id.increase_times
                val increaseTimes = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
                id = R.id.logo
                ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
                id = R.id.progressBar3
                val progressBar = ViewFinder.findChildViewById(id, view) as ProgressBar? ?: return@bind null
                // The root is cast rather than looked up, so a root that is not a ConstraintLayout
                // throws ClassCastException instead of returning null.
                val rootLayout = view as ConstraintLayout
                id = R.id.text_incr_tim
                val textIncrTim = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
                id = R.id.textView_change
                val textViewChange = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
                id = R.id.textView_number
                val textViewNumber = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
                id = R.id.to_play
                val toPlay = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
                CountdownBinding(
                    rootLayout, abBlack, blurView, finish, increaseTimes,
                    progressBar, textIncrTim, textViewChange, textViewNumber, toPlay
                )
            }
            // The message ends with the resource name of the first missing view, e.g.
            // R.id.blurView's name when only that view is absent.
            getMoreBinding ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )
        } else {
            // The VIP binding gets no click handlers or observers, because the CountdownBinding
            // check below fails for it.
            ChatLayoutBinding.inflateVipLayout(LayoutInflater.from(this))
        }
        setContentView(binding.root)

        // 给按钮添加点击事件
        if (binding is CountdownBinding) {
            val decorView: View = window.decorView
            // android.R.id.content is the window's content frame, which is the view BlurView
            // samples and blurs.
            val rootView: ViewGroup = decorView.findViewById(android.R.id.content)!!
            // Drawn beneath the sampled content on every blur frame, so transparent areas pick up
            // the window background.
            val windowBackground: Drawable = decorView.background


            binding.blurView.setupWith(rootView, RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(25f)
                .setOverlayColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))


            // Debounced close: a click counts only if more than 500 ms of elapsedRealtime have
            // passed since the last accepted one, so clicks at 1000 and 1300 ms close once. The
            // first click always passes, since elapsedRealtime is well above 500 ms after boot.
            var lastClickTime = 0L
            binding.finish.setOnClickListener {
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    finish()
                }
            }


            // Uses the same 500 ms debounce but its own timestamp, so the two buttons do not block
            // each other; an accepted click delegates to a new AnimatedJumpClickListener.
            var lastJumpClickTime = 0L
            binding.increaseTimes.setOnClickListener {
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastJumpClickTime > 500) {
                    lastJumpClickTime = currentTime
                    AnimatedJumpClickListener(kotlin.jvm.internal.Ref.LongRef(), this).onClick(it)
                }
            }

            // The label is the localized conversation_count text followed by the current token
            // count from MyMMKV.
            binding.numberText.text =
                AppContextHolder.getString(R.string.conversation_count) + MyMMKV.nowToken()
            // The get-more button follows the rewarded-ad step; within 5 minutes of the last reward it counts down.
            viewModel.loadingState.observe(this) { RewardAdStateHandler(1, binding, this).invoke(it) }
            // Seconds since the last reward, with rewardedAdTime treated as epoch seconds; for
            // example, a reward at 1000 and now at 1200 gives 200, which is under 300, so the step
            // is 3.
            val sinceReward = System.currentTimeMillis() / 1000 - MyMMKV.rewardedAdTime
            viewModel.payStep.setStep(if (sinceReward < 300) 3 else 1)
            val tokenAmount = viewModel.tokenAmount
            // The emitted value is ignored; any change re-reads the token count from MyMMKV.
            tokenAmount.observe(this) {
                binding.numberText.text =
                    AppContextHolder.getString(R.string.conversation_count) + MyMMKV.nowToken()
            }
        }
    }

    /**
     * A back press with repeatCount 0 returns false without reaching super.onKeyDown; held-down
     * repeats and all other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 首次按下返回键不处理
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
