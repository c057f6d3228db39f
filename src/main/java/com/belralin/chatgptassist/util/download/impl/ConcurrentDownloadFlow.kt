package com.belralin.chatgptassist.util.download.impl

import androidx.paging.B0_2
import androidx.paging.native_
import com.belralin.chatgptassist.ui.chat.ChatFlowSwitcher
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOn

class ConcurrentDownloadFlow(
    private val items: List<String>,
    private val fileName: String,
    private val targetDir: File
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun collectAll(): Flow<Any?> {
        if (items.isEmpty()) return emptyFlow()

        // Between one and three downloads run at once
        val concurrency = items.size.coerceIn(1, 3)

        val sourceFlow = native_ { ParallelCollector(items).collect(this) }

        val downloadBuilder = B0_2(sourceFlow, DownloadFlowBuilder(targetDir, fileName, null), 5)

        require(concurrency > 0) { "Expected positive concurrency level, but had $concurrency" }
        val downloadFlow = if (concurrency == 1) {
            ChatFlowSwitcher(downloadBuilder, 1)
        } else {
            downloadBuilder.flattenMerge(concurrency)
        }

        return downloadFlow.flowOn(Dispatchers.IO)
    }
}
