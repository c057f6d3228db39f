/*
 * Shows a screen with a horizontal tab strip above a ViewPager2 of pages, plus an image-creation
 * entry, settings and VIP buttons, and a native ad slot. onCreateView finds each required child
 * view, builds a ViewPagerBinding from them, and wires tabs and pager to ExploreViewModel LiveData
 * and flows. A tab tap writes a page index to collectCountLive, which moves the pager, while
 * tabPositionLive sets the pager's page count. Native ads load on onStart, on showADFlow and when
 * the fragment is shown again, and a timestamp in MyMMKV decides when a shown ad is destroyed. VIP
 * users get no interstitial, and any native ad they have is destroyed.
 */
package com.belralin.chatgptassist.ui.explore

import app.ads2.InterstitialAdController
import app.ads2.NativeAdHolder
import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.data.CollectState
import com.belralin.chatgptassist.ui.explore.pager.ExplorePagerAdapter
import com.belralin.chatgptassist.util.MyMMKV
import app.ui.binding.ViewPagerBinding
import app.ui.binding.ChatItemBinding
import kotlinx.coroutines.launch
import navigation.IntentFactory
import app.explore.ExploreRepository
import res.getResColor
import res.getResString
import strings.StringDecoder
import app.explore.ui.ExploreTabAdapter
import app.explore.coroutine.ExploreFlowObserverLambda
import app.proto.ViewUtils2
import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode

@Agile
class ExploreFragment : Fragment() {

    /**
     * Becomes true the first time showADFlow emits and never goes back to false here.
     */
    var adLoadStart: Boolean = false

    private val TAG = "ExploreFragment"

    // ================viewBinding================
    private var _binding: ViewPagerBinding? = null
    /**
     * Current native ad holder. setADAnimation replaces it when it is null or has no ad view, and
     * nativeAdTimeOut destroys it.
     */
    private var myNativeAd: NativeAdHolder? = null
    /**
     * Last page count taken from tabPositionLive. It starts at 0, so the first different value
     * attaches the pager adapter.
     */
    private var oldPosition = 0

    /**
     * Nullable until onCreateView builds the binding and again after onDestroy, so every caller
     * uses safe calls.
     */
    private val binding get() = _binding

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    val viewModel: ExploreViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[ExploreViewModel::class.java]
    }
    /**
     * Created in onCreate and attached to the pager only on the first tabPositionLive change.
     */
    private var viewpageAdapter: ExplorePagerAdapter? = null
    /**
     * Only built in initAD for non-VIP users. The lambda it is given runs setADAnimation.
     */
    var interAd: InterstitialAdController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewpageAdapter = ExplorePagerAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root must be a LinearLayout, because the binding below casts it to one.
        val rootView = inflater.inflate(R.layout.fragment_explore, container, false)
        // 依次查找必需的子View，缺失时missingId即为缺失的那个
        var missingId = R.id.explore_nativeAd
        // Each lookup leaves the run block on null, so missingId holds the failing id. The success
        // path returns from onCreateView inside the block, so code after it runs only when a view
        // is missing.
        run {
            val nativeAd = ViewFinder.findChildViewById(missingId, rootView) as FrameLayout? ?: return@run
            missingId = R.id.explore_tabLayout
            val tabLayout = ViewFinder.findChildViewById(missingId, rootView) as RecyclerView? ?: return@run
            missingId = R.id.explore_viewPage
            val viewPage = ViewFinder.findChildViewById(missingId, rootView) as ViewPager2? ?: return@run
            missingId = R.id.include_image_create
            val imageCreate = ViewFinder.findChildViewById(missingId, rootView) ?: return@run
            val imageCreateBinding = ChatItemBinding.bind(imageCreate)
            missingId = R.id.join_vip_end
            // Looked up only to require its presence. It is not passed into the binding.
            ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.jump_setting
            val jumpSetting = ViewFinder.findChildViewById(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.textView_chatList_chatbot_1
            val chatbotTitle1 = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.text_view_chatList_chatbot_2
            val chatbotTitle2 = ViewFinder.findChildViewById(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.toolbar
            ViewFinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@run
            missingId = R.id.vipLog
            val vipLog = ViewFinder.findChildViewById(missingId, rootView) as LottieAnimationView? ?: return@run

            _binding = ViewPagerBinding(
                rootView as LinearLayout,
                nativeAd,
                tabLayout,
                viewPage,
                imageCreateBinding,
                jumpSetting,
                chatbotTitle1,
                chatbotTitle2,
                vipLog
            )

            val tabList = binding?.exploreTabLayout
            val viewPager = binding?.exploreViewPage
            if (tabList == null) {
                return null
            }
            if (viewPager == null) {
                return null
            }

            // Marks as clicked only the type whose position equals the tapped tab, then shifts the
            // page by collectState. For pageIndex 3 this gives 2 for NotCollectByProcessed, 4 for
            // CollectByProcessed and 3 otherwise.
            val tabAdapter = ExploreTabAdapter { pageIndex, tabPosition ->
                val model = viewModel
                ExploreRepository.exploreTypes.forEach { type ->
                    type.isClick = type.position == tabPosition
                }
                val index = when (model.collectState) {
                    CollectState.NotCollectByProcessed -> pageIndex - 1
                    CollectState.CollectByProcessed -> pageIndex + 1
                    else -> pageIndex
                }
                model.collectCountLive.value = index
            }
            // Moves the pager to whichever index the tab handler or the view model posts. Any
            // exception from setting the item is swallowed.
            viewModel.collectCountLive.observe(viewLifecycleOwner) { position ->
                runCatching {
                    viewPager.currentItem = position
                }
            }
            tabList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            tabList.adapter = tabAdapter
            lifecycleScope.launch {
                tabAdapter.notifyDataSetChanged()
            }
            // The sorted types fill the tabs (as ChatCollector kind 3 does for ExploreFlowCollectLambda).
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission replaces the tab list and then forces every row to rebind, even
                // when submitList finds no changed items.
                viewModel.messageFlow.collect { tabAdapter.submitList(it); tabAdapter.notifyDataSetChanged() }
            }

            // Keeps the tab strip scrolled to the selected page. It is registered once, when the
            // adapter is first set.
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabList.smoothScrollToPosition(position)
                }
            }
            // The value is used as the page count. A change above oldPosition reports one insert
            // at index 0, and a change below reports one removal at index 0.
            viewModel.tabPositionLive.observe(viewLifecycleOwner) { position: Int? ->
                if (position != oldPosition) {
                    if (viewPager.adapter == null) {
                        // 第一次初始化
                        viewPager.adapter = viewpageAdapter
                        viewPager.registerOnPageChangeCallback(pageChangeCallback)
                    }
                    val adapter = viewPager.adapter as? ExplorePagerAdapter
                    if (adapter != null) {
                        adapter.count = position!!
                        if (position!! > oldPosition) {
                            adapter.notifyItemRangeInserted(0, 1)
                        } else if (position < oldPosition) {
                            adapter.notifyItemRangeRemoved(0, 1)
                        }
                    }
                    // Remembering the value makes a repeated equal value a no-op.
                    oldPosition = position!!
                }
            }
            // Scrolls the tab strip back to its first tab when asked, swallowing any exception.
            viewModel.tabScrollToStartLive.observe(viewLifecycleOwner) { scrollToStart ->
                if (scrollToStart) {
                    runCatching {
                        tabList.scrollToPosition(0)
                    }
                }
            }

            setOtherClickEvent()
            //获取cardData()
            val model = viewModel
            // Runs on IO in viewModelScope, so the load is tied to the view model and not to this
            // fragment's view.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.getCardData()
            }
            initTitle()
            registerShowADFlow()
            // A card tap (stateFlow) goes on to the page that opens it, after the ad gate.
            viewLifecycleOwner.lifecycleScope.launch { ExploreFlowObserverLambda(this@ExploreFragment)() }
            initAD()

            initImageCreateTitle()
            registerJumpToChatPictureAcFlow()

            // Returns the root of the binding built just above.
            return binding?.root
        }

        // Reached only when a required view was not found. It throws with the resource name of the
        // missing id.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding. Later view calls all go through safe calls and do nothing.
        _binding = null

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again, replaces the native ad if its stamp is at least 25 seconds
        // old.
        if (!hidden) {
            refreshNativeAd()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start tries to load a native ad unless one with an ad view is already held.
        setADAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Destroys a native ad that is 25 seconds old or older. No callback is given, so nothing
        // reloads until onStart or the fragment is shown again.
        nativeAdTimeOut()
    }

    private fun initAD() {
        // VIP status is read once, when the view is created.
        if (!MyMMKV.getIsVip()) {
            interAd = InterstitialAdController(
                requireActivity(),
                { setADAnimation() },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            interAd?.loadAd()
        }

    }

    /**
     * 初始化创建图片标题布局
     */
    private fun initImageCreateTitle() {
        binding?.let { it ->
            it.includeImageCreate?.root?.let { viewContainer ->
                var lastClickTime = 0L
                // lastClickTime is captured per listener, so taps closer together than
                // Constants.INTERVAL_TIME are ignored. The screen opens at position 0 with groupId
                // -1.
                viewContainer.setOnClickListener {
                    if (System.currentTimeMillis() - lastClickTime >= Constants.INTERVAL_TIME) {
                        jumpToChatPictureActivity(position = 0)
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            }
        }
        // Corner radii of 12 dp and 26 dp are converted to pixels first.
        ViewUtils2.roundCorner(ConvertUtils.dp2px(12f), binding?.includeImageCreate?.statusImage)
        ViewUtils2.roundCorner(ConvertUtils.dp2px(26f), binding?.includeImageCreate?.textView)
        binding?.includeImageCreate?.avatarImage?.apply {
            // Mirrors the avatar in right-to-left layouts by turning it around the Y axis, and
            // resets the rotation otherwise.
            if (ViewUtils.isLayoutRtl()) {
                this.rotationY = -180f
            } else {
                this.rotationY = 0f
            }
        }
    }

    private fun initTitle() {
        // Titles and colours are replaced only in right-to-left layouts. Left-to-right layouts
        // keep the text from the layout.
        if (ViewUtils.isLayoutRtl()) {
            binding?.textViewChatListChatbot1?.apply {
                text = getResString(R.string.chat)
                setTextColor(getResColor(R.color.ont_click))
            }
            binding?.textViewChatListChatbot2?.apply {
                text = getResString(R.string.Bot)
                setTextColor(getResColor(R.color.text_color_chatBot_bot))
            }
        }
    }

    /**
     * Logs an event, then opens a screen that clears the task, with custom animations and three
     * extras: groupId, position and a fixed 5.
     */
    private fun jumpToChatPictureActivity(
        groupId: Int = -1,
        position: Int
    ) {
        AnalyticsLogger.logName(
            "ExploreFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.clearTask)
            withEnterAnim(R.anim.window_ios_in)
            withExitAnim(R.anim.window_ios_out)
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to groupId)
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to position)
            withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 5)
        }
        ButterflyNavigator.open(request, requireContext())
    }


    /**
     * exploreId is only sent to analytics. It is not placed in the request.
     */
    fun jumpToSubActivity(exploreId: String) {
        AnalyticsLogger.logScreenAction(
            "ExploreFragment" + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            exploreId
        )
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.clearTask)
            withEnterAnim(R.anim.window_ios_in)
            withExitAnim(R.anim.window_ios_out)
        }
        ButterflyNavigator.open(request, requireContext())
    }

    fun jumpToSetting() {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.clearTask)
            withEnterAnim(R.anim.window_ios_in)
            withExitAnim(R.anim.window_ios_out)
        }
        ButterflyNavigator.open(request, requireContext())
    }

    /**
     * 非VIP时判断广告是否超过25s,超过则销毁当前广告并执行回调
     */
    private fun nativeAdTimeOut(showAd: (() -> Unit)? = null) {
        // VIP users return here without showAd running.
        if (MyMMKV.getIsVip()) {
            return
        }
        // With a stamp at 10 000 ms and now at 36 000 ms the gap is 26 000, so the ad is destroyed
        // and showAd runs. At 30 000 ms nothing happens.
        if (System.currentTimeMillis() - MyMMKV.getNativeAdTimeControl()
            >= 25 * 1000
        ) {
            myNativeAd?.destroyAds()
            showAd?.invoke()
        }
    }

    /**
     * 刷新广告
     */
    private fun refreshNativeAd() {
        // Reloads through setADAnimation only after the old ad has passed the 25-second window and
        // been destroyed.
        nativeAdTimeOut { setADAnimation() }
    }

    private fun registerJumpToChatPictureAcFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.jumpToChatPictureAcFlow
                .collect {
                    // The same emitted Int is passed as both groupId and position.
                    jumpToChatPictureActivity(it, it)
                }
        }
    }

    ///显示广告的流程
    private fun registerShowADFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showADFlow
                .collect {
                    // Each emission from showADFlow tries to load a native ad.
                    adLoadStart = true
                    setADAnimation()
                }
        }
    }

    /**
     * VIP则销毁广告；否则当前没有已加载的原生广告时重新加载并记录加载时间
     */
    private fun setADAnimation() {
        // For VIP users any held ad is destroyed and nothing loads.
        if (MyMMKV.getIsVip()) {
            myNativeAd?.destroyAds()
            return
        }
        if (
            myNativeAd == null || myNativeAd?.hasAdView() == false
        ) {
            // The holder can be built only while attached to an activity and while the binding
            // exists. Otherwise myNativeAd becomes null.
            val hostActivity = activity
            var nativeAd: NativeAdHolder? = null
            if (hostActivity != null) {
                binding?.let {
                    nativeAd = NativeAdHolder(
                        hostActivity,
                        it.exploreNativeAd,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    )
                }
            }
            myNativeAd = nativeAd
            // The stamp is written right away and again when the load callback runs, so the
            // 25-second window counts from the later of the two.
            nativeAd?.loadNativeAd {
                MyMMKV.setNativeAdTimeControl(System.currentTimeMillis())
            }
            MyMMKV.setNativeAdTimeControl(System.currentTimeMillis())
        }
    }

    private fun setOtherClickEvent() {
        binding?.vipLog?.let { vipLog ->
            var lastClickTime = 0L
            vipLog.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime >= Constants.INTERVAL_TIME) {
                    // TAG is passed as the exploreId, so analytics records this class name.
                    jumpToSubActivity(TAG)
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
        binding?.jumpSetting?.let { jumpSetting ->
            var lastClickTime = 0L
            jumpSetting.setOnClickListener {
                if (System.currentTimeMillis() - lastClickTime >= Constants.INTERVAL_TIME) {
                    jumpToSetting()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
    }

    companion object {
        /** Marks now as when a native ad was last shown. */
        @JvmStatic
        fun stampNativeAdTime() {
            // Lets callers outside this fragment reset the same stamp that nativeAdTimeOut
            // measures.
            MyMMKV.nativeAdTimeControl = System.currentTimeMillis()
        }
    }
}
