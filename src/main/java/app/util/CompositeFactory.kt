/*
 * Implements eleven interfaces in one class, with an integer variant code choosing behaviour where
 * methods differ. Most members are fixed answers or no-ops: a reward of amount 1 with an empty
 * type, builders that return themselves, cache and lifecycle callbacks that do nothing, and a
 * clock that reads elapsed real time. The variant matters only in construct, which picks a list or
 * a linked map, and in newInstance, which picks a KeyFactory or a Signature. The companion builds
 * size-bounded LRU caches and holds an optional shared instance.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidComposeView
import app.cache.CacheEntry
import app.cache.MemoryCacheEvictionListener
import app.example.handlers.MainCategory
import app.extras.LookupKey
import blocks.BlockFunction
import coil.memory.MemoryCache
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.internal.ObjectConstructor
import config.ConfigBuilder
import app.hash.StripedLongCounter
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import lru.LruCacheImpl
import mapping.ObjectMapper
import providers.ClockProvider
import sizing.SizeCalculator
import sqlite.HelperFactory
import sqlite.SqliteOpenHelper
import sqliteconfig.DatabaseConfiguration
import sqliteimpl.DatabaseOpener
import timing.ClockSource
import timing.ResetStateContinuation
import transform.Transformable

open class CompositeFactory(
    // Selects which variant of the shared implementations below is used.
    @JvmField val enumval: Int
) : ObjectMapper, ResetStateContinuation,
    MemoryCacheEvictionListener, Transformable, LookupKey, ClockSource,
    ObjectConstructor<Any>, HelperFactory, ClockProvider, ConfigBuilder, RewardItem {

    /**
     * Callers passing a Compose view get variant 18, and the view itself is not kept.
     */
    constructor(view: AndroidComposeView) : this(18)

    /**
     * Callers passing a block get variant 22, and the block is not kept. Both 18 and 22 fall
     * through to the else branches in construct and newInstance.
     */
    constructor(block: BlockFunction) : this(22)

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    /**
     * Each call returns a new counter, so callers never share one.
     */
    override fun get(): Any {
        return StripedLongCounter()
    }

    /**
     * Throws ClassCastException unless the argument is an AtomicLong, and a null also fails the
     * cast. Otherwise it returns the current value, boxed as Any.
     */
    override fun apply(view: Any?): Any {
        return (view as AtomicLong).get()
    }

    override fun trim(trimMemoryLevel: Int) {
    }

    override fun withFlag(flag: Boolean): ConfigBuilder {
        return this
    }

    /**
     * Throws NameNotFoundException when the package isn't installed. The signatures array may be
     * null, which is why the return type is nullable.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun destroy() {
    }

    /**
     * Counts from boot, including deep sleep, so changes to the wall clock don't affect it.
     */
    override fun now(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun draw(canvas: Canvas): Boolean {
        return true
    }

    override fun reset() {
    }

    override fun executorFor(key: MemoryCache.Key): CacheEntry? {
        return null
    }

    override fun withoutFlag(flag: Boolean): ConfigBuilder {
        return this
    }

    /**
     * Each configuration field is cast to the type the opener expects. Nulls pass through, but a
     * value of any other type throws ClassCastException.
     */
    override fun createDatabase(configuration: DatabaseConfiguration): SqliteOpenHelper {
        return DatabaseOpener(
            configuration.payload as Context?,
            configuration.slots as String?,
            configuration.target as MainCategory?,
            configuration.closed
        )
    }

    override fun onEntryRemoved(
        key: MemoryCache.Key,
        mapTransformer: Bitmap,
        extras: Map<Any, Any?>,
        position: Int
    ) {
    }

    /**
     * Variant 14 gets an empty ArrayList. Every other code, including 18 and 22, gets an empty
     * LinkedHashMap, which keeps insertion order.
     */
    override fun construct(): Any {
        return when (enumval) {
            14 -> ArrayList<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Variant 8 yields a KeyFactory and any other code yields a Signature. With a null provider,
     * the installed providers are searched; otherwise only the given provider is asked. Either
     * way, NoSuchAlgorithmException is thrown when the algorithm isn't available.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun newInstance(algorithm: String, provider: Provider?): Any {
        return when (enumval) {
            8 -> when (provider) {
                null -> KeyFactory.getInstance(algorithm)
                else -> KeyFactory.getInstance(algorithm, provider)
            }

            else -> when (provider) {
                null -> java.security.Signature.getInstance(algorithm)
                else -> java.security.Signature.getInstance(algorithm, provider)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createCache(maxCacheSize: Int): LruCacheImpl<Any, Any> {
            val MB: Int = 1024 * 1024
            // Clamps the requested size into the range 4096 to 1 MiB. A request of 100 gives 4096,
            // 50,000 stays 50,000, and 2,000,000 gives 1,048,576. Negative requests also end up at
            // 4096.
            val cacheSize: Int = minOf(
                MB, // Maximum cache size
                maxOf(
                    4096, // Minimum cache size
                    maxCacheSize
                )
            )
            return LruCacheImpl<Any, Any>(SizeCalculator(), cacheSize)
        }

        /**
         * Shared slot that starts as null, so readers must handle the null case.
         */
        @JvmField
        var instance: CompositeFactory? = null
    }
}
