/*
 * Holds the explore screen's types and cards in memory and converts them to and from ExploreData
 * JSON. saveExploreData rebuilds exploreTypes from parsed data: cards of types at positions other
 * than 0 and 1 are also added to the position-1 type, and the first type is selected.
 * createExploreData does the reverse, dropping position-1 cards and selection flags. It returns
 * null until a save has set version and country. The cache file lives in the app's files
 * directory, and the language asset name falls back to a default.
 */
package app.explore

import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.explore.data.ExploreData
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import com.belralin.chatgptassist.util.CatchExceptionType
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

object ExploreRepository {

    var hasLoaded = false
    /**
     * Holds the last snapshot built by createExploreData; clearImageCache empties it.
     */
    var cachedContents: MutableList<ExploreType> = CopyOnWriteArrayList<ExploreType>()
    var exploreTypes: MutableList<ExploreType> = ArrayList()
    val statusFlow = MutableStateFlow(0)
    var version:String? = null
    var country:String? = null
    val gson = Gson()
    /**
     * Lets waitForCacheChange run its block only on its first call in the process.
     */
    var firstRun = true

    val types get() = exploreTypes
    val statusText get() = exploreTypes.toString()

    fun findContent(icon: Int) = findContentByIcon(icon)

    fun getAppLanguage() = getLanguageCode()

    /** Writes the current types (favourites included) to [file] as the explore JSON. */
    fun copyFileToCache(file: File) = runCatching {
        // A null snapshot (version or country unset) writes nothing and still yields success; only
        // exceptions such as IO errors become a failure.
        createExploreData()?.let { file.writeText(gson.toJson(it)) }
    }

    /** The explore data that ships with the app, from its assets. */
    suspend fun trimCache(): Result<ExploreData> = CachedExploreLoader()()

    fun findContentByIcon(icon: Int): ExploreContent? {
        // Types and cards are searched in list order, so when an icon appears more than once, as
        // the position-1 copies do, the first match wins.
        return exploreTypes.asSequence()
            .mapNotNull { it.typeContent }
            .flatMap { it }
            .firstOrNull { it.icon == icon }
    }

    fun saveExploreData(data: ExploreData?): Result<Boolean> {
        if (data == null) {
            return Result.failure(Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }

        val operation = runCatching {
            version = data.version
            country = data.country

            val favoriteContents = mutableListOf<ExploreContent>()

            // Cleared in place before rebuilding, so an exception in the mapping below leaves
            // exploreTypes empty.
            exploreTypes.clear()
            // Copy each type's contents; contents of positions other than 0 and 1 are also collected for position 1.
            val normalizedTypes = data.data.map { type ->
                val contents = mutableListOf<ExploreContent>()
                type.typeContent?.forEach { item ->
                    contents += item
                    if (type.position != 0 && type.position != 1) {
                        favoriteContents += item
                    }
                }
                ExploreType(
                    isClick = type.isClick,
                    position = type.position,
                    typeName = type.typeName,
                    typeContent = contents
                )
            }
            exploreTypes.addAll(normalizedTypes)

            // Example: types at positions 0, 1, 2 and 3 with two cards each leave position 1 with
            // six cards, its own two plus the four from positions 2 and 3.
            exploreTypes.forEach {
                if (it.position == 1){
                    favoriteContents.forEach {
                        content -> it.typeContent?.add(content)
                    }
                }
            }

            // sortedBy makes a new list, so the entry marked selected next is the one with the
            // lowest position.
            exploreTypes = exploreTypes.sortedBy { it.position }.toMutableList()

            // 设置第一个为选中
            exploreTypes.firstOrNull()?.isClick = true
            // This return exits saveExploreData from inside the inline runCatching, so an empty
            // type list fails without being logged.
            if (exploreTypes.isEmpty()) {
                return Result.failure(Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }

        // An exception while rebuilding is logged to analytics as a JSON exception with its cause
        // and then returned as a failure.
        operation.onFailure { throwable ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            throwable.cause.toString()
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.JSON_EXCEPTION,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + throwable.cause
            )
            return Result.failure(Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }

        return Result.success(true)
    }

    /**
     * Uses AppContextHolder's context, falling back to blankj's Utils application when none is
     * set.
     */
    fun getCacheFile() = File((AppContextHolder.context ?: Utils.getApp()).filesDir, cacheFileName)

    fun createExploreData():ExploreData? {
        cachedContents.clear()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Thread.currentThread().name
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        Thread.currentThread().id
        // Without both version and country no snapshot is built, and cachedContents stays empty
        // after the clear above.
        val versionValue = version ?: return null
        val countryValue = country ?: return null
        // 把 typeContent 里不合适的内容替换
        cachedContents = exploreTypes.map {
            val copy = it.copy()
            // The position-1 type is stored without cards because saveExploreData rebuilds them
            // from the other types on load; the selection flag is cleared on every copy.
            if (copy.position == 1) {
                copy.typeContent = null
            }
            copy.isClick = null
            copy
        }.toMutableList()

        return ExploreData(data = cachedContents, version = versionValue, country = countryValue)
    }

    /**
     * Decoded once, when the object is initialised.
     */
    val cacheFileName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    suspend fun refreshImageCache() = withContext(Dispatchers.IO) {
        // Exceptions from createExploreData end up in the Result instead of propagating.
        runCatching { createExploreData() }
    }

    suspend fun reloadExploreData() = withContext(Dispatchers.IO) {
        // Feeds the current snapshot back through saveExploreData, so a null snapshot gives a
        // failure.
        saveExploreData(createExploreData())
    }

    suspend fun clearImageCache() {
        withContext(Dispatchers.IO) {
            cachedContents.clear()
        }
    }

    suspend fun trimCache(cacheFile: File) = withContext(Dispatchers.IO) {
        // The Result only says whether the file exists; nothing is read or removed.
        runCatching { cacheFile.exists() }
    }

    /**
     * Only the first call runs ifBlock. It then waits one second and compares the cache file's
     * modification time, clearing cachedContents at once if unchanged or after one more second if
     * the file was written. A missing file reads 0 both times and counts as unchanged.
     */
    suspend fun waitForCacheChange(ifBlock: ()-> Unit) {
        if (!firstRun) {
            return
        }
        // Set before ifBlock runs, so a call made from inside the block returns early.
        firstRun = false
        ifBlock()
        val initialModified = getCacheFile().lastModified()
        delay(1000)
        if (getCacheFile().lastModified() <= initialModified) {
            clearImageCache()
            return
        }
        delay(1000)
        clearImageCache()
    }

    fun getLanguageCode(): String {
        val locale = LanguageUtils.getAppliedLanguage()
        // With no applied locale, a decoded default language goes into the asset name.
        val lang = locale?.language ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fileName = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lang +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val defaultFileName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        return try {
            val context = AppContextHolder.context ?: Utils.getApp()
            // assets.list with an empty path lists the top-level asset entries. The localized name
            // is used only if it is among them; otherwise, and on IOException, the default name is
            // returned.
            val files = context.assets.list("")
            if (files != null && fileName in files) fileName else defaultFileName
        } catch (e: IOException) {
            defaultFileName
        }
    }
}
