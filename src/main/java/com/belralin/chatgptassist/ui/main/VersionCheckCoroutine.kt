/*
 * Waits for updateFlow's first value. It then shows the upgrade dialog only if that value is true,
 * the activity is not paused, UpdateInfo is unchecked, and the latest version is greater than the
 * current one.
 */
package com.belralin.chatgptassist.ui.main

import strings.StringDecoder
import app.imagecache.UpdateInfo
import kotlinx.coroutines.flow.first
import app.rating.UpgradeDialogFragment

// 检测是否有新版本，有则弹出升级弹框
suspend fun VersionCheckCoroutine(activity: MainActivity) {
    if (!UpdateInfo.updateFlow.first()) return
    if (activity.isPause) return
    if (!UpdateInfo.checked) {
        val latestVersion = UpdateInfo.versionInfo?.version ?: return
        val currentVersion = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 逐段比较版本号，各段都相同时段数多者更大
        val latestParts = latestVersion.split(*arrayOf<String>()).map { it.toInt() }
        val currentParts = currentVersion.split(*arrayOf<String>()).map { it.toInt() }
        // The result starts as the segment-count comparison, and the first differing segment
        // overrides it. For example, [1,2,3] vs [1,2] gives 1, and [1,3] vs [1,2,5] also gives 1
        // because 3 > 2.
        var result = latestParts.size.compareTo(currentParts.size)
        for ((latest, current) in latestParts.zip(currentParts)) {
            if (latest != current) {
                result = latest.compareTo(current)
                break
            }
        }
        if (result > 0) {
            // If there is no content for the language, nothing is shown.
            UpdateInfo.contentForLanguage() ?: return
            val dialog = UpgradeDialogFragment()
            dialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
