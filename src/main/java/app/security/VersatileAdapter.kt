/*
 * Implements many unrelated interfaces in one class. defaultType chooses what construct and
 * createAlgorithmInstance produce, while most other overrides return a fixed value or do nothing.
 * The companion holds two static instance slots and two stateless helpers: piecewise linear
 * interpolation over a lookup table, and a check on the last segment of an archive path.
 * provideSummary reads a ListPreference entry, and refresh starts a purchase query.
 */
package app.security

import android.content.pm.SigningInfo
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import app.billing.BillingReadyListener
import app.billing.SubscriptionManager
import callback.Callbacks
import com.google.android.gms.common.internal.zas
import com.google.gson.internal.ObjectConstructor
import crypto.EngineFactory
import filter.FilterState
import java.io.Serializable
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.goto__2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import listeners.Listener2
import okio.ByteString
import path.CanonicalPath
import transform.Transformable
import zip.extra.PathConstants
import zip.extra.PathHolder

open class VersatileAdapter : BillingReadyListener, Callbacks, Transformable, goto__2, EngineFactory,
  Preference.SummaryProvider<Preference>, zas, ObjectConstructor<Any>, Listener2 {
  /**
   * Read by construct and createAlgorithmInstance; the packageName constructor always sets it to
   * 23.
   */
  @JvmField
  val defaultType: Int

  constructor(defaultType: Int) {
    this.defaultType = defaultType
  }

  constructor(packageName: String, signingInfo: SigningInfo) {
    defaultType = 23
    // An empty packageName throws IllegalArgumentException.
    require(packageName.isNotEmpty()) { "packageName must not be empty" }
  }

  companion object {
    @JvmField
    var alternateInstance: VersatileAdapter? = null

    @JvmField
    var defaultInstance: VersatileAdapter? = null

    /**
     * Piecewise linear interpolation of [value] over the sorted [values] table,
     * mapping to the matching [times]; beyond the last point the last ratio is used.
     */
    @JvmStatic
    fun interpolateValue(
      value: Float,
      values: FloatArray,
      times: FloatArray,
    ): Float {
      val absValue = abs(value)
      val sign = Math.signum(value)
      // binarySearch needs values sorted ascending and the same length as times. A miss returns
      // -(insertion point) - 1, which the next line turns back into the insertion point.
      val i = Arrays.binarySearch(values, absValue)
      if (i >= 0) {
        return sign * times[i]
      }
      val j = -i - 1
      // Past the last point, the result is the last ratio times the signed value. With values
      // [1,2,4], times [10,20,30] and value 5, the insertion point is 3, so the result is 30 / 4 *
      // 5 = 37.5.
      if (j - 1 >= values.size - 1) {
        val last = values.size - 1
        val xn = values[last]
        val yn = times[last]
        return if (xn == 0f) 0f else yn / xn * value
      }

      val xn: Float
      val xn1: Float
      var yn: Float
      var yn1: Float

      // Below the first point, the segment starts at (0, 0): with the same table, value 0.5 gives
      // gamma 0.5 and result 5.
      if (j - 1 == -1) {
        xn1 = values[0]
        yn1 = times[0]
        yn = 0f
        xn = yn
      } else {
        xn = values[j - 1]
        xn1 = values[j]
        yn = times[j - 1]
        yn1 = times[j]
      }

      // Between points, the result is interpolated and then given the input's sign. Value -3 falls
      // between 2 and 4, so gamma = (3 - 2) / 2 = 0.5 and the result is -(20 + 0.5 * 10) = -25. An
      // exact hit such as 2 returns 20 directly.
      val gamma = if (xn == xn1) 0f else (absValue - xn) / (xn1 - xn)
      return sign * (yn + min(1f, max(0f, gamma)) * (yn1 - yn))
    }

    /** Returns true unless the last name segment of [entryName] ends with ".class". */
    @JvmStatic
    fun isNotClassFile(entryName: CanonicalPath): Boolean {
      // Touches the holder's root path before reading the entry name.
      PathHolder.ROOT
      var fileName = entryName.bytes
      // The name is cut after the last SEPARATOR, or after the last ALT_SEPARATOR when there is no
      // SEPARATOR.
      var separatorIndex = fileName.lastIndexOf(PathConstants.SEPARATOR)
      if (separatorIndex == -1) {
        separatorIndex = fileName.lastIndexOf(PathConstants.ALT_SEPARATOR)
      }
      if (separatorIndex != -1) {
        fileName = fileName.substring(separatorIndex + 1)
      } else if (entryName.getParent() != null && fileName.size == 2) {
        fileName = ByteString.EMPTY
      }

      // The comparison ignores case, so Foo.CLASS also counts as a class file and yields false.
      return !fileName.utf8().endsWith(".class", ignoreCase = true)
    }
  }

  override fun getDefaultScale(): Float {
    return 1f
  }

  override fun isEmpty(): Boolean {
    return true
  }

  override fun onChange(t: Int, u: Serializable) {
  }

  override fun checkValue(fl: Float): Boolean {
    throw IllegalStateException("not implemented")
  }

  override fun accepts(checkValue: Float): Boolean {
    return false
  }

  override fun provideSummary(preference: Preference): CharSequence? {
    val listPreference = preference as ListPreference
    val entry: CharSequence? = listPreference.entry
    // A null or empty entry shows the not_set string from the preference's context.
    return if (TextUtils.isEmpty(entry)) {
      listPreference.context.getString(R.string.not_set)
    } else {
      entry
    }
  }

  override fun reset() {
  }

  open fun isCustomType(): Boolean {
    return this is SpringAnimation
  }

  override fun construct(): Any {
    return when (defaultType) {
      // Any defaultType other than 14 gets a ConcurrentHashMap.
      14 -> LinkedHashSet<Any>()
      else -> ConcurrentHashMap<Any, Any>()
    }
  }

  open fun applyTo(lower: Float, upper: Float, scale: Float, result: Throwsable) {
    result.update(lower, 0f)
  }

  override fun getMinValue(): Float {
    return 0f
  }

  override fun createFilter(): FilterState {
    throw IllegalStateException("not implemented")
  }

  @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
  override fun createAlgorithmInstance(algorithm: String, provider: Provider?): Any {
    // 8 selects Cipher and every other value selects Mac. With a null provider the default lookup
    // is used, and an unknown algorithm throws NoSuchAlgorithmException.
    return when (defaultType) {
      8 -> provider
        ?.let { Cipher.getInstance(algorithm, it) }
        ?: Cipher.getInstance(algorithm)
      else -> provider
        ?.let { Mac.getInstance(algorithm, it) }
        ?: Mac.getInstance(algorithm)
    }
  }

  override fun refresh() {
    SubscriptionManager.queryPurchases()
  }
}
