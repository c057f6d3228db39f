package compat2

import android.os.Build
import java.util.Locale

/**
 * Utility class for doing relative SDK comparisons.
 */
object SdkVersions {

    @JvmField
    val ZERO = 0

    init {
        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(1000000)
        }
    }

    fun isAtLeastR(): Boolean {
        return Build.VERSION.SDK_INT >= 31 ||
            (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("", Build.VERSION.CODENAME))
    }

    /**
     * Whether the device codename is greater than or equal to the given codename.
     */
    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        // False if the device codename is empty.
        return ("" != buildCodename) &&
            buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
    }

    fun isAtLeastTiramisu(): Boolean {
        return Build.VERSION.SDK_INT >= 33 ||
            (Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME))
    }
}
