/*
 * Shows one page of example tips in a pager, wiring a hand-built view binding to an
 * activity-scoped view model so that any tap on a tip opens the chat screen with that tip's text.
 * Examples arrive through the view model's LiveData, and each emission replaces the adapter items,
 * re-installs the tap callbacks and scrolls to the position passed in the arguments. Users who are
 * not VIP also get an interstitial ad loaded when the view is created, and its load result is kept
 * in adLoaded.
 */
package com.belralin.chatgptassist.ui.galberex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.InterstitialAdController
import app.ads2.Observer
import app.galberex.TipsAdapter
import app.galberex.TipsTopAdapter
import app.ui.binding.GuideFragmentBinding
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.IntentFactory
import strings.StringDecoder
import views.ViewFinder
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode

/**
 * ViewPager中的单个Tips页面Fragment
 */
class ViewPagerGalbeRexFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: GuideFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Both adapters are created once in onCreate and outlive view recreation; the observer in
     * onCreateView fills them.
     */
    private lateinit var tipsAdapter: TipsAdapter
    private lateinit var tipsTopAdapter: TipsTopAdapter

    /**
     * Initialised only for non-VIP users; for a VIP user it stays unset and reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interAd: InterstitialAdController

    /**
     * Set from the ad controller's onResult callback, so it is true only after the interstitial
     * reported a successful load.
     */
    private var adLoaded = false
    private val adState = MutableStateFlow(false)

    companion object {
        // Key under which the caller stores the list position to scroll to; @JvmField exposes it
        // as a plain static field.
        @JvmField
        val argIndexKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting empty keeps the adapters usable before the first example list arrives.
        tipsAdapter = TipsAdapter().apply { items = emptyList() }
        tipsTopAdapter = TipsTopAdapter().apply { items = emptyList() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.fragment_view_pager_more_tips, container, false)
        val tipsRcId = R.id.tips_rc
        // 缺少列表控件时带上资源名抛出
        val tipsRc = ViewFinder.findChildViewById(tipsRcId, view) as RecyclerView?
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(tipsRcId)
            )
        // The root is cast to LinearLayout, so the layout's top element must be one, otherwise a
        // ClassCastException is thrown.
        _binding = GuideFragmentBinding(view as LinearLayout, tipsRc, 2)
        val root = binding.root

        // 初始化ViewModel和参数
        val viewModel by lazy {
            // Scoped to the activity, so every pager page shares one GetMoreExampleViewModel and
            // its example list.
            ViewModelProvider(requireActivity())[GetMoreExampleViewModel::class.java]
        }

        val recyclerView = binding.content as RecyclerView
        val layoutManager = LinearLayoutManager(requireContext())

        /** 从arguments中获取传来的tipsIndex */
        val tipsIndex = arguments?.getInt(argIndexKey, 0)

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed; each emission
        // reassigns items, handlers, layout manager and adapter. With no arguments tipsIndex is
        // null and nothing scrolls; with arguments but no key it scrolls to position 0.
        viewModel.exampleList.observe(viewLifecycleOwner) { examples ->
            tipsAdapter.items = examples
            // All three callbacks open the chat screen with the tapped content and a manual-input
            // flag of 1.
            tipsTopAdapter.contentObserver = { content, _ -> jumpToChatActivity(content, 1) }
            tipsAdapter.onSecondaryClick = { content, _ -> jumpToChatActivity(content, 1) }
            tipsAdapter.onPrimaryClick = { _, content -> jumpToChatActivity(content, 1) }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = tipsAdapter
            tipsIndex?.let { layoutManager.scrollToPosition(it) }
        }

        // VIP users skip the ad entirely, leaving interAd uninitialised.
        if (!MyMMKV.isVip) {
            interAd = InterstitialAdController(
                requireActivity(),
                object : Observer {
                    override fun onClosed() {}

                    // Only the load result is recorded; closing the ad has no effect here.
                    override fun onResult(loaded: Boolean) { adLoaded = loaded }
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            interAd.loadAd()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Opens the destination in clearTask mode with the picture string as its only extra; does
     * nothing while the fragment has no activity.
     */
    fun openActivityWith(picture: String) {
        activity?.let {
            val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            request.withLaunchMode(LaunchMode.clearTask)
            request.withEnterAnim(R.anim.window_ios_in)
            request.withExitAnim(R.anim.window_ios_out)
            request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to picture)
            ButterflyNavigator.open(request, it)
        }
    }

    @Keep
    private fun jumpToChatActivity(msg: String, isManualInput: Int) {
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTop)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 0)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 6)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to msg)
        request.withExtras(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to isManualInput)
        request.open(requireActivity())
            .onEach { }
            .launchIn(lifecycleScope)
    }
}
