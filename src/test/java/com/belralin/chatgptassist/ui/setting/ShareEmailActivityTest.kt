/*
 * Checks the feedback mail screen. Submitting builds an ACTION_SENDTO intent with a mailto:
 * address that carries the typed text and a subject from resources. A second tap right after the
 * first starts nothing, and a click on the root view starts nothing either.
 */
package com.belralin.chatgptassist.ui.setting

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.belralin.chatgptassist.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.tap

@RunWith(RobolectricTestRunner::class)
class ShareEmailActivityTest {
    @Test
    fun submitSendsAMailIntentWithTheTextOnceIn300Ms() {
        val activity = Robolectric.buildActivity(ShareEmailActivity::class.java).setup().get()
        assertEquals("Edit Email", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        activity.findViewById<EditText>(R.id.editText)!!.setText("The answers are slow")

        // The tap helper clicks the button; the intent is read back from the activity's shadow.
        tap(activity.findViewById(R.id.button)!!)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("The answers are slow", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(activity.getString(R.string.email_theme), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // This tap falls within 300 ms of the first; because the earlier intent was already
        // popped, null shows that no second mail was started.
        tap(activity.findViewById(R.id.button)!!)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aTapOnTheScreenBesideTheButtonSendsNothing() {
        val activity = Robolectric.buildActivity(ShareEmailActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editText)!!.setText("The answers are slow")
        // Clicks the root layout directly, so only the button's listener could start the mail.
        activity.binding.rootView.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
