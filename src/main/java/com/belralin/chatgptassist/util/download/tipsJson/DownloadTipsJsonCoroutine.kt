/*
 * Downloads a tips JSON file into the no-backup storage directory, one download at a time.
 * download holds SharedMutex.mutex, runs the flow from downloadJsonImpl on the IO dispatcher and
 * waits for its first value. Any exception on that path is caught into the Result, reported to
 * AnalyticsLogger and returned, not rethrown.
 */
package com.belralin.chatgptassist.util.download.tipsJson

import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.download.impl.downloadJsonBlock
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.withLock
import storage.StoragePaths
import util.SharedMutex
import strings.StringDecoder

class DownloadTipsJsonCoroutine(
    private val url: String, private val fileName: String
) {
    suspend fun download(): Result<Boolean> {
        // The lock covers both the download and the logging, so other code that locks
        // SharedMutex.mutex waits until this whole call ends.
        return SharedMutex.mutex.withLock {
            val mRes = runCatching {
                val jsonDir = StoragePaths.noBackupDir.value
                // first() suspends until the flow emits once and then cancels it; if the flow
                // completes without emitting, first() throws NoSuchElementException, which
                // runCatching turns into a failed Result.
                val b = downloadJsonImpl(
                    jsonUrl = url, targetDir = jsonDir, jsonFileName = fileName
                ).flowOn(Dispatchers.IO).first()
                b
            }

            // 检查 mRes 中的异常
            mRes.exceptionOrNull()?.let {
                AnalyticsLogger.logActivityException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }

            // After logging, the failed Result is returned unchanged, so the caller sees the same
            // exception.
            mRes
        }
    }

}

/** The tips JSON at [jsonUrl], saved as [jsonFileName] in [targetDir]; true once it is saved. */
fun downloadJsonImpl(jsonUrl: String, targetDir: File, jsonFileName: String): Flow<Boolean> =
    channelFlow { downloadJsonBlock(jsonUrl, targetDir, jsonFileName) }
