/*
 * Screen for editing a prompt before sending it to the chat screen. It builds its view binding by
 * hand, fills the input with a string taken from the launching intent and focuses it. Sending goes
 * through showAd: for non-VIP users an interstitial is loaded in onCreate, and then either the ad
 * is shown and its close callback does the navigation, or jumpToChatActivity runs at once. Taps
 * outside the focused EditText hide the soft keyboard.
 */
package com.belralin.chatgptassist.ui.example

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseActivitys
import com.belralin.chatgptassist.util.MyMMKV

import strings.StringDecoder

import navigation.IntentFactory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import analytics.AnalyticsLogger

import app.ads2.InterstitialAdController
import app.ads2.Observer
import androidx.core.os.bundleOf
import app.ui.binding.InputBarBinding
import app.ui.binding.ChatLayoutBinding
import app.coroutine2.AppContextHolder
import views.ViewFinder
import zlc.season.butterfly.ButterflyCore
import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.LaunchMode

@Agile
class EditActivity: BaseActivitys<InputBarBinding>() {
    /**
     * Read once on first use; a missing intent or a missing extra both give an empty string, so
     * the input is never set to null.
     */
    private val editString by lazy { if (intent == null) "" else  intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty() }
    val resultFlow = MutableStateFlow(false)
    /**
     * Builds a navigation request that clears the stack above the target, with the window
     * animations and four extras: the fixed ints 0 and 6, the edited text and the chat type. open
     * returns a flow, and launching it in lifecycleScope carries out the navigation, which is
     * cancelled along with the activity.
     */
    @Keep
    fun jumpToChatActivity(editString: String?, chatTypeValue: Int) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTop)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 6)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to editString)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to chatTypeValue)
        request.open(this).onEach { }.launchIn(lifecycleScope)
    }

    lateinit var interAd: InterstitialAdController
    fun showAd(func: () -> Unit) {
        // Runs func at once when no ad has loaded, the user is VIP, or less than 20 000 ms have
        // passed since the stored timestamp (15 s ago gives 15 000 < 20 000). Otherwise the ad is
        // shown and func is not called here, because onClosed does the jump. adLoadStart only
        // becomes true from interAd's callback, so interAd is always initialised when the else
        // branch runs.
        if (!adLoadStart || MyMMKV.isVip || System.currentTimeMillis() - MyMMKV.interstitialAdAndNativeAdTimeControl < 20 * 1000) {
            func()
        } else {
            interAd.showAd()
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev!=null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // 获得当前得到焦点的View
                val view: View? = this.currentFocus
                // Acts only on touch-down with focus in an EditText and the touch outside it; the
                // event still goes to super below, so the tap itself is handled normally.
                if (isShouldHideKeyboard(view, ev)) {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(view: View?, ev: MotionEvent): Boolean {
        if (view is EditText) { // 当前点击的是否EditView
            val edittxt = view as EditText?
            val location = intArrayOf(0, 0)
            edittxt!!.getLocationOnScreen(location) // 获得当前EditView相对于手机屏幕左上角的位置
            val left = location[0]
            val top = location[1]
            val bottom = top + edittxt.height // 获得EditView底部
            val right = left + edittxt.width // 获得EditView右边
            // The strict comparisons count the border as outside: an EditText at left 100 and 300
            // px wide has right 400, so rawX 400 hides the keyboard. The raw screen coordinates
            // are in the same space as getLocationOnScreen.
            return !(ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom) }
        else { // 当前得到焦点的不是EditText
            return false } }
    override fun inflateBinding(layoutInflater: LayoutInflater): InputBarBinding {
        val view = layoutInflater.inflate(R.layout.activity_edit, null, false)
        // missingId always holds the id being looked up, so when a lookup fails the exception
        // names that child. imageView6 and imageView7 only have to exist; they are not passed into
        // the binding.
        var missingId = R.id.cancel_button
        val cancelButton = ViewFinder.findChildViewById(missingId, view) as ImageView?
        if (cancelButton != null) {
            missingId = R.id.editText
            val editText = ViewFinder.findChildViewById(missingId, view) as EditText?
            if (editText != null) {
                missingId = R.id.imageView6
                if ((ViewFinder.findChildViewById(missingId, view) as ImageView?) != null) {
                    missingId = R.id.imageView7
                    if ((ViewFinder.findChildViewById(missingId, view) as ImageView?) != null) {
                        missingId = R.id.sendButton
                        val sendButton = ViewFinder.findChildViewById(missingId, view) as ImageView?
                        if (sendButton != null) {
                            missingId = R.id.toolbar_include
                            val toolbarInclude = ViewFinder.findChildViewById(missingId, view)
                            if (toolbarInclude != null) {
                                val toolbarBinding = ChatLayoutBinding.bind(toolbarInclude)
                                return InputBarBinding(view as ConstraintLayout, cancelButton, editText, sendButton, toolbarBinding)
                            }
                        }
                    }
                }
            }
        }
        // 缺少必需的子View时抛出异常
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.state.first as TextView).text = AppContextHolder.getString(R.string.Edit)
        binding.inputField.setText(editString)
        binding.inputField.requestFocus()
        binding.sendIcon.setSafeClickListener {
            // otherPageAdPlayTime is zeroed before showAd decides between jumping now and showing
            // the ad, which then jumps when it closes.
            InterstitialAdController.otherPageAdPlayTime = 0
            showAd{jumpToChatActivity(binding.inputField.text.toString(), 6)}

        }
        (binding.state.second as Toolbar).setNavigationOnClickListener { handleBackClick(this, it) }
        binding.micIcon.setSafeClickListener { }

        // VIP users get no controller. onResult records whether the ad loaded, and that is what
        // lets showAd take the ad path.
        if (!MyMMKV.isVip) {
            interAd = InterstitialAdController(this, object : Observer {
                override fun onClosed() = jumpToChatActivity(binding.inputField.text.toString(), 6)
                override fun onResult(loaded: Boolean) { adLoadStart = loaded }
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            interAd.loadAd()
        }

    }
    private var adLoadStart: Boolean = false

    companion object {
        /** The toolbar's back: closes the editor (also NavigationClickListener's action 0). */
        @JvmStatic
        fun handleBackClick(activity: EditActivity, view: View?) {
            AnalyticsLogger.logName(activity.javaClass.simpleName)
            val pairs = arrayOf<Pair<String, Any?>>()
            ButterflyCore.dispatchRetreat(bundleOf(*pairs))
        }
    }
}
