/*
 * Shows UpgradeDialogFragment for the version kept in UpdateInfo. It checks that the version text
 * is filled in and that dialogShown becomes true. Tapping upgrade must start an activity whose
 * data is the package name, record lastShownTime and dismiss the dialog. UpdateInfo is shared
 * static state, so it is cleared after each test.
 */
package app.rating

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.imagecache.UpdateInfo
import com.belralin.chatgptassist.MyApplication
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.retrofit.dataClass.UpDataVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeDialogFragmentTest {
    /** Shows the dialog, as the main screen's version check does. */
    class Host : AppCompatActivity()

    @After
    fun forgetTheVersion() {
        /**
         * If these were left set, a later test could find the dialog already marked as shown, or
         * with a version it never set.
         */
        UpdateInfo.versionInfo = null
        UpdateInfo.dialogShown = false
    }

    @Test
    fun theNewVersionIsShownAndUpgradeOpensTheStorePage() {
        // The last argument is the version name the dialog shows.
        UpdateInfo.versionInfo = UpDataVersion("1.0", emptyList(), emptyList(), "android", "2.5.0")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The store address is hidden: whatever it is, it ends with the package name.
        val store = Intent("").setData(Uri.parse(host.packageName))
        // Gives the package manager an activity for an intent whose data is the package name, so a
        // lookup for that intent finds a handler.
        shadowOf(host.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        val dialog = UpgradeDialogFragment()
        dialog.show(host.supportFragmentManager, "upgrade")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("2.5.0", view.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        assertTrue(UpdateInfo.dialogShown)

        // Zeroing the time first means the later assertNotEquals can only pass if the click wrote
        // a new value.
        MyApplication.configHolder.lastShownTime = 0L
        view.findViewById<TextView>(R.id.bv_upgrade)!!.performClick()
        assertEquals(host.packageName, shadowOf(host).nextStartedActivity.dataString)
        assertNotEquals(0L, MyApplication.configHolder.lastShownTime)
        // The dismiss is a fragment transaction, so idling lets it run. Either state that is
        // checked means the dialog has gone or is going.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
