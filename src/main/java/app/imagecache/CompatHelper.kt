/*
 * Collects unrelated helpers in one class, and its kind value decides what construct and
 * createDigest return: kind 14 gives an ArrayDeque instead of a TreeMap, and kind 8 gives a
 * KeyAgreement instead of a MessageDigest. Instance methods build scheduler settings for each
 * priority, create and shut down a cached thread pool, sync a card's rounded background with its
 * shadow padding, and load pending downloads on the IO dispatcher. The companion opens HTTP GET
 * connections, launches fragments with optional back-stack recording and builds file paths. It
 * also packs minimum and maximum width and height into one Long: makeFixedSize and makeMinWidth
 * both feed packConstraints, which sizes its fields with encodeSizeBits.
 */
package app.imagecache

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import androidx.core.widget.catch__2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.continue__2
import app.backstack.BackStackEntry
import app.backstack.ComponentHolder
import carddrawable.RoundedDrawable
import carddrawable.ShadowMath
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.gson.internal.ObjectConstructor
import compat.VariantHolder
import constraints.ConstraintTables
import disk.cache.CachedResult
import events.Callbacks
import app.holder.Wrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.extras.LookupKey
import navigation.FragmentLauncher
import pathkit.FilePath
import pathkit.TextBuffer
import pathkit.internal.PathParser
import scheduling.PriorityConfig
import scheduling.SchedulerSettings
import shared.SharedResource
import shared.ThreadFactories
import text.SpecialSequence
import timing.TimeSource
import transform.Transformable
import app.chat.messages.DownloadRepository
import zlc.season.butterfly.AgileRequest
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement
import kotlin.math.ceil

open class CompatHelper(val kind: Int) : Wrapper, catch__2, Callbacks, Transformable, LookupKey,
    ObjectConstructor<Any>, SharedResource {

    /**
     * This constructor ignores both arguments and always sets kind to 13, so construct returns a
     * TreeMap and createDigest a MessageDigest.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(13)

    fun isSpecialSequence(s: CharSequence): Boolean = s is SpecialSequence

    /**
     * shutdownExecutor casts what this returns back to ExecutorService, so the two must stay
     * paired.
     */
    override fun createExecutor(): Any =
        Executors.newCachedThreadPool(ThreadFactories.create(""))

    /** 按优先级配置调度间隔与标志 */
    override fun get(): Any {
        val clock = TimeSource(4)
        // Each of the three priorities gets its own config. Only VERY_LOW carries a flag,
        // DEVICE_IDLE, while DEFAULT and HIGHEST get empty flag sets.
        val map = HashMap<Priority, PriorityConfig>()
        val priority = Priority.DEFAULT
        val set: Set<SchedulerConfig.Flag>? = Collections.emptySet()
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        map[priority] = PriorityConfig(30000L, 86400000L, set)
        val priority1 = Priority.HIGHEST
        val set1: Set<SchedulerConfig.Flag>? = Collections.emptySet()
        if (set1 == null) {
            throw NullPointerException("Null flags")
        }
        map[priority1] = PriorityConfig(1000L, 86400000L, set1)
        val priority2 = Priority.VERY_LOW
        if (Collections.emptySet<SchedulerConfig.Flag>() == null) {
            throw NullPointerException("Null flags")
        }
        val flags = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
        val set2: Set<SchedulerConfig.Flag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
        if (set2 == null) {
            throw NullPointerException("Null flags")
        }
        map[priority2] = PriorityConfig(86400000L, 86400000L, set2)
        // Throws if any Priority value has no config, so an added enum constant makes this method
        // fail until it is configured here.
        if (map.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerSettings(clock, map)
    }

    override fun onEvent(code: Int, payload: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            // For codes 6, 7 and 8 the payload must be null or a Throwable, otherwise the cast
            // throws ClassCastException. Other codes do nothing.
            val error = payload as Throwable?
        }
    }

    override fun construct(): Any =
        when (kind) {
            14 -> ArrayDeque<Any>()
            else -> TreeMap<Any, Any>()
        }

    @Throws(NoSuchAlgorithmException::class)
    override fun createDigest(algorithm: String, provider: Provider?): Any =
        when (kind) {
            // A null provider lets the JCA pick the first registered provider that supports the
            // algorithm. Both branches throw NoSuchAlgorithmException when none does.
            8 -> if (provider == null) {
                KeyAgreement.getInstance(algorithm)
            } else {
                KeyAgreement.getInstance(algorithm, provider)
            }
            else -> if (provider == null) {
                MessageDigest.getInstance(algorithm)
            } else {
                MessageDigest.getInstance(algorithm, provider)
            }
        }

    fun updatePadding(holder: VariantHolder, padding: Float) {
        // Both casts throw ClassCastException unless the background is a RoundedDrawable and the
        // card view is a CardView.
        val drawable = holder.background as RoundedDrawable
        val cardView = holder.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // Bounds are recomputed and the drawable redrawn only when the padding or one of the two
        // card flags has changed.
        if (padding != drawable.padding || drawable.insetForPadding != useCompatPadding
            || drawable.insetForRadius != preventCornerOverlap
        ) {
            drawable.padding = padding
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
        } else {
            // Reads the background again after the update, so the padding just stored serves as
            // elevation. Each side is rounded up, for example 4.2 becomes 5.
            val current = holder.background as RoundedDrawable
            val elevation = current.padding
            val radius = current.radius
            val horizontal = ceil(
                ShadowMath.horizontalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            val vertical = ceil(
                ShadowMath.verticalPadding(elevation, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            holder.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun shutdownExecutor(executor: Any) {
        (executor as ExecutorService).shutdown()
    }

    suspend fun awaitPendingList(): List<*> {
        // The lazy value is read at once, so each call creates a new DownloadRepository.
        val repository = lazy { DownloadRepository() }.value
        // The lookup runs on Dispatchers.IO, and a null result becomes an empty list.
        return withContext(Dispatchers.IO) {
            repository.getPendingList()
        } ?: emptyList<Any>()
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlString: String): CachedResult {
            // The cast throws ClassCastException for non-HTTP schemes, and connect throws
            // IOException when the host cannot be reached.
            val conn = URL(urlString).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return CachedResult(conn, 2)
        }

        @JvmStatic
        fun openWithBackStack(
            activity: FragmentActivity,
            backStackEntryManager: ComponentHolder,
            request: AgileRequest
        ): continue__2? {
            // The back-stack entry is added only when request.public__3 is true, and before the
            // launch. The launch happens either way and its result is returned unchanged.
            if (request.public__3) {
                backStackEntryManager.addEntry(
                    activity,
                    BackStackEntry(request)
                )
            }
            return FragmentLauncher.launch(activity, request)
        }

        @JvmStatic
        fun makeFixedSize(width: Int, height: Int): Long {
            // Minimum equals maximum on both axes, so exactly one size is allowed. For example,
            // 100 by 50 packs width 100..100 and height 50..50.
            require(width >= 0 && height >= 0) {
                "width($width) and height($height) must be >= 0"
            }
            return packConstraints(minWidth = width, maxWidth = width,
                minHeight = height, maxHeight = height)
        }

        @JvmStatic
        fun makeMinWidth(minWidth: Int): Long {
            require(minWidth >= 0) {
                "width($minWidth) must be >= 0"
            }
            // Width is pinned to minWidth while height stays open from 0 to Int.MAX_VALUE, which
            // packConstraints stores as the unbounded case.
            return packConstraints(minWidth = minWidth, maxWidth = minWidth,
                minHeight = 0, maxHeight = Int.MAX_VALUE)
        }

        @JvmStatic
        fun fromString(s: String, safe: Boolean): FilePath {
            val buffer = TextBuffer()
            buffer.writeText(s)
            return PathParser.toPath(buffer, safe)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath =
            fromString(file.toString(), safe = false)

        @JvmStatic
        fun encodeSizeBits(size: Int): Int = when {
            // Each bound is exclusive: 8190 gets 13 bits but 8191 gets 15. Negative sizes fall
            // into the first case, and sizes of 0x3FFFF or more throw.
            size < 0x1FFF    -> 0x000D     // 13
            size < 0x7FFF    -> 0x000F     // 15
            size < 0xFFFF    -> 0x0010     // 16
            size < 0x3FFFF   -> 0x0012     // 18
            else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }

        /** 按位打包：最大宽度、宽度位数类型、最小宽度、最小高度、最大高度 */
        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // An unbounded maximum is measured by its minimum, so only finite values decide the
            // field widths.
            val finalMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = encodeSizeBits(finalMaxHeight)

            val finalMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = encodeSizeBits(finalMaxWidth)

            // Two 13-bit sizes pass with 26 bits, but a width and a height that each need 18 bits
            // total 36 and throw.
            require(heightBits + widthBits <= 31) {
                "Can't represent a width of $finalMaxWidth and height of $finalMaxHeight in Constraints"
            }

            // Turns the width field's bit count into the two-bit type stored in the lowest bits,
            // and this type also selects the height offset.
            val typeInt = when (widthBits) {
                13   -> 3
                15   -> 2
                16   -> 0
                18   -> 1
                else -> error("Should only have the provided constants.")
            }

            // Maxima are stored plus one so that 0 can mean Int.MAX_VALUE. Handling that case
            // first keeps maxWidth + 1 from overflowing.
            val typeLong =
                if (maxWidth == Int.MAX_VALUE) 0L
                else (maxWidth + 1).toLong()
            val typeLongHeight =
                if (maxHeight == Int.MAX_VALUE) 0L
                else (maxHeight + 1).toLong()

            val shift = ConstraintTables.heightOffsets[typeInt]

            // Traced for makeFixedSize(100, 50): both sizes need 13 bits and typeInt is 3, so the
            // result ORs 101 shl 33, 3, 100 shl 2, 50 shl heightOffsets[3] and 51 shl
            // (heightOffsets[3] + 31).
            return (typeLong shl 33) or
                    (typeInt.toLong() or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl shift) or
                    (typeLongHeight shl (shift + 31))
        }
    }
}
