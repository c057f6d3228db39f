/*
 * Shows example prompts grouped by category and routes taps. An example view sends its prompt on
 * to the chat or the editor, and each category title or "more" view opens the fuller list for that
 * category. For users without VIP, one interstitial is loaded at start. Once it has loaded, a
 * later tap may show it before the action runs, spaced at least 20 seconds after the last saved ad
 * time. Companion helpers set the loaded flag and restart that gap from outside the class.
 */
package com.belralin.chatgptassist.ui.example

import app.ads2.InterstitialAdController
import app.ads2.Observer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.coroutine2.AppContextHolder
import app.example.handlers.ExampleActivityAction
import app.example.handlers.ExampleSendClick
import app.example.handlers.ExampleStartLogCoroutine
import app.example.handlers.FinishActivityClick
import app.example.handlers.GetMoreExampleEighthClick
import app.example.handlers.GetMoreExampleFifthClick
import app.example.handlers.GetMoreExampleFirstClick
import app.example.handlers.GetMoreExampleFourthClick
import app.example.handlers.GetMoreExampleSecondClick
import app.example.handlers.GetMoreExampleSeventhClick
import app.example.handlers.GetMoreExampleSixthClick
import app.example.handlers.GetMoreExampleThirdClick
import app.example.handlers.PromptCategory
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.IntentFactory
import strings.StringDecoder
import zlc.season.butterfly.annotation.Agile

/** Example prompts by category: a tap sends one to the chat or to the editor; "more" opens the tips. */
@Agile
class ExampleActivity : AppCompatActivity() {
    val resultFlow = MutableStateFlow(false)
    /**
     * False until invokeSetAdAnimation marks the interstitial as loaded; while false, showAd runs
     * the action with no ad.
     */
    private var adLoadStart = false
    /**
     * Stays null when the user was VIP at creation; the safe calls on it then do nothing.
     */
    private var interAd: InterstitialAdController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_example)
        lifecycleScope.launch { ExampleStartLogCoroutine() }
        findViewById<View>(R.id.back_in_chat)!!.setOnClickListener(FinishActivityClick(Ref.LongRef(), this))
        // Each category has a title view and a "more" view, each with its own listener class and a
        // fresh LongRef, so no two views share that state.
        val more = mapOf(
            R.id.example_title_game to GetMoreExampleFirstClick(Ref.LongRef(), this),
            R.id.more_game to GetMoreExampleSecondClick(Ref.LongRef(), this),
            R.id.example_title_life to GetMoreExampleThirdClick(Ref.LongRef(), this),
            R.id.more_life to GetMoreExampleFourthClick(Ref.LongRef(), this),
            R.id.example_title_document to GetMoreExampleFifthClick(Ref.LongRef(), this),
            R.id.more_document to GetMoreExampleSixthClick(Ref.LongRef(), this),
            R.id.example_title_other to GetMoreExampleSeventhClick(Ref.LongRef(), this),
            R.id.more_other to GetMoreExampleEighthClick(Ref.LongRef(), this),
        )
        // The !! makes a view id missing from activity_example fail at once instead of leaving a
        // category without a listener.
        more.forEach { (id, listener) -> findViewById<View>(id)!!.setOnClickListener(listener) }
        // Starts from the content root, so every ExampleTextView in the layout, at any depth, gets
        // a send listener.
        bindExamples(findViewById(android.R.id.content)!!)
        // VIP is read once here; if the user becomes VIP later, showAd's own VIP check still keeps
        // the loaded ad from showing.
        if (!MyMMKV.isVip) {
            interAd = InterstitialAdController(this, object : Observer {
                override fun onClosed() {}
                // Only a successful load runs ExampleActivityAction with code 0; a failed load
                // runs nothing, so taps keep going straight through.
                override fun onResult(loaded: Boolean) { if (loaded) ExampleActivityAction(this@ExampleActivity, 0).invoke() }
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            interAd?.loadAd()
        }
    }

    /**
     * Recurses depth first through nested groups; views that are neither an ExampleTextView nor a
     * group are passed over.
     */
    private fun bindExamples(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ExampleTextView -> child.setOnClickListener(ExampleSendClick(Ref.LongRef(), child, this))
                is ViewGroup -> bindExamples(child)
            }
        }
    }

    /**
     * Runs func at once when no ad has loaded, the user is VIP, or less than 20 000 ms have passed
     * since the saved ad time. For example, an ad saved at 100 000 ms and a tap at 115 000 ms
     * gives 15 000, which is under 20 000, so no ad shows. Otherwise it runs action code 1, asks
     * the interstitial to show and then runs func straight away, without waiting for the ad to
     * close.
     */
    fun showAd(func: Function0<*>) {
        if (!adLoadStart || MyMMKV.isVip || System.currentTimeMillis() - MyMMKV.interstitialAdAndNativeAdTimeControl < 20 * 1000) {
            func()
        } else {
            ExampleActivityAction(this, 1).invoke()
            interAd?.showAd()
            func()
        }
    }

    /**
     * Opens the chat through the router with the clearTop launch mode, the slide animations, and
     * type and prompt as two extras.
     */
    fun jumpToChatActivity(prompt: String, type: Int) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTop)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to type)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to prompt)
        // The returned flow is collected in lifecycleScope, which cancels it when the screen is
        // destroyed; its values are ignored.
        request.open(this).onEach { }.launchIn(lifecycleScope)
    }

    /**
     * Opens the editor with the example text as its one extra, through ButterflyNavigator directly
     * rather than a collected flow.
     */
    fun jumpToEditActivity(text: String) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to text)
        ButterflyNavigator.open(request, this)
    }

    /**
     * Passes the category's title, resolved from its string resource, and branch as extras to the
     * more-examples screen.
     */
    fun jumpToGetMoreExampleActivity(category: PromptCategory, branch: Int) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to AppContextHolder.getString(category.titleRes))
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to branch)
        ButterflyNavigator.open(request, this)
    }

    companion object {
        /** The interstitial has loaded: the next tap may show it. */
        @JvmStatic
        fun invokeSetAdAnimation(activity: ExampleActivity): Any {
            // Nothing in this class sets the flag back, so once true it stays true for this
            // activity's life.
            activity.adLoadStart = true
            return Unit
        }

        /** An ad is about to show: the gap to the next one counts from now. */
        @JvmStatic
        fun resetAdStartTime(activity: ExampleActivity): Any {
            // showAd compares the current time with this saved value, so a tap within 20 s of it
            // runs with no ad; the value is kept in MyMMKV, not in this activity.
            MyMMKV.interstitialAdAndNativeAdTimeControl = System.currentTimeMillis()
            return Unit
        }
    }
}
