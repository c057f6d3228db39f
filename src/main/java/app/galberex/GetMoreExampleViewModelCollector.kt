/*
 * Collects the pending examples flow of the view model held by the Downloader and hands each
 * emitted value to a ChatFlowCollector built with the scope helper and fragment. This suspends for
 * as long as the flow is collected.
 */
package app.galberex

import app.chat.flow.ChatFlowCollector
import app.example.handlers.SqliteHelperBase
import app.widget.CompatHelper
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import app.download.Downloader

suspend fun GetMoreExampleViewModelCollector(
    viewModelHolder: Downloader,
    coroutineScope: SqliteHelperBase,
    fragment: ViewPagerGalbeRexFragment,
) {
    val sharedLimiter: CompatHelper = ViewPagerGalbeRexFragment.sharedLimiter
    (viewModelHolder.value as GetMoreExampleViewModel).pendingExamples
        .collect(ChatFlowCollector(3, coroutineScope, fragment))
}
