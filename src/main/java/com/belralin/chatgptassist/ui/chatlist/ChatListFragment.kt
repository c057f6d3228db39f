/*
 * Shows the chat list screen and routes taps on it to the chat, settings and subscription screens.
 * onCreate builds the adapter, and onCreateView finds every needed view, fills ChatListBinding and
 * then starts the view-scoped collectors and click handlers. A list-item tap stores jumpType,
 * mJsonPosition and historyOrDefRobotClick in fields and passes through showAd before
 * jumpToChatInItem runs. Navigation builds a request with IntentFactory and opens it with
 * ButterflyNavigator using LaunchMode.clearTask. The interstitial controller exists only for
 * non-VIP users and is read only inside showAd.
 */
package com.belralin.chatgptassist.ui.chatlist

import app.ads2.InterstitialAdController
import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import com.belralin.chatgptassist.util.MyMMKV
import app.coroutine2.AppContextHolder
import databinding.ChatListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.IntentFactory
import zlc.season.butterfly.ButterflyNavigator
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import views.ViewFinder
import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.LaunchMode

/**
 * 聊天列表
 */
@Agile
class ChatListFragment : Fragment() {
    /**
     * Scoped to this fragment by viewModels(); its loadingState gates list-item taps and
     * hideTalkDeleteBottom.
     */
    val mViewModel: ChatListViewModel by viewModels()

    /**
     * 控制插页广告是否加载了
     */
    var adLoadStart = false

    /**
     * Holds the type from the last adapter tap, so the deferred showAd block reads the same value;
     * -1 until the first tap.
     */
    var jumpType = -1


    /**
     * Built on first use from the runtime class name.
     */
    private val TAG by lazy { javaClass.simpleName }

    /**
     * Set to 0 on each accepted list-item tap and reset to null in onDestroy.
     */
    var historyOrDefRobotClick: Int? = null

    /**
     * Stays null until onCreateView has found every required view, so every use goes through ?.
     */
    var mViewBinding: ChatListBinding? = null

    /**
     * Loaded on first access and reads context, so it must not be touched before the fragment is
     * attached.
     */
    val notSelectionAni by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.window_ios_out
        )
    }
    /**
     * Lazy partner of notSelectionAni, loaded the same way.
     */
    val selectionAni by lazy {
        AnimationUtils.loadAnimation(context, R.anim.window_ios_in)
    }

    /**
     * 全局存储聊天内容的适配器
     */
    var mAdapter: TalkListAdapter? = null

    /**
     * Starts false and is handed out by getSendImgResultFlow, so other code shares this one
     * instance.
     */
    private val sendImgResultFlow = MutableStateFlow(false)

    /**
     * Position from the last adapter tap, stored with jumpType for the deferred jump.
     */
    var mJsonPosition: Int = 0

    /**
     * 插页广告
     */
    lateinit var interAd: InterstitialAdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here with the fragment's lifecycleScope rather than the view's, so it exists
        // before initRecycleView attaches it and lasts across view rebuilds.
        mAdapter = TalkListAdapter(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to container; the root is later cast to LinearLayout, and another root type
        // makes that cast throw.
        val view = inflater.inflate(R.layout.fragment_chat_list, container, false)
        // 依次查找布局中的控件，缺少任意一个时跳出循环并抛出异常
        var id = R.id.InputEditText_in_chatlist
        // The labelled do-while(false) runs once; a null lookup breaks out with id still naming
        // the missing view, and the success path returns from inside, so the code after the loop
        // runs only on failure. Some ids are checked only for presence and never reach the
        // binding.
        bind@ do {
            if (ViewFinder.findChildViewById(id, view) as TextView? == null) break@bind
            id = R.id.add_native_ad_chatList
            val mAdFrameLayout =
                ViewFinder.findChildViewById(id, view) as FrameLayout? ?: break@bind
            id = R.id.cancel_click
            val cancel =
                ViewFinder.findChildViewById(id, view) as TextView? ?: break@bind
            id = R.id.chat_list_jump_to_chat
            val mChatListJumpToChat =
                ViewFinder.findChildViewById(id, view) as ImageView? ?: break@bind
            id = R.id.delay_show_text_view
            val mDelayShowTextView =
                ViewFinder.findChildViewById(id, view) as TextView? ?: break@bind
            id = R.id.delete_click
            val delete =
                ViewFinder.findChildViewById(id, view) as TextView? ?: break@bind
            id = R.id.edit_click
            val edit =
                ViewFinder.findChildViewById(id, view) as ImageView? ?: break@bind
            id = R.id.imageView12
            if (ViewFinder.findChildViewById(id, view) as ImageView? == null) break@bind
            id = R.id.imageView9
            if (ViewFinder.findChildViewById(id, view) as ImageView? == null) break@bind
            id = R.id.join_vip_end
            if (ViewFinder.findChildViewById(id, view) as ImageView? == null) break@bind
            id = R.id.jump_setting
            val jumpSetting =
                ViewFinder.findChildViewById(id, view) as ImageView? ?: break@bind
            id = R.id.send_msg_to_zero_type
            val sendMsgToZeroType =
                ViewFinder.findChildViewById(id, view) as ImageView? ?: break@bind
            id = R.id.talk_is_empty_layout
            val mTalkIsEmptyLayout =
                ViewFinder.findChildViewById(id, view) as FrameLayout? ?: break@bind
            id = R.id.text_history
            if (ViewFinder.findChildViewById(id, view) as TextView? == null) break@bind
            id = R.id.textView10
            if (ViewFinder.findChildViewById(id, view) as TextView? == null) break@bind
            id = R.id.textView_chatList_chatbot_1
            val mTextViewChatListChatBot1 =
                ViewFinder.findChildViewById(id, view) as TextView? ?: break@bind
            id = R.id.text_view_chatList_chatbot_2
            val mTextViewChatListChatBot2 =
                ViewFinder.findChildViewById(id, view) as TextView? ?: break@bind
            id = R.id.toolbar
            if (ViewFinder.findChildViewById(id, view) as ConstraintLayout? == null) break@bind
            id = R.id.type_list
            val mTypeList =
                ViewFinder.findChildViewById(id, view) as RecyclerView? ?: break@bind
            id = R.id.vipLog
            val mVipIcon =
                ViewFinder.findChildViewById(id, view) as LottieAnimationView? ?: break@bind
            // Arguments are positional and must follow ChatListBinding's constructor order.
            mViewBinding = ChatListBinding(
                view as LinearLayout, mAdFrameLayout, cancel, mChatListJumpToChat, mDelayShowTextView, delete,
                edit, jumpSetting, sendMsgToZeroType, mTalkIsEmptyLayout, mTextViewChatListChatBot1,
                mTextViewChatListChatBot2, mTypeList, mVipIcon
            )
            // The collectors here are tied to viewLifecycleOwner, so they are cancelled when the
            // view is destroyed while the fragment lives on.
            viewLifecycleOwner.lifecycleScope.launch {
                collectSelectionFlow()
            }


            //初始化各种View的信息
            initRecycleView()
            initTitle()
            initTextView()
            initImgBackground()
            deleteClickChangeVIew()

            // Inflated with a null parent, so it gets no layout params from a container.
            val defaultLayout = LayoutInflater.from(activity)
                .inflate(R.layout.chat_talk_list_default_layout, null)
            // Wrapped in lazy, so the animation loads only if the collector reads its value.
            val topInAnimation = lazy {
                AnimationUtils.loadAnimation(activity, R.anim.window_top_in)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                ChatListFlowCollector(defaultLayout, topInAnimation)
            }
            // Taps are dropped while loadingState is true. The lambda parameters shadow the
            // fields, hence this.; the values go into fields because showAd may defer the jump.
            mAdapter?.listener = { jumpType, mJsonPosition ->
                if (!mViewModel.loadingState.value) {
                    this.jumpType = jumpType
                    historyOrDefRobotClick = 0
                    this.mJsonPosition = mJsonPosition
                    AnalyticsLogger.logScreenAction(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.jumpType.toString()
                    )
                    showAd {
                        // List taps pass listType 1, while the clickToChat button passes (1, 0,
                        // 0).
                        jumpToChatInItem(this.jumpType, this.mJsonPosition, 1)
                    }
                }
            }
            mViewBinding?.clickToChat?.setOnClickListener {
                jumpToChatInItem(1, 0, 0)
            }
            // Each listener gets a fresh LongRef, so the state it keeps in it is not shared with
            // other listeners.
            mViewBinding?.emptyListImg?.setOnClickListener(ThrottledRobotClickListener(Ref.LongRef(), this))
            viewLifecycleOwner.lifecycleScope.launch {
                collectAdapterFlow(this@ChatListFragment)
            }

            mViewBinding?.clickToSetting?.setOnClickListener {
                AnalyticsLogger.logName("ChatListFragment-> 聊天列表-》设置")
                jumpToSetting()
            }
            initAD()
            lottieAnimationControl()
            return mViewBinding?.root
        } while (false)
        // Resolves the failed id to its resource name, which is appended to the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }


    /**
     * 用于控制动画
     */
    private fun lottieAnimationControl() {
        // Launched on the view scope, so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectImgResult(this@ChatListFragment)
        }
    }

    override fun onResume() {
        // Dismisses any dialog still registered under DELETE_DIALOG each time the screen resumes.
        activity?.supportFragmentManager?.findFragmentByTag(DELETE_DIALOG)?.let { dialogFragment ->
            (dialogFragment as? DialogFragment)?.dismiss()
        }
        // Uses the fragment scope, so each resume starts another coroutine that is not cancelled
        // when the view goes away.
        lifecycleScope.launch {
            repeatOnResumed(this@ChatListFragment)
        }
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
        // Runs on the fragment scope, so it can still finish after the view is stopped.
        lifecycleScope.launch {
            hideBottom(this@ChatListFragment)
        }
    }

    /**
     * 设置删除的显示
     */
    private fun deleteClickChangeVIew() {
        mViewBinding?.searchIcon?.setOnClickListener {
            // The search icon starts ViewModelLoadRunner on the fragment scope.
            lifecycleScope.launch { ViewModelLoadRunner() }
        }
        lifecycleScope.launch {
        }
        // The bottom and top close buttons and cancelClick all call hideTalkDeleteBottom.
        mViewBinding?.closeDeleteBottom?.setOnClickListener {
            lifecycleScope.launch {
                hideTalkDeleteBottom()
            }
        }
        mViewBinding?.closeDeleteTop?.setOnClickListener {
            lifecycleScope.launch {
                hideTalkDeleteBottom()
            }
        }

        /**
         * 删除对话请求处理
         */
        mViewBinding?.deleteClick?.setOnClickListener(DeleteConversationsClickListener(Ref.LongRef(), this))
        mViewBinding?.cancelClick?.setOnClickListener {
            lifecycleScope.launch { hideTalkDeleteBottom() }
        }

    }

    /**
     * Returns at once when loadingState is false; otherwise it suspends the caller until
     * refreshChats has run on Dispatchers.IO.
     */
    suspend fun hideTalkDeleteBottom() {
        if (!mViewModel.loadingState.value) return
        withContext(Dispatchers.IO) {
            mViewModel.refreshChats()
        }
    }

    private fun initRecycleView() {
        val recyclerView = mViewBinding?.talkListContainer
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // With both flags false the first item sits at the top and the list fills downward.
        linearLayoutManager.reverseLayout = false
        linearLayoutManager.stackFromEnd = false
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = mAdapter

    }

    private fun initTextView() {
        val textView = mViewBinding?.goodMorning
        val morning =
            requireContext().resources.getString(R.string.Hello_How_can_I_assist_you)
        // Cleared first so the typewriter lambda starts from empty text.
        textView?.text = ""
        // Runs on the fragment scope rather than the view scope.
        lifecycleScope.launch(block = typewriterTextSuspendLambda(morning, textView))


    }


    private fun initTitle() {
        // Only in right-to-left layouts are the two title texts and colors replaced.
        if (ViewUtils.isLayoutRtl()) {
            mViewBinding?.chatbot1?.let { textView ->
                textView.text = AppContextHolder.getString(R.string.chat)
                textView.setTextColor(AppContextHolder.getColor(R.color.ont_click))
            }
            mViewBinding?.chatbot2?.let { textView ->
                textView.text = AppContextHolder.getString(R.string.Bot)
                textView.setTextColor(
                    AppContextHolder.getColor(
                        R.color.text_color_chatBot_bot
                    )
                )
            }

        }
    }

    private fun initImgBackground() {
        if (ViewUtils.isLayoutRtl()) {
            // Turned 180 degrees so the image points the other way in right-to-left layouts.
            mViewBinding?.emptyListImg?.rotation = 180F
        }
    }


    /**
     * 控制广告的加载问题
     */
    private fun initAD() {
        // VIP users never get a controller, which is why showAd also checks VIP status before
        // touching interAd.
        if (!MyMMKV.getIsVip()) {
            interAd = InterstitialAdController(requireActivity(), {
                // The callback given to the controller launches showImgResult on the fragment
                // scope.
                lifecycleScope.launch { showImgResult(this@ChatListFragment) }
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            interAd.loadAd()
        }

    }

    /**
     * historyType and listType default to 0; the collector receives the launched coroutine's scope
     * as this.
     */
    fun jumpToChatInItem(type: Int, historyType: Int = 0, listType: Int = 0) {
        lifecycleScope.launch {
            ResultNavigationCollector(this, type, historyType, listType)
        }
    }

    fun jumpToChatInSendImg(type: Int) {
        lifecycleScope.launch {
            // Reset collector is launched before the navigation request is built.
            SendImgResetCollector()
        }
        AnalyticsLogger.logName("ChatListFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Clears the task and opens with slide animations; four extras are attached, two with
        // fixed values 0 and 6 and one carrying type.
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withLaunchMode(LaunchMode.clearTask)
            .withEnterAnim(R.anim.window_ios_in)
            .withExitAnim(R.anim.window_ios_out)
            .withExtras(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0
            )
            .withExtras(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .withExtras(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 6
            )
            .withExtras(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to type
            )
            .also { ButterflyNavigator.open(it, requireContext()) }
    }


    /**
     * 跳转到设置界面
     */
    fun jumpToSetting() {
        // Same launch mode and animations as the other jumps, with no extras.
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withLaunchMode(LaunchMode.clearTask)
            .withEnterAnim(R.anim.window_ios_in)
            .withExitAnim(R.anim.window_ios_out)
            .also { ButterflyNavigator.open(it, requireContext()) }
    }

    fun jumpToSubActivity() {
        AnalyticsLogger.logName("ChatListFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Logs the event, then opens with clearTask and the same animations.
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withLaunchMode(LaunchMode.clearTask)
            .withEnterAnim(R.anim.window_ios_in)
            .withExitAnim(R.anim.window_ios_out)
            .also { ButterflyNavigator.open(it, requireContext()) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Runs only when the fragment becomes hidden, not when it is shown again.
            lifecycleScope.launch(block = hideTalkDeleteBottomBlock(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here to match the 0 set on each list-item tap.
        historyOrDefRobotClick = null
    }

    /**
     * Shows the interstitial only if adLoadStart is true, the user is not VIP and at least 20 *
     * 1000 ms have passed since the stored time; otherwise block runs at once. Example: if the
     * stored time was 15000 ms ago, 15000 < 20000 and block runs directly. When the ad is shown,
     * block is not run here.
     */
    fun showAd(block: () -> Unit) {
        if (adLoadStart
            && (!MyMMKV.getIsVip()) && System.currentTimeMillis() - MyMMKV.interstitialAdAndNativeAdTimeControl >= 20 * 1000
        ) {
            interAd.showAd()
        } else {
            block.invoke()
        }
    }

    /**
     * Returns the same flow instance on every call, never a copy.
     */
    fun getSendImgResultFlow(): MutableStateFlow<Boolean> {
        return sendImgResultFlow
    }

    companion object {
        /**
         * Tag used in onResume to find and dismiss the delete dialog.
         */
        private val DELETE_DIALOG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
