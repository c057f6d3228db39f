/*
 * Builds one flow for modeSeven and one for modeFive, both for the same index, then combines them.
 * The combined flow becomes a StateFlow in viewModelScope, which ViewModelStateCollector (with
 * argument 1) collects. run suspends for that whole collection and returns quietly if building or
 * collecting throws.
 */
package app.chat.flow

import androidx.lifecycle.viewModelScope
import androidx.paging.native_
import com.belralin.chatgptassist.ui.chat.ChatFlowSwitcher
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.k0_2
import kotlinx.coroutines.flow.stateIn

/**
 * 为 modeSeven 与 modeFive 分别创建数据流（无数据源时以 -1 占位），
 * 合并后在 viewModelScope 中转为 StateFlow 并持续收集。
 */
class PictureStateCombiner(
    private val viewModel: ChatPictureViewModel,
    private val index: Int,
) {
    suspend fun run() {
        // Cancellation throws CancellationException, which is an Exception subclass, so a
        // cancelled collection also ends here and run returns normally.
        try {
            val modeSevenSource = viewModel.api.createPagingSource(viewModel.modeSeven, index)
            // A null source does not stop the work; the fallback flow still gives the combination
            // its second input.
            val modeSevenFlow = if (modeSevenSource != null) {
                ChatFlowSwitcher(modeSevenSource, 2)
            } else {
                native_(-1, 2)
            }

            val modeFiveSource = viewModel.api.createPagingSource(viewModel.modeFive, index)
            val modeFiveFlow = if (modeFiveSource != null) {
                ChatFlowSwitcher(modeFiveSource, 2)
            } else {
                native_(-1, 2)
            }

            val combined = i0_2.static__3(modeSevenFlow, modeFiveFlow)
            // Until either upstream flow emits, collectors of the StateFlow see the initial value
            // -1.
            combined.stateIn(
                viewModel.viewModelScope,
                k0_2.if__3(3, 0L),
                -1,
            ).collect(ViewModelStateCollector(viewModel, 1))
        } catch (e: Exception) {
            // 构建或收集失败时直接结束
        }
    }
}
