/*
 * Applies values collected from a flow to an ExploreViewPageFragment, with mode choosing how each
 * value is read. In mode 0 each value is cast to a Number. Codes 0 and 1 open the detail screen
 * for the fragment's currentContent, passing the code as the type, but only while the fragment is
 * visible. Other codes are ignored. In any other mode the value is treated as a list of
 * ExploreContent.
 */
package com.belralin.chatgptassist.ui.explore.pager

import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import kotlinx.coroutines.flow.FlowCollector

class ExploreFragmentCollector(val fragment: ExploreViewPageFragment, val mode: Int) :FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // This cast throws if the flow emits anything other than a Number. For example,
                // 1.0 becomes 1 and takes the type-1 branch.
                val num = (value as Number).toInt()
                when (num) {
                    0 -> {
                        if (!fragment.isVisible) return
                        fragment.currentContent?.let {
                            fragment.navigateToDetail(
                                transId = it.icon,
                                type = 0
                            )
                        }
                    }

                    1 -> {
                        if (!fragment.isVisible) return
                        fragment.currentContent?.let {
                            fragment.navigateToDetail(
                                transId = it.icon,
                                type = 1
                            )
                        }
                    }
                }
            }

            else -> {
                val data = value as List<ExploreContent>
                // The list is compared with the stored one by equality, so re-emitting an equal
                // list does not resubmit it to the adapter.
                if (fragment.contents == null || fragment.contents != data) {
                    fragment.adapter?.submitList(data)
                    // toList stores a separate copy, so later changes to the emitted list cannot
                    // affect the next comparison.
                    fragment.contents = data.toList()
                }
            }
        }
    }
}
