/*
 * Hosts the explore list. It inflates the layout by hand, builds the binding around the found
 * recycler view, and wires adapter callbacks to the activity-scoped ExploreViewModel. A mark click
 * sends a copy of the item, with isMark flipped, to collectContent. A content click stores the
 * item in currentContent and emits true on stateFlow. Click codes from clickFlow go to
 * ExploreFragmentCollector in mode 0, which reads currentContent to open the detail screen.
 * currentContent must therefore be set before a matching code arrives.
 */
package com.belralin.chatgptassist.ui.explore.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import adapters.ExploreAdapter
import analytics.AnalyticsLogger
import app.ui.binding.GuideFragmentBinding
import com.blankj.utilcode.util.VibrateUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.ExploreViewModel
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.explore.recycleView.LMRecyclerView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import strings.StringDecoder
import navigation.IntentFactory
import views.ViewFinder
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode

class ExploreViewPageFragment : Fragment(){

    private var _binding: GuideFragmentBinding? = null
    var adapter: ExploreAdapter? = null
    var currentContent:ExploreContent? = null
    /**
     * Scoped to the activity, so fragments of the same activity share one instance. Because it is
     * lazy, it is created on first access, which needs the fragment to be attached.
     */
    val viewModel: ExploreViewModel by lazy { ViewModelProvider(requireActivity())[ExploreViewModel::class.java] }
    /**
     * The last list given to the adapter. ExploreFragmentCollector compares incoming lists against
     * it to skip duplicates.
     */
    var contents: List<ExploreContent>? = null
    companion object{
        @JvmField
        val recycledPool = RecyclerView.RecycledViewPool()
        @JvmField
        val EXTRA_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root:View = inflater.inflate(R.layout.frangment_explore_viewpage_layout, container, false)
        val rvExplore = R.id.rv_explore
        val recyclerView = ViewFinder.findChildViewById(rvExplore, root) as LMRecyclerView?
        if (recyclerView == null) {
            val resourceName = root.resources.getResourceName(rvExplore)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        _binding = GuideFragmentBinding(root as ConstraintLayout, recyclerView, 3)
        adapter = ExploreAdapter(ExploreAdapter.DEFAULT_TYPE)

        _binding!!.recyclerView.apply {
            adapter = this@ExploreViewPageFragment.adapter
        }

        adapter?.onMarkClick = {content->
            if (content != null) {
                lifecycleScope.launch {
                    // A null isMark counts as unmarked. true becomes false, while false or null
                    // becomes true.
                    val copy = content.copy(isMark = when(content.isMark){
                        true -> false
                        false, null -> true
                    })
                    viewModel.collectContent(copy)
                    AnalyticsLogger.logScreenAction(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content.icon
                    )
                }

            }
        }

        adapter?.onContentClick = {content->
            if (content != null) {
                lifecycleScope.launch{
                    // Gives a 1 ms vibration as tap feedback before the state change.
                    VibrateUtils.vibrate(1L)
                    currentContent = content
                    // emit suspends, which is why this runs inside a coroutine.
                    viewModel.stateFlow.emit(true)
                    AnalyticsLogger.logScreenAction(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content.icon
                    )
                }
            }
        }

        // Both collectors use the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { ExploreStateCollector() }
        viewLifecycleOwner.lifecycleScope.launch{
            viewModel.clickFlow.collect(ExploreFragmentCollector(this@ExploreViewPageFragment, 0))
        }
        return _binding?.root
    }


    /**
     * Builds a clear-top request with enter and exit animations and four extras: a fixed string
     * value, the type, the constant 1 and transId. requireContext throws if the fragment is not
     * attached.
     */
    fun navigateToDetail(transId:Int, type:Int) {
        val intent = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.withLaunchMode(LaunchMode.clearTop)
        intent.withEnterAnim(R.anim.window_ios_in)
        intent.withExitAnim(R.anim.window_ios_out)
        intent.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        intent.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type))
        intent.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1))
        intent.withExtras(Pair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), transId))
        ButterflyNavigator.open(intent, requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding reference once the fragment itself is destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The lock is held only while launch runs. Any part of ExploreTypeLoader that runs after
        // its first suspension runs outside the lock. This runs on every resume.
        synchronized(viewModel.lock){
            lifecycleScope.launch { ExploreTypeLoader() }
        }
    }

}
