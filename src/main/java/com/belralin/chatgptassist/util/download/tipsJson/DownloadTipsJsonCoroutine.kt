package com.belralin.chatgptassist.util.download.tipsJson

import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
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
        return SharedMutex.mutex.withLock {
            val mRes = runCatching {
                val jsonDir = StoragePaths.noBackupDir.value
                val b = downloadJsonImpl(
                    jsonUrl = url, targetDir = jsonDir, jsonFileName = fileName
                ).flowOn(Dispatchers.IO).first()
                b
            }

            // 检查 mRes 中的异常
            mRes.exceptionOrNull()?.let {
                AnalyticsLogger.logCase(
                    StringDecoder.decode(
                        base64 = byteArrayOf(),
                        xorKey = byteArrayOf()
                    ),
                    StringDecoder.decode(
                        base64 = byteArrayOf(),
                        xorKey = byteArrayOf()
                    )
                )
            }

            mRes
        }
    }

}
