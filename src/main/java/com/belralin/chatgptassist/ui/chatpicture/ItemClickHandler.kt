/*
 * Handles an item click. It does nothing if the calling scope is already cancelled. Otherwise it
 * vibrates for 10 ms on the caller's thread, then runs the click generation task on the IO
 * dispatcher and suspends until that task finishes.
 */
package com.belralin.chatgptassist.ui.chatpicture

import com.blankj.utilcode.util.VibrateUtils
import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class ItemClickHandler(
    private val itemData: ItemClickData,
    private val viewModel: ChatPictureViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return

        // 处理触觉反馈
        VibrateUtils.vibrate(10)

        // 在IO线程执行点击任务
        withContext(Dispatchers.IO) { ItemClickGenerationCoroutine(itemData, viewModel).run() }
    }
}
