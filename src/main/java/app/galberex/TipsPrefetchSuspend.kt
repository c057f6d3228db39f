/*
 * Prefetch step that only calls downloadLanguageJsonIfMissing, and GetMoreExampleLoader.load
 * awaits it.
 */
package app.galberex

import com.belralin.chatgptassist.util.download.tipsJson.downloadLanguageJsonIfMissing

internal suspend fun tipsPrefetchSuspend() {
    downloadLanguageJsonIfMissing()
}
