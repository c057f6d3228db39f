/*
 * Refreshes the stored explore data and reports the outcome on the repository's status flow: 1
 * after a successful save, -1 after any failure. Without a cache file, the trimmed cache is saved
 * directly. Otherwise the download is compared with the local file for the app language. When the
 * country differs, the local data is kept instead, with its position-0 category rebuilt from icons
 * it already featured plus icons the download marks, and that result is saved.
 */
package app.explore

import app.billing.DefaultValueSupplier
import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.ui.explore.data.ExploreData
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import strings.StringDecoder

class ExploreRefreshTask {

    suspend operator fun invoke() {
        // With no cache file, the result of trimCache is saved and the method returns before any
        // download or merge.
        if (!ExploreRepository.getCacheFile().exists()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val trimCache = ExploreRepository.trimCache()
            ExploreRepository.hasLoaded = true
            if (trimCache.isSuccess) {
                val save = ExploreRepository.saveExploreData(trimCache.getOrNull())
                when {
                    save.isFailure -> {
                        ExploreRepository.statusFlow.emit(-1)
                    }

                    save.isSuccess -> {
                        ExploreRepository.statusFlow.emit(1)
                    }
                }
            } else if (trimCache.isFailure) {
                ExploreRepository.statusFlow.emit(-1)
            }
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        val downloadResult = ExploreRepository.refreshImageCache()
        if (downloadResult.isSuccess) {
            var newData = downloadResult.getOrNull()
            val context = AppContextHolder.application ?: Utils.getApp()
            val fileResult = FileContentReader.readText(context, ExploreRepository.getAppLanguage())
            if (!fileResult.isSuccess) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExploreRepository.getAppLanguage()
            } else {
                val oldData = try {
                    GsonBuilder().create().fromJson(fileResult.getOrNull(), ExploreData::class.java)
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } catch (e: Throwable) {
                    null
                }

                if (oldData == null || newData?.country == oldData.country) {
                    // Country hasn't changed (or no readable local data): the downloaded data is kept as is
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ExploreRepository.hasLoaded = true

                    // These are the icons the download marks. In the union below, preferred icons
                    // come first: preferred {c} and marked {a, b} give {c, a, b}.
                    val allMarkedIcons = newData?.data?.flatMap { it.typeContent ?: emptyList() }
                        ?.filter { it.isMark == true }
                        ?.map { it.icon }
                        ?.toSet() ?: emptySet()

                    val preferredIcons = oldData?.data
                        ?.filter { it.position == 0 }
                        ?.flatMap { it.typeContent ?: emptyList() }
                        ?.map { it.icon }
                        ?.toSet() ?: emptySet()

                    // Copies the download's marks onto matching local items. Marks are only set
                    // here, never cleared.
                    oldData?.data?.flatMap { it.typeContent ?: emptyList() }
                        ?.forEach { if (it.icon in allMarkedIcons) it.isMark = true }

                    val combinedIcons = preferredIcons.union(allMarkedIcons)

                    // Each icon maps to its first local item, and icons found only in the download
                    // are dropped. If b is missing locally, the example above yields [c, a].
                    val newFeatured = combinedIcons.mapNotNull { icon ->
                        oldData?.data?.asSequence()?.flatMap { it.typeContent ?: emptyList() }
                            ?.firstOrNull { it.icon == icon }
                    }

                    // The default category is only created when it is accessed, which happens only
                    // when a featured category must be added.
                    val featuredCategory = lazy(DefaultValueSupplier(22))

                    val existingPosition = oldData?.data?.find { it.position == 0 }
                    // A category is added only when something would go into it, so an empty
                    // featured list leaves the data without one.
                    if (existingPosition == null && newFeatured.isNotEmpty() && oldData != null) {
                        oldData.data?.add(featuredCategory.value as ExploreType)
                    }

                    // Clearing before adding replaces the featured items in place instead of
                    // appending to them.
                    oldData?.data?.find { it.position == 0 }?.let {
                        it.typeContent?.clear()
                        it.typeContent?.addAll(newFeatured)
                    }

                    // The merged local data is what gets saved, so the download itself is
                    // discarded here.
                    newData = oldData
                }
            }

            // This save is also reached when the local file cannot be read, and then the download
            // is saved unchanged.
            val save = ExploreRepository.saveExploreData(newData)
            when {
                save.isFailure -> {
                    ExploreRepository.statusFlow.emit(-1)
                }

                save.isSuccess -> {
                    ExploreRepository.statusFlow.emit(1)
                }
            }
        } else if (downloadResult.isFailure) {
            ExploreRepository.statusFlow.emit(-1)
        }
    }
}
