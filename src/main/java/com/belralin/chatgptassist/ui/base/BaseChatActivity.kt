/*
 * Base screen for a chat activity with a paged message list, an input box with a send button, and
 * a draggable floating window. onCreate wires the pieces in a fixed order: status bar and title
 * per layout direction, the lazy paging job, the layout manager and adapter, then coroutines and
 * listeners for keyboard, scrolling, touch, pending state and event-bus messages. Subclasses
 * supply the binding, adapter, view model and token values, plus the hooks for ads, VIP checks and
 * token prompts. A send goes from the send button's listener through sendMessage and the
 * subclass's sendMsgCheckVip to submitInputText, which hands the text to the view model. onDestroy
 * undoes the timed, scoped and windowed work that onCreate started.
 */
package com.belralin.chatgptassist.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import bus.EventBus
import app.chat.flow.ChatActivityFlowJob
import app.chat.flow.ActivityFlowLambda
import app.chat.flow.AnimationTicker
import app.chat.flow.ChatActivityActionHandler
import app.chat.flow.ChatScrollListener
import app.chat.flow.ScrollToBottomWindowListener
import app.chat.flow.collectFlowCoroutine
import app.chat.flow.DebouncedClickListener
import app.chat.flow.ImageLoader
import app.chat.flow.KeyboardStateObserver
import app.chat.flow.PagingLoader
import app.chat.flow.ProgressStateCallback
import app.chat.flow.ScrollEdgeListener
import app.chat.flow.SwipeTouchListener
import app.chat.flow.WindowPositionSaver
import config.AppConfig
import app.coroutine2.AppContextHolder
import app.ui.binding.ActivityChatPictureBinding
import navigation.IntentFactory
import app.util.HandlerFactory
import analytics.AnalyticsLogger
import strings.StringDecoder
import storage.RetryAnswerEvent
import storage.SendPromptEvent
import storage.ResendMessageEvent
import storage.SingletonMarker
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingDraggable
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.popu.AssistantLongClickData
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import zlc.season.butterfly.ButterflyNavigator
import kotlinx.coroutines.CoroutineStart
import zlc.season.butterfly.LaunchMode

@Suppress("DEPRECATION")
abstract class BaseChatActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Built lazily from the runtime class, so each subclass gets its own simple name; it is joined
     * to decoded strings for analytics event names and navigation tags.
     */
    val TAG: String by lazy {
        javaClass.simpleName
    }

    /**
     * Guards the floating window: settingGlobalWindow creates a window only while this is false,
     * and hideGlobalWindow sets it back to false.
     */
    var isShowing = false
    /**
     * Starts true; changeLoadOverState only ever sets it to false.
     */
    var loadOver = true


    val keyBoardStateFlow = MutableStateFlow(false)

    abstract val binding: ActivityChatPictureBinding
    abstract val model: Int
    abstract val chatAdapter: PagingDataAdapter<*, *>
    abstract val chatViewModel: BaseChatViewModel
    /**
     * This value and nowModelTokenNumber are pushed into the view model on every onResume, so a
     * subclass can change them while the screen is in the background.
     */
    abstract val nowModelTokenState: Int
    abstract val nowModelTokenNumber: Int

    open fun hideCloseStream() {}

    var isExitRetained = false
    var magDateLoadState = false
    var rCTouchEvent: Boolean? = null
    /**
     * True from onPause until the next onRestart or onResume.
     */
    var isPauseShowDialog = false
    // A child of the screen's scope with its own job: cancelling it leaves the screen's other work running.
    val handleRvHandOrLoadChildScope = CoroutineScope(lifecycleScope.coroutineContext + Job(lifecycleScope.coroutineContext[Job]) + Dispatchers.Main)
    /**
     * Runs animationRunnable once, ten seconds after onCreate; onDestroy removes the callback so
     * it cannot fire on a destroyed screen.
     */
    val handler = Handler(Looper.getMainLooper())
    private val animationRunnable = AnimationTicker(this)

    open fun setCloseStream() {}

    open fun showCloseStream() {}

    /**
     * Compares the last visible position with the last adapter index. With 20 items, a last
     * visible position of 19 gives true and 18 gives false. With no adapter it returns false. With
     * an empty adapter the layout manager reports -1, which equals 0 - 1, so it returns true.
     */
    fun recycleViewIsBottom(): Boolean {
        val layoutManager =
            binding?.recyclerView?.layoutManager as LinearLayoutManager
        val adapter = binding.recyclerView.adapter ?: return false
        val totalItems = adapter.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        return lastVisibleItemPosition == totalItems - 1
    }

    /**
     * Called before leaving the screen; the subclass decides whether and when block (backAc) runs.
     */
    abstract fun showAd(block: () -> Unit)

    override fun onPause() {
        isPauseShowDialog = true
        super.onPause()
    }


    // 处理返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press is routed to showAd. super is skipped for it, so finishing is
        // left to the block, while held-key repeats fall through to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            showAd { backAc() }
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The soft keyboard is hidden, and its leaks fixed, only when it is visible; finish is called
     * in every case.
     */
    fun backAc() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            KeyboardUtils.fixSoftInputLeaks(this)
        }
        finish()
    }

    fun changeLoadOverState() {
        loadOver = false
    }

    /**
     * Opens the target screen with clearTask launch mode and the iOS-style enter and exit
     * animations, passing position as the only extra.
     */
    fun jumpToTagAc(position: Int) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position))
        ButterflyNavigator.open(request, this)
    }

    /**
     * Cancelling the child scope stops the coroutine collecting list updates; the floating window
     * is cancelled and recycled by the same tag it was created with.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The flag is shared by all instances through the companion, so resetting it here makes
        // the next chat screen start with the default layout.
        stackFromEnd = false
        handler.removeCallbacks(animationRunnable)
        handleRvHandOrLoadChildScope.cancel()
        binding.recyclerView.clearOnScrollListeners()
        EasyWindow.cancelByTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        EasyWindow.recycleByTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ImmersionBar 设置状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true) // 让布局适应系统窗口
            .statusBarColor(R.color.ImmersionBar) // 设置状态栏颜色
            .keyboardEnable(
                true,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            ) // 设置键盘监听状态
            .init()

        // In right-to-left layouts the two title words swap text and colour, and the back and
        // rotated arrows are mirrored. The extra labels are set only on this branch.
        if (ViewUtils.isLayoutRtl()) {
            binding.titleFirst.text = AppContextHolder.getString(R.string.chat)
            binding.titleFirst.setTextColor(AppContextHolder.getColor(R.color.white))
            binding.titleSecond.text = AppContextHolder.getString(R.string.Bot)
            binding.titleSecond.setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
            binding.backButton.setImageResource(R.drawable.setting_toolbar_ic_arrow_back_right)
            binding.youHaveText.text = AppContextHolder.getString(R.string.You_have)
            binding.freeMessagesText.text =
                AppContextHolder.getString(R.string.free_messages_left)
            binding.rotatedArrow.rotation = 180f
        } else {
            binding.titleFirst.text = AppContextHolder.getString(R.string.Bot)
            binding.titleFirst.setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
            binding.titleSecond.text = AppContextHolder.getString(R.string.chat)
            binding.titleSecond.setTextColor(AppContextHolder.getColor(R.color.white))
            binding.backButton.setImageResource(R.drawable.setting_toolbar_ic_arrow_back)
        }

        //加载头部显示图片
        lifecycleScope.launch { ImageLoader(this@BaseChatActivity, binding.topImage)() }

        // The first access to pagingLoad builds the job from chatViewModel and model; start begins
        // it unless it is already running.
        pagingLoad.start()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                reverseLayout = false
                // Read once, when the layout manager is created, so a later change to the
                // companion flag affects only screens created afterwards.
                stackFromEnd = BaseChatActivity.stackFromEnd
            }
            adapter = this@BaseChatActivity.chatAdapter
        }
        binding.recyclerView.setAdapter(chatAdapter)

        //加载消息列表，并观察内容的变化
        lifecycleScope.launch(
            block = ChatActivityFlowJob(this@BaseChatActivity)
        )

        //观察滑动列表更新
        lifecycleScope.launch { ActivityFlowLambda(this@BaseChatActivity).invokeSuspend() }

        // The same two flag objects go to the edge listener and to the collecting coroutine, so
        // both work on one shared pair of values.
        val canScrollUp = Ref.BooleanRef()
        val canScrollDown = Ref.BooleanRef()
        val scrollEdgeListener =
            ScrollEdgeListener(canScrollUp, canScrollDown)

        // Launched in the child scope rather than lifecycleScope, so onDestroy can cancel it on
        // its own.
        handleRvHandOrLoadChildScope.launch {
            collectFlowCoroutine(
                this@BaseChatActivity,
                binding.recyclerView,
                scrollEdgeListener,
                canScrollUp,
                canScrollDown
            )
        }
        //键盘监听
        KeyboardUtils.registerSoftInputChangedListener(
            this,
            ScrollToBottomWindowListener(this)
        )
        //创建自定义的触摸监听器
        val touchListener = SwipeTouchListener(0, this)
        // 为RecyclerView设置触摸监听器
        binding.recyclerView.addOnItemTouchListener(touchListener)

        (binding.inputLayout.inputEditText as EditText).apply {
            requestFocus()
            val maxLength = AppConfig.maxInputLength
            // A null config limit becomes 500 characters, a limit of 0 adds no filter at all, and
            // any other value n becomes an n-character limit; for example, 200 allows 200
            // characters.
            if (maxLength == null || maxLength != 0) {
                filters = arrayOf(InputFilter.LengthFilter(maxLength ?: 500))
            }
            KeyboardUtils.showSoftInput(this)
        }
        setupSendButton()

        val progressCallback = ProgressStateCallback(binding.loadingBar, 0)
        // Observed with the activity as lifecycle owner, so progress updates stop when the screen
        // is destroyed.
        chatViewModel.pendingState.observe(this) { progressCallback(it) }

        // The subclass token hooks and setCloseStream run only after the list, input and send
        // button are wired, so they can use those views.
        tokenUsedUp()

        tokenQuantityPrompt()

        setCloseStream()

        binding.tokenButton.setOnClickListener(this)
        binding.vipChatButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.chatBackButton.setOnClickListener(this)

        lifecycleScope.launch { KeyboardStateObserver(this@BaseChatActivity).observe() }

        val isScrolling = Ref.BooleanRef()
        val chatScrollListener =
            ChatScrollListener(this, isScrolling)
        binding.recyclerView.addOnScrollListener(chatScrollListener)
        // Posted once and not reposted here.
        handler.postDelayed(animationRunnable, 10000L)

        // Each event type gets its own handler instance with a distinct integer, and every
        // observer is tied to this activity's lifecycle.
        EventBus.get(AssistantLongClickData::class.java)
            .observe(this, Observer<AssistantLongClickData>(ChatActivityActionHandler(this, 4)))
        EventBus.get(ResendMessageEvent::class.java)
            .observe(this, Observer<ResendMessageEvent>(ChatActivityActionHandler(this, 3)))
        EventBus.get(SendPromptEvent::class.java)
            .observe(this, Observer<SendPromptEvent>(ChatActivityActionHandler(this, 0)))
        EventBus.get(RetryAnswerEvent::class.java)
            .observe(this, Observer<RetryAnswerEvent>(ChatActivityActionHandler(this, 1)))
        EventBus.get(SingletonMarker::class.java)
            .observe(this, Observer<SingletonMarker>(ChatActivityActionHandler(this, 2)))
    }


    /**
     * Repeated calls with true are ignored while a window is showing, and calls with false are
     * ignored while none is. The window reopens at the gravity and offsets saved in MyMMKV.
     */
    fun settingGlobalWindow(shouldDisplay: Boolean) {
        if (shouldDisplay) {
            if (!isShowing) {
                val gravity = MyMMKV.getEasyWindowGravity()
                val xOffset = MyMMKV.getEasyWindowX()
                val yOffset = MyMMKV.getEasyWindowY()
                EasyWindow.with(this)
                    // 设置 EasyWindow 的标签，方便后续通过 cancelByTag 取消弹窗
                    .setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // 设置弹窗的内容布局
                    .setContentView(R.layout.slide_to_bottom)
                    // 设置 EasyWindow 的拖动器，允许窗口移动
                    .setDraggable(MovingDraggable())
                    // 设置 EasyWindow 的重力，决定窗口显示的位置（例如顶部、底部等）
                    .setGravity(gravity)
                    // 设置 EasyWindow 的 X 轴偏移量，控制窗口在水平方向上的位置
                    .setXOffset(xOffset)
                    // 设置 EasyWindow 的 Y 轴偏移量，控制窗口在垂直方向上的位置
                    .setYOffset(yOffset)
                    // 设置视图中指定 ID 的控件的点击事件，用于处理该控件的点击交互
                    .setOnClickListener(R.id.slide_img,
                        ScrollToBottomWindowListener(this))
                    // 设置视图中指定 ID 的控件的触摸事件，用于监听该控件的触摸操作
                    .setOnTouchListener(R.id.slide_img,
                        WindowPositionSaver())
                    // 显示 EasyWindow 弹窗
                    .show()
                // Set only after show returns, so a failed show leaves the flag false.
                isShowing = true
            }
        } else {
            if (!isShowing) return
            hideGlobalWindow(this)
        }

    }

    abstract fun tokenQuantityPrompt()

    abstract fun tokenUsedUp()

    open fun changeBottomLayoutVipRemind(showRemind: Boolean) {

    }

    //发消息前检查是否还有模型额度
    fun sendMessage() {
        // A pending state of -1 blocks sending with a toast. Any other value, including null, goes
        // through the subclass's VIP check, which receives submitInputText as the action to run.
        val state = chatViewModel.pendingState.value

        if (state != -1) {
            sendMsgCheckVip { submitInputText(this) }
        } else {
            HandlerFactory.showToast(AppContextHolder.getString(R.string.The_message_is_being_processed))
        }
    }


    abstract fun sendMsgCheckVip(block: () -> Unit)


    fun setupSendButton() {
        val sendButton = binding.inputLayout.sendButton as ImageView
        // Created once and captured by the listener, so the last click time persists across every
        // click on the send button.
        val lastClickTime = Ref.LongRef()
        sendButton.setOnClickListener(
            DebouncedClickListener(
                lastClickTime,
                this
            )
        )
    }


    /**
     * Logs an event named from TAG with the caller's tag, then opens the target screen with
     * clearTask and the iOS-style animations.
     */
    fun jumpToSubActivity(tag: String) {

        val event_name = TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AnalyticsLogger.logScreenAction(event_name, tag)
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(request, this)


    }

    /**
     * The three subscription ids each build a tag from a decoded prefix plus TAG and open the same
     * sub-activity flow. The back id goes through showAd, like the hardware back key. A null view
     * or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tokenImg -> {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TAG
                jumpToSubActivity(tag)
            }

            R.id.vipLog -> {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TAG
                jumpToSubActivity(tag)
            }

            R.id.getvip_chat_img -> {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TAG
                jumpToSubActivity(tag)
            }

            R.id.back_in_chatBot -> {
                showAd { backAc() }
            }
        }

    }


    override fun onRestart() {
        isPauseShowDialog = false
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        isPauseShowDialog = false
        // The subclass's current token values overwrite the view model's every time the screen
        // comes back to the front.
        chatViewModel.loadingFlow.value = nowModelTokenNumber
        chatViewModel.uiState.value = nowModelTokenState
        val pendingState = chatViewModel.pendingState.value
        // A pending state of -1, the same value that blocks sendMessage, keeps the loading bar
        // visible after resuming.
        if (pendingState == -1) {
            ThreadUtils.runOnUiThread {
                binding.loadingBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 滚动列表到最后一条消息
     */
    fun scrollToBottom(isSmoothScroll: Boolean) {
        // An empty adapter returns early, so the direct scroll below never targets position -1.
        if (chatAdapter == null || binding.recyclerView == null || chatAdapter.itemCount == 0) {
            return
        }

        if (isSmoothScroll) {
            // 平滑滚动到最后一条消息
            binding.recyclerView.smoothScrollToPosition(chatAdapter.itemCount)
        } else {
            // 直接滚动到最后一条消息（无动画）
            binding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    /**
     * Lazy because base-class initializers run before the subclass has set chatViewModel and
     * model; building the job eagerly here would read them before they are ready.
     */
    val pagingLoad: Job by lazy {
        PagingLoader(this, chatViewModel, startId = model)
    }



    companion object {
        const val STATE_IDLE = 0

        /** Whether the next chat list fills from its end (DownloadHolder.enabled in the first commit). */
        @JvmStatic
        var stackFromEnd = false

        @JvmStatic
        fun hideGlobalWindow(activity: BaseChatActivity) {
            activity.isShowing = false
            EasyWindow.cancelByTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        fun submitInputText(activity: BaseChatActivity) {
            with(activity) {
                val editText = binding.inputLayout.inputEditText as EditText

                // Reset on every submit attempt, whether or not anything is sent.
                isExitRetained = false
                val text = editText.text.toString()
                val trimmedText = text.trim()

                when (text.isNotEmpty() && trimmedText.isNotEmpty()) {
                    true -> {
                        chatViewModel.handleError(text)
                        editText.text.clear()
                        rCTouchEvent = true
                        AnalyticsLogger.logScreenAction(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }

                    false -> {
                        HandlerFactory.showToast(AppContextHolder.getString(R.string.please_enter_content))
                        AnalyticsLogger.logScreenAction(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
        }
    }

}
