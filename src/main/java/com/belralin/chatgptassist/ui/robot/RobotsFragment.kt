/*
 * Shows a list of robots from RobotViewModel and opens other screens when the user taps a list
 * item, the settings icon, the toolbar or the animation. For users who are not VIP, each tap first
 * goes through showAd, which may show an interstitial ad. When that ad finishes, its callback sets
 * resultFlowInRobot to true, and the collector in lottieAnimationControl then runs the saved
 * stepAfterAd. A native ad in the binding's frameContainer is loaded in onStart and reloaded when
 * the fragment is shown again, once 25 seconds have passed since the last timestamp.
 */
package com.belralin.chatgptassist.ui.robot

import app.ads2.InterstitialAdController
import app.ads2.NativeAdHolder
import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatItemBinding
import app.ui.binding.RecyclerScreenBinding
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.robot.viewmodel.RobotViewModel
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import views.ViewFinder
import navigation.IntentFactory
import app.coroutine2.AppContextHolder
import views.applyMargin
import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.LaunchMode
import zlc.season.butterfly.ButterflyNavigator

@Agile
class RobotsFragment : Fragment() {

    /**
     * Set only after every required child view is found in onCreateView, and cleared in onDestroy.
     * Every use goes through ?., so calls made after onDestroy do nothing.
     */
    var mBinding: RecyclerScreenBinding? = null
    val mViewModel by viewModels<RobotViewModel>()
    /**
     * Created in onCreate so that it already exists when initView attaches it and initData sets
     * its click listener.
     */
    var mAdapter: RobotsAdapter? = null

    /**
     * Replaced only when the current holder has no ad view. It is destroyed when the ad times out
     * or the user is VIP.
     */
    private var myNativeAdam: NativeAdHolder? = null
    /**
     * Stays false until the lifecycle block in initAD runs. While it is false, showAd runs the
     * step at once, so no interstitial is shown.
     */
    var adLoadStartInRobot = false
    /**
     * A StateFlow ignores a value equal to the current one, so the collector resets this to false
     * after each run. That lets the next ad completion be delivered again.
     */
    val resultFlowInRobot = MutableStateFlow(false)

    // Robot type of the last clicked item, used once the interstitial ad has finished
    var nowType = -999
    // The step of the tap that asked for the interstitial, run once the ad has finished
    private var stepAfterAd: () -> Unit = {}
    /**
     * Assigned only in initAD for users who are not VIP. showAd reaches it only on that same
     * condition.
     */
    lateinit var interAdInRobotFa: InterstitialAdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The diff callback lets submitList work out the list changes.
        mAdapter = RobotsAdapter(RobotsAdapter.DIFF_CALLBACK)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is looked up in turn. A missing one throws a NullPointerException
        // whose message ends with the full resource name of that id.
        val view = inflater.inflate(R.layout.fragment_robots, container, false)
        val addNativeAdRobot =
            ViewFinder.findChildViewById(R.id.add_native_ad_robot, view) as FrameLayout?
        if (addNativeAdRobot != null) {
            val includeImageCreate = ViewFinder.findChildViewById(R.id.include_image_create, view)
            if (includeImageCreate != null) {
                val chatItemBinding = ChatItemBinding.bind(includeImageCreate)
                val jumpSetting =
                    ViewFinder.findChildViewById(R.id.jump_setting, view) as ImageView?
                if (jumpSetting != null) {
                    val rvRobot = ViewFinder.findChildViewById(R.id.rc_robot, view) as RecyclerView?
                    if (rvRobot != null) {
                        val textViewRobotChatbot1 =
                            ViewFinder.findChildViewById(R.id.textView_robot_chatbot_1, view) as TextView?
                        if (textViewRobotChatbot1 != null) {
                            val textviewRobotChatbot2 =
                                ViewFinder.findChildViewById(R.id.textview_robot_chatbot_2, view) as TextView?
                            if (textviewRobotChatbot2 != null) {
                                val vipLog =
                                    ViewFinder.findChildViewById(R.id.vipLog, view) as LottieAnimationView?
                                if (vipLog != null) {
                                    mBinding = RecyclerScreenBinding(
                                        view as LinearLayout,
                                        addNativeAdRobot,
                                        chatItemBinding,
                                        jumpSetting,
                                        rvRobot,
                                        textViewRobotChatbot1,
                                        textviewRobotChatbot2,
                                        vipLog
                                    )

                                    // These calls read mBinding, so they must come after it is
                                    // assigned.
                                    initView()
                                    initData()
                                    initAD()
                                    lottieAnimationControl()
                                    return mBinding?.rootLayout
                                } else {
                                    val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        view.resources.getResourceName(R.id.vipLog)
                                    throw NullPointerException(missingId)
                                }
                            } else {
                                val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    view.resources.getResourceName(
                                        R.id.textview_robot_chatbot_2
                                    )
                                throw NullPointerException(missingId)
                            }
                        } else {
                            val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                view.resources.getResourceName(
                                    R.id.textView_robot_chatbot_1
                                )
                            throw NullPointerException(missingId)
                        }
                    } else {
                        val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            view.resources.getResourceName(R.id.rc_robot)
                        throw NullPointerException(missingId)
                    }
                } else {
                    val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        view.resources.getResourceName(R.id.jump_setting)
                    throw NullPointerException(missingId)
                }
            } else {
                val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    view.resources.getResourceName(R.id.include_image_create)
                throw NullPointerException(missingId)
            }
        } else {
            val missingId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                view.resources.getResourceName(R.id.add_native_ad_robot)
            throw NullPointerException(missingId)
        }
    }


    /**
     * The interstitial is created and loaded right away, but only for users who are not VIP. Its
     * callback is what drives resultFlowInRobot.
     */
    private fun initAD() {
        if (!MyMMKV.getIsVip()) {
            interAdInRobotFa = InterstitialAdController(
                this.requireActivity(),
                { resultFlowInRobot.value = true },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            interAdInRobotFa.loadAd()
        }
        // This runs for VIP users as well. showAd checks VIP status on its own, so the flag has no
        // effect for them.
        lifecycleScope.launchWhenCreated {
            adLoadStartInRobot = true
        }
    }

    private fun initData() {
        // The adapter receives each new list for as long as the fragment's lifecycle scope is
        // active, not just the view's.
        lifecycleScope.launch {
            mViewModel.robotsList.collect { it ->
                mAdapter?.submitList(it)
            }
        }
        // An item tap saves the type, then opens the chat with isAutoIn 1 after the ad gate.
        mAdapter?.onItemClickListener = { type ->
            nowType = type
            showAd {
                jumpToChatAC(type, 1)
            }
        }
        // Runs in its own coroutine so it does not wait on the collector above. The loaded list
        // reaches the adapter through that collector.
        lifecycleScope.launch {
            mViewModel.loadData()
        }
    }

    private fun initView() {
        mBinding?.recyclerList?.layoutManager = LinearLayoutManager(requireContext())
        mBinding?.recyclerList?.adapter = mAdapter

        mBinding?.loadingAnimation?.setOnClickListener {
            showAd {
                jumpToSubActivity()
            }
        }

        // In right-to-left layouts the title and subtitle get swapped strings and colors.
        // Left-to-right keeps the values from the layout.
        if (ViewUtils.isLayoutRtl()) {
            mBinding?.subtitleText?.text = AppContextHolder.getString(R.string.chat)
            mBinding?.subtitleText?.setTextColor(AppContextHolder.getColor(R.color.ont_click))
            mBinding?.titleText?.text = AppContextHolder.getString(R.string.Bot)
            mBinding?.titleText?.setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
        }
        mBinding?.imageView?.setOnClickListener {
            showAd {
                jumpToSetting()
            }
        }
        mBinding?.toolbarBinding?.root?.setOnClickListener {
            showAd {
                jumpToChatPictureActivity(isAutoIn = 0)
            }
        }
        // dp2px turns dp values into pixels before they are applied as margins.
        applyMargin(ConvertUtils.dp2px(12f), mBinding?.toolbarBinding?.statusImage)
        applyMargin(ConvertUtils.dp2px(26f), mBinding?.toolbarBinding?.textView)

        // Mirrors the avatar horizontally for right-to-left layouts.
        mBinding?.toolbarBinding?.avatarImage?.rotationY = if (ViewUtils.isLayoutRtl()) -180f else 0f
    }


    /**
     * Logs an event named "RobotsFragment" plus a suffix and the type. It then opens the chat
     * screen in a cleared task, passing the type, a fixed string extra and isAutoIn.
     */
    fun jumpToChatAC(type: Int, isAutoIn: Int) {
        AnalyticsLogger.logName(
            "RobotsFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        )
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to type)
        request.withExtras(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to isAutoIn)
        ButterflyNavigator.open(request, requireContext())
    }

    /**
     * The type defaults to -1, and a fixed extra of 5 is added. The toolbar tap calls this with
     * isAutoIn 0 and the default type.
     */
    fun jumpToChatPictureActivity(type: Int = -1, isAutoIn: Int) {
        AnalyticsLogger.logName(
            "RobotsFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        )
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to type)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to isAutoIn)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 5)
        ButterflyNavigator.open(request, requireContext())
    }

    /**
     * Opens the settings screen in a cleared task with the same animations. It logs no event.
     */
    fun jumpToSetting() {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(request, requireContext())
    }

    /**
     * Logs an event, then opens the subscription screen in a cleared task.
     */
    fun jumpToSubActivity() {
        AnalyticsLogger.logName(
            "RobotsFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(request, requireContext())
    }

    /**
     * Collects in the view's lifecycle scope, so it stops when the view is destroyed. Each true
     * value runs the step saved by showAd.
     */
    private fun lottieAnimationControl() {
        viewLifecycleOwner.lifecycleScope.launch {
            resultFlowInRobot.collect {
                if (it) {
                    stepAfterAd()
                    // Without this reset, the next ad completion would set the same value and the
                    // collector would not run again.
                    resultFlowInRobot.emit(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }


    /**
     * Acts only for users who are not VIP, and only when at least 25000 ms have passed since
     * nativeAdTimeControl. For example, with a stamp at 100000 ms, a call at 120000 (20000 ms
     * later) does nothing. A call at 126000 (26000 ms later) destroys the ad and runs nextStep.
     */
    private fun nativeAdTimeOut(nextStep: (() -> Unit)? = null) {
        if (!MyMMKV.getIsVip() && System.currentTimeMillis() - MyMMKV.nativeAdTimeControl >= 25 * 1000) {
            myNativeAdam?.destroyAds()
            nextStep?.invoke()
        }
    }


    /**
     * Reloads the native ad only after the timeout has destroyed the old one.
     */
    private fun refreshNativeAd() {
        nativeAdTimeOut {
            setADAnimation()
        }
    }


    /**
     * For VIP users this removes any native ad. Otherwise it builds a new holder only when the
     * current one shows no ad view.
     */
    private fun setADAnimation() {
        if (!MyMMKV.getIsVip()) {
            if (myNativeAdam?.hasAdView() != true) {
                val currentActivity = activity
                val binding = mBinding
                myNativeAdam = if (currentActivity != null && binding != null) {
                    NativeAdHolder(
                        currentActivity,
                        binding.frameContainer,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    )
                } else {
                    null
                }
                myNativeAdam!!.loadNativeAd {
                    MyMMKV.nativeAdTimeControl = System.currentTimeMillis()
                }
                // The timestamp is set when the load is requested, and set again when the load
                // callback fires. This way a refresh within 25 seconds of a request is skipped
                // even if the load is still pending.
                MyMMKV.nativeAdTimeControl = System.currentTimeMillis()
            }
        } else {
            myNativeAdam?.destroyAds()
        }
    }

    /**
     * Fires when the fragment is shown or hidden within its activity. Only the shown case
     * refreshes the ad.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshNativeAd()
        }
    }

    /**
     * Runs nextStep at once when the ad has not started, the user is VIP, or less than 20000 ms
     * have passed since interstitialAdAndNativeAdTimeControl. For example, with a stamp at 50000,
     * a tap at 65000 (15000 ms later) goes straight through. Otherwise the step is saved and an
     * interstitial is shown, and the step runs later through resultFlowInRobot.
     */
    fun showAd(nextStep: () -> Unit) {
        if (!adLoadStartInRobot || MyMMKV.getIsVip()) {
            nextStep.invoke()
        } else {
            if (System.currentTimeMillis() -
                MyMMKV.interstitialAdAndNativeAdTimeControl >= 20 * 1000
            ) {
                // Saved before the ad is shown so that the completion callback finds the right
                // step.
                stepAfterAd = nextStep
                interAdInRobotFa.showAd()
            } else {
                nextStep.invoke()
            }
        }
    }

    /**
     * Drops the native ad if it has timed out. Emitting false also discards any completion still
     * waiting when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        nativeAdTimeOut()
        lifecycleScope.launch {
            resultFlowInRobot.emit(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start. A holder that already shows an ad view is kept.
        setADAnimation()
    }


    companion object {
        /** Marks now as when a native ad was last shown. */
        @JvmStatic
        fun updateNativeAdTimestamp() {
            MyMMKV.nativeAdTimeControl = System.currentTimeMillis()
        }
    }
}
