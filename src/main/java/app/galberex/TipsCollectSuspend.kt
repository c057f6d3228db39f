/*
 * Collects the view model's tips flow into a ChatFlowCollector bound to the list adapter and
 * fragment, suspending until the flow ends or is cancelled.
 */
package app.galberex

import app.chat.flow.ChatFlowCollector
import app.tipslist.TipsListAdapter
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel

internal suspend fun tipsCollectSuspend(
    modelLazy: Lazy<GetMoreExampleViewModel>,
    listAdapter: TipsListAdapter,
    fragment: ViewPagerGalbeRexFragment
) {
    modelLazy.value.tipsFlow
        .collect(ChatFlowCollector(2, listAdapter, fragment))
}
