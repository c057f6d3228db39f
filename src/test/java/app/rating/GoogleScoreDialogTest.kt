/*
 * Shows GoogleScoreDialog in a bare AppCompatActivity and picks five stars with one touch. It
 * checks the texts that rating brings up. Tapping rate then starts an activity whose data is the
 * package name, passes true to onDismissCallback, and stores a show count of 1 in AppPrefs.
 */
package app.rating

import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.belralin.chatgptassist.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleScoreDialogTest {
    /** Shows the dialog, as the chat screen does. */
    class Host : AppCompatActivity()

    @Test
    fun fiveStarsOpenTheStorePageAndDismissReportsAndCounts() {
        /**
         * setup() moves the activity to resumed, so the dialog's fragment transaction can be
         * committed.
         */
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = GoogleScoreDialog()
        var dismissed: Any? = null
        dialog.onDismissCallback = { dismissed = it; Unit }
        dialog.show(host.supportFragmentManager, "score")
        /**
         * show() only queues the transaction. Idling the main looper creates the view, which makes
         * binding non-null.
         */
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding!!
        assertEquals(host.getString(R.string.Best_Review), binding.title.text.toString())

        // A touch right of every star gives five.
        binding.ratePointTable.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10_000f, 1f, 0))
        /**
         * An x of 10,000 px lies past the last star, so the rating is the highest.
         */
        assertEquals(5, dialog.rating)
        assertEquals(host.getString(R.string.Thanks_a_lot), binding.titleText.text.toString())
        assertEquals(host.getString(R.string.Rate_on_Google), binding.rateButton.text.toString())

        binding.rateNowImg.performClick()
        val store = shadowOf(host).nextStartedActivity
        assertEquals(host.packageName, store.dataString)
        /**
         * The callback's argument is kept as Any?, and on this path it must be true.
         */
        assertEquals(true, dismissed)
        /**
         * The count is read with a default of 0, so a value of 1 means this showing was counted
         * once.
         */
        assertEquals(1, AppPrefs.mmkv.decodeInt(AppPrefs.showCountKey, 0))
    }
}
