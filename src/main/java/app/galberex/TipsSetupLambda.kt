/*
 * Turns two unrelated setup actions into one single-argument function, and a mode fixed by the
 * constructor picks the behaviour. The generic fields hold different objects depending on which
 * public constructor ran. invoke casts them back to the types that its mode stored. Mode 0 expects
 * a page position and returns Unit. Mode 1 expects a nullable Boolean and returns whatever
 * ChatActivity.onScrollFlagChanged returns.
 */
package app.galberex

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.example.handlers.TipsCategory
import app.example.handlers.TipsDefaultCategory
import app.example.handlers.TipsFourthCategory
import app.example.handlers.TipsSecondCategory
import app.example.handlers.TipsThirdCategory
import app.example.handlers.VipDefaultCategory
import app.example.handlers.VipSecondCategory
import app.providers.Downloader
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.chat.ChatActivity
import com.belralin.chatgptassist.ui.chat.ScrollStateListener
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Mode 0 sets up a tips list of a [ViewPagerGalbeRexFragment] for the selected page;
 * mode 1 forwards a flag change to [ChatActivity].
 */
class TipsSetupLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val target: Any,
    @JvmField val layout: Any,
    @JvmField val extraFlag: Serializable?,
    @JvmField val extraRef: Serializable,
) : Function1<Any?, Any?> {
    /**
     * Builds mode 0: the fragment goes in target, the tip type in extraFlag and the view-model
     * holder in extraRef, which invoke later casts back.
     */
    constructor(
        fragment: ViewPagerGalbeRexFragment,
        recyclerView: RecyclerView,
        layout: LinearLayoutManager,
        tipType: Int?,
        viewModel: Downloader<*>
    ) : this(0, recyclerView, fragment, layout, tipType, viewModel)
    /**
     * Builds mode 1: the adapter becomes target, the activity becomes layout, and the two flags
     * fill extraFlag and extraRef in that order.
     */
    constructor(
        recyclerView: RecyclerView,
        adapter: ScrollStateListener,
        activity: ChatActivity,
        firstFlag: Ref.BooleanRef,
        secondFlag: Ref.BooleanRef
    ) : this(1, recyclerView, adapter, activity, firstFlag, secondFlag)
    /**
     * Any mode other than 0 takes the mode-1 path. There the argument must be a Boolean or null,
     * and in mode 0 it must be an Int or null, or the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val position = arg as Int?
                val fragment = target as ViewPagerGalbeRexFragment
                val layoutManager = layout as LinearLayoutManager
                val viewModel = extraRef as Downloader<*>
                val tipType = extraFlag as Int?
                when (position) {
                    0 -> {
                        (fragment.binding!!.root as LinearLayout).setBackgroundResource(R.drawable.vip_background)
                        recyclerView.adapter = fragment.tipsStore
                        recyclerView.layoutManager = layoutManager
                        // Obtaining the value creates the view model on first use.
                        viewModel.value as GetMoreExampleViewModel
                        // A null tip type counts as 0; for example tipType 1 picks
                        // VipSecondCategory, while 2 or more falls back to VipDefaultCategory.
                        val category: TipsCategory = when (tipType ?: 0) {
                            0 -> VipDefaultCategory
                            1 -> VipSecondCategory
                            else -> VipDefaultCategory
                        }
                        // The block runs only while the fragment's lifecycle is at least STARTED,
                        // and it belongs to the fragment's lifecycle scope.
                        fragment.lifecycleScope.launchWhenStarted(SuspendCallbacks(viewModel, category, fragment, null))
                        // The ?. calls mean that a null tipsStore skips both handler assignments;
                        // this page passes codes 0 and 1 to TipsFragmentAction, and page 1 passes
                        // 2 and 3.
                        fragment.tipsStore?.contentCallback = TipsFragmentAction(fragment, 0)
                        fragment.tipsStore?.contentObserver = TipsFragmentAction(fragment, 1)
                    }
                    1 -> {
                        recyclerView.adapter = fragment.tipsSource
                        recyclerView.layoutManager = layoutManager
                        // Obtaining the value creates the view model on first use.
                        viewModel.value as GetMoreExampleViewModel
                        // Null maps to 0, values 0 to 3 select the four tips categories in order,
                        // and anything else gives TipsDefaultCategory; for example tipType 2 gives
                        // TipsThirdCategory.
                        val category: TipsCategory = when (tipType ?: 0) {
                            0 -> TipsDefaultCategory
                            1 -> TipsSecondCategory
                            2 -> TipsThirdCategory
                            3 -> TipsFourthCategory
                            else -> TipsDefaultCategory
                        }
                        // Passes the same arguments as page 0, but wraps them in LifecycleAction
                        // instead of SuspendCallbacks.
                        fragment.lifecycleScope.launchWhenStarted(LifecycleAction(viewModel, category, fragment, null))
                        fragment.tipsSource.contentCallback = TipsFragmentAction(fragment, 2)
                        fragment.tipsSource.contentObserver = TipsFragmentAction(fragment, 3)
                    }
                }
                return Unit
            }
            else -> {
                // Fields are read back in mode-1 order: extraFlag holds the first flag and
                // extraRef the second, matching the second constructor.
                val secondFlag = extraRef as Ref.BooleanRef
                val value = arg as Boolean?
                val adapter = target as ScrollStateListener
                val firstFlag = extraFlag as Ref.BooleanRef
                // The activity stored in layout is passed along with both flags and the raw
                // Boolean, and that call's result becomes invoke's result.
                return ChatActivity.onScrollFlagChanged(recyclerView, adapter, layout as ChatActivity, firstFlag, secondFlag, value)
            }
        }
    }
}
