/*
 * Runs a picture-generation chat screen on top of BaseChatActivity, handing the base class its
 * binding, view model, paging adapter and token counters. Intent extras are read lazily and feed
 * ChatViewModelFactory; one of them also decides whether an interstitial ad is preloaded and
 * shown. Event-bus events for showing and saving an image drive a blurred full-screen preview, and
 * a save that needs a runtime permission below API 29. The view model's refreshFlow scrolls the
 * list to its end, and uiState, once tokenUsedUp starts observing it, switches the notices shown
 * when the image quota runs out. A back press first warns while an image is generating, then
 * closes an open preview, and only then falls through to the default handling.
 */
package com.belralin.chatgptassist.ui.chatpicture

import chat.adapter.ChatAdapter
import analytics.ContentViewInflater
import analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import bus.EventBus
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.squareup.picasso.Picasso
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import com.belralin.chatgptassist.ui.chat.ChatViewModelFactory
import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData
import com.belralin.chatgptassist.util.MyMMKV
import app.ui.binding.ActivityChatPictureBinding
import databinding.IncludeImagePreviewLayoutBinding
import databinding.LayoutTokenIsOverByCreateImageBinding
import app.ads2.Observer
import app.proto.ViewUtils2
import strings.StringDecoder
import app.ads2.InterstitialAdManager
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.coroutine2.AppContextHolder
import storage.ShowImageEvent
import storage.SaveImageEvent
import app.util.HandlerFactory
import zlc.season.butterfly.annotation.Agile

@Agile
class ChatPictureActivity : BaseChatActivity() {

    /**
     * Lazy because the intent is not available while the activity is being constructed; it is -1
     * when the extra or the intent is missing, and it feeds both model and the factory.
     */
    private val modelType by lazy {
        intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1) ?: -1
    }

    /**
     * Selects the branch in showAd, and the value 1 also allows initAD to preload an ad; a missing
     * intent leaves it null.
     */
    private val joinIsShowAd by lazy {
        intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),-1)
    }
    /**
     * The defaults 5 and 0 here are applied again with ?: in the factory call, which covers a null
     * intent.
     */
    private val joinType by lazy {
        intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 5)
    }
    private val roomTalkType by lazy {
        intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
    }
    /**
     * Set to true by the observer passed to InterstitialAdManager; showAd treats it the same as a
     * non-empty ad cache.
     */
    var adLoadStartByChat = false
    private var interAdByChat: InterstitialAdManager? = null

    /**
     * Inflated once through ContentViewInflater for this activity. NONE means there is no locking,
     * so only the main thread may read it.
     */
    private val mBinding by lazy(
        LazyThreadSafetyMode.NONE,
        ContentViewInflater(ActivityChatPictureBinding::inflate, this, true)
    )
    override val binding: ActivityChatPictureBinding
        get() = mBinding

    override val model: Int
        get() = modelType

    override val chatViewModel: BaseChatViewModel
        get() = mViewModel

    /**
     * The factory receives modelType, joinType or 5, roomTalkType or 0, and a fixed 1. The view
     * model is built on first access, not at construction.
     */
    private val mViewModel: ChatPictureViewModel by viewModels {
        ChatViewModelFactory(
            modelType,
            joinType ?: 5,
            roomTalkType ?: 0,
            1
        )
    }

    override val chatAdapter: PagingDataAdapter<*, *>
        get() = pAdapter

    /**
     * Built at construction with the activity's lifecycleScope and exposed to the base class as
     * chatAdapter.
     */
    private val pAdapter =
        ChatAdapter(lifecycleScope)

    private val imagePreviewLayout by lazy {
        IncludeImagePreviewLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Inflated against badgeFrame for its layout params but not attached; observeTokenState state
     * 2 adds it. A click on its root finishes the activity, and its background corners are rounded
     * to 14dp.
     */
    private val frameLayoutTokenIsOver by lazy {
        LayoutTokenIsOverByCreateImageBinding.inflate(
            LayoutInflater.from(this),
            binding.badgeFrame!!,
            false
        ).also {
            it.root.setOnDebounceClickListener {
                finish()
            }
            ViewUtils2.roundCorner(ConvertUtils.dp2px(14f), it.constraintBackground)
        }
    }

    /**
     * Only non-VIP users get a manager. It loads only when its cache is empty and joinIsShowAd is
     * 1, so an ad that is already cached is reused.
     */
    private fun initAD(){
        if (!MyMMKV.getIsVip()){
            interAdByChat = InterstitialAdManager(Observer { adLoadStartByChat = true }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (interAdByChat?.adCache?.isEmpty() == true && joinIsShowAd == 1)
                interAdByChat?.loadAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRecycleCache()
        registerScrollToBottomLiveData()
        // Runs before any showAd call can read interAdByChat or adLoadStartByChat.
        initAD()
        registerLargeImagePreview()
        registerSaveImage()
        registerJumpToChatFragmentParam()
    }

    private fun setRecycleCache() {
        val recyclerView = binding.recyclerView
        // Keeps 12 off-screen item views ready. The pool limit of 10 is keyed by the layout id, so
        // it only takes effect if the adapter uses that id as its view type.
        recyclerView.setItemViewCacheSize(12)
        recyclerView.recycledViewPool.setMaxRecycledViews(R.layout.recycleview_item_chat_picture_layout, 10)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun registerJumpToChatFragmentParam() {
        // Observed with the activity as owner, so clicks on list items reach the view model only
        // while this screen is alive.
        EventBus.get(ItemClickData::class.java)
            .observe(this) {
                eventJumpToChatFragmentParam(it)
            }
    }

    private fun eventJumpToChatFragmentParam(it:ItemClickData){
        mViewModel.clearLiveDataState(it)
    }


    /**
     * True between eventLargeImagePreview and endImagePreview; onKeyDown reads it to decide
     * whether a back press closes the preview.
     */
    private var isImagePreview = false

    private fun registerLargeImagePreview() {
        EventBus.get(ShowImageEvent::class.java)
            .observe(this) {
                eventLargeImagePreview(it)
            }
    }

    private fun eventLargeImagePreview(it:ShowImageEvent){
        isImagePreview = true
        val path = it.path
        // Blur the content behind the preview
        val blurController = binding.blurView.setupWith(binding.root)
        blurController.setBlurRadius(10f)
        blurController.setBlurEnabled(true)

        // The preview layout and its close handler are set up only the first time, when the
        // container is empty. The save handler below is rebound on every event because the path
        // changes each time.
        if (binding.frameContainer!!.childCount == 0){
            // Swallows clicks on the backdrop
            binding.frameContainer!!.setOnDebounceClickListener { }
            binding.frameContainer!!.addView(imagePreviewLayout.root)
            ViewUtils2.roundCorner(ConvertUtils.dp2px(8f), imagePreviewLayout.imgPreview)
            imagePreviewLayout.imgClose.setOnDebounceClickListener {
                endImagePreview()
            }

        }
        imagePreviewLayout.imgSave.setOnDebounceClickListener {
            saveImage(path)
        }

        binding.frameContainer!!.visibility = View.VISIBLE

        val preview = imagePreviewLayout.imgPreview
        // Posting delays the load until the view has been laid out, since fit() needs the measured
        // size. A file that fails to load shows ic_error_def.
        preview.post {
            Picasso.get()
                .load(File(path))
                .fit()
                .centerCrop()
                .error(R.drawable.ic_error_def)
                .into(preview)
        }

        // Reversed by settingGlobalWindow(true) in endImagePreview.
        settingGlobalWindow(false)
    }


    fun endImagePreview() {
        isImagePreview = false
        if (binding.blurView != null && binding.root != null) {
            binding.blurView.setBlurEnabled(false)

            // Cancelling stops a slow load from filling the view after it has been closed. The
            // layout stays in the container, so the next preview skips the one-time setup.
            Picasso.get().cancelRequest(imagePreviewLayout.imgPreview)
            imagePreviewLayout.imgPreview.setImageDrawable(null)
            binding.frameContainer!!.setOnClickListener(null)
            binding.frameContainer!!.visibility = View.GONE
            imagePreviewLayout.imgSave.setOnClickListener(null)
            settingGlobalWindow(true)
        }
    }

    private fun registerSaveImage() {
        EventBus.get(SaveImageEvent::class.java)
            .observe(this) {
                eventSaveImage(it)
            }
    }

    private fun eventSaveImage(it:SaveImageEvent){
        saveImage(it.path)
    }

    /**
     * On SDK 29 and above, or when the permission is already granted, it saves at once. Otherwise
     * it asks through PermissionUtils, and on denial the callback gets false and nothing is saved.
     */
    fun saveImage(path:String){
        if (Build.VERSION.SDK_INT >= 29 || PermissionUtils.isGranted(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )) {
            saveImageCallback(path, true)
        } else {
            PermissionUtils.permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .rationale { _, shouldRequest ->
                    // 拒绝后的回调
                    shouldRequest.again(true)
                }
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        saveImageCallback(path, true)
                    }

                    override fun onDenied() {
                        saveImageCallback(path, false)
                    }
                }).request()
        }
    }

    fun saveImageCallback(path:String,isGranted:Boolean){
        if (!isGranted) return
        // Launched in lifecycleScope, so the save is cancelled if the activity is destroyed first.
        lifecycleScope.launch(block = SaveImageLambda(path))

    }



    private fun registerScrollToBottomLiveData(){
        lifecycleScope.launch {
            // Collected for the whole life of the activity, including while it is stopped; each
            // emission jumps straight to the last adapter position, with no animation.
            mViewModel.refreshFlow.collect{
                binding.recyclerView.scrollToPosition(pAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Read from MyMMKV on every access, with no caching.
     */
    override val nowModelTokenNumber: Int get() = MyMMKV.nowImageNumber()

    override val nowModelTokenState: Int get() = MyMMKV.nowCreateImageState()

    // The views of activity_base_chat that the binding leaves out: the used-up notices.
    private val topBar by lazy { findViewById<View>(R.id.msg_out_1)!! }
    /**
     * Looked up on first use; the !! throws if the inflated layout lacks the id.
     */
    private val inputBar by lazy { findViewById<View>(R.id.msg_out_2)!! }
    private val bottomBar by lazy { findViewById<View>(R.id.msg_out_img)!! }
    private val adBanner by lazy { findViewById<View>(R.id.join_vip_end)!! }

    override fun tokenQuantityPrompt() {

    }

    override fun tokenUsedUp() {
        // The activity is the lifecycle owner, so the observer is removed on destroy.
        chatViewModel.uiState.observe(this, ::observeTokenState)
    }

    /**
     * 0 shows only the VIP reminder. 1 hides every notice and drops the quota layout. 2 hides the
     * bars, shows a toast and, 2000 ms later, shows badgeFrame with the quota layout added once.
     * Null and any other value change nothing.
     */
    private fun observeTokenState(uiState: Int?) {
        when(uiState){
            0-> {
                binding.badgeFrame!!.visibility = View.GONE
                topBar.visibility = View.GONE
                inputBar.visibility = View.GONE
                bottomBar.visibility = View.GONE
                adBanner.visibility = View.GONE
                binding.vipRemindLayout!!.visibility = View.VISIBLE
            }
            1->{
                topBar.visibility = View.GONE
                inputBar.visibility = View.GONE
                bottomBar.visibility = View.GONE
                binding.vipRemindLayout!!.visibility = View.GONE
                adBanner.visibility = View.GONE
                binding.badgeFrame!!.visibility = View.GONE
                if (binding.badgeFrame!!.childCount > 0)
                    binding.badgeFrame!!.removeAllViews()
            }
            2->{
                topBar.visibility = View.GONE
                inputBar.visibility = View.GONE
                bottomBar.visibility = View.GONE
                binding.vipRemindLayout!!.visibility = View.GONE
                adBanner.visibility = View.GONE
                HandlerFactory.showToast(AppContextHolder.getString(R.string.token_Used_Up))
                // The delay runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed within the 2 seconds.
                lifecycleScope.launch {
                    delay(2000)
                    binding.badgeFrame!!.visibility = View.VISIBLE
                    if (binding.badgeFrame!!.childCount == 0) binding.badgeFrame!!.addView(frameLayoutTokenIsOver.root)
                }
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // -1 marks generation in progress. isExitRetained makes the warning appear once, so a
            // second back press is handled normally.
            val state = mViewModel.imageCreateState.value
            // Warn once while an image is still being generated
            if (state == -1 && !isExitRetained) {
                isExitRetained = true
                HandlerFactory.showToast(AppContextHolder.getString(R.string.The_image_is_being_processed))
                return true
            }
        }
        return if (keyCode == KeyEvent.KEYCODE_BACK && isImagePreview) {
            endImagePreview()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun showAd(function: () -> Unit) {
        // -1 and 0 run the action directly; any other value, including null, runs nothing.
        when(joinIsShowAd) {
            -1 -> {
                function()
            }
            1 -> {
                if (adLoadStartByChat || interAdByChat?.adCache?.isEmpty() == false) {
                    if (!MyMMKV.getIsVip() && System.currentTimeMillis() - MyMMKV.interstitialAdAndNativeAdTimeControl >= 20000){
                        try {
                            interAdByChat?.showAd(WeakReference(this))
                            function()
                            return
                        } catch (e: Exception) {
                            AnalyticsLogger.logActivityException(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            function()
                            return
                        }
                    }
                }
                function()
            }
            0 -> {
                function()
            }
        }
    }

    /**
     * A non-VIP user is sent to jumpToSubActivity instead, and the action is not run.
     */
    override fun sendMsgCheckVip(function: () -> Unit) {
        if (MyMMKV.getIsVip())
            function()
        else
            this.jumpToSubActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun showScoredDialog() {
    }

    // Ignores clicks that follow the previous one too quickly
    private inline fun View.setOnDebounceClickListener(crossinline action: () -> Unit) {
        // Each listener gets its own counter, starting at 0, so the first click always passes.
        // With clicks at t and t+300 ms, the second is dropped; a click at t+500 ms would pass.
        val lastClickTime = Ref.LongRef()
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime.element >= 500L) {
                lastClickTime.element = now
                action()
            }
        }
    }
}
