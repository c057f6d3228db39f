/*
 * Combines per-item download flows into one flow. ParallelCollector emits the items, and each item
 * is mapped to the flow that buildDownloadFlow returns for the file name and target directory. Up
 * to three of those inner flows are collected at once, with the upstream work running on
 * Dispatchers.IO.
 */
package com.belralin.chatgptassist.util.download.impl

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn

class ConcurrentDownloadFlow(
    private val items: List<String>,
    private val fileName: String,
    private val targetDir: File
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun collectAll(): Flow<Any?> {
        // An empty list gives a flow that completes without emitting anything.
        if (items.isEmpty()) return emptyFlow()

        // Between one and three downloads run at once
        val concurrency = items.size.coerceIn(1, 3)

        val sourceFlow = flow { ParallelCollector(items).collect(this) }

        val downloadBuilder = sourceFlow.map { buildDownloadFlow(fileName, targetDir)(it as String) }

        require(concurrency > 0) { "Expected positive concurrency level, but had $concurrency" }
        // Only a single item gives concurrency 1 and a sequential flatten; two items merge two
        // flows at once, and five items are capped by coerceIn(1, 3) at three.
        val downloadFlow = if (concurrency == 1) {
            downloadBuilder.flattenConcat()
        } else {
            downloadBuilder.flattenMerge(concurrency)
        }

        return downloadFlow.flowOn(Dispatchers.IO)
    }
}
