/*
 * Tests navigation between the example screens under Robolectric. Tapping an example view in
 * ExampleActivity opens EditActivity with that example's text, and EditActivity's send button
 * opens the chat with a chat type. Each test puts its route into ButterflyCore's shared route
 * table before the screen is built. The started intent is read from Robolectric's shadow of the
 * starting activity, and the first test feeds that intent into the next screen.
 */
package com.belralin.chatgptassist.ui.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExampleActivityTest {
    /** Stands where the chat's hidden route leads. */
    class Chat : Activity()

    /**
     * Walks the view tree depth first, collecting every ExampleTextView in layout order and
     * skipping other leaf views.
     */
    private fun examples(group: ViewGroup): List<ExampleTextView> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is ExampleTextView -> listOf(child)
            is ViewGroup -> examples(child)
            else -> emptyList()
        }
    }

    @Test
    fun anExampleToEditOpensTheEditScreenWithItsText() {
        // The routes are hidden (their keys decode to ""): follow that key to the edit screen.
        ButterflyCore.routes[""] = EditActivity::class.java
        val example = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        // first throws if no example has the "edit" type, which fails the test.
        val toEdit = examples(example.findViewById(android.R.id.content)!!).first { it.jumpMainACType == "edit" }
        toEdit.performClick()

        val opened = shadowOf(example).nextStartedActivity
        assertEquals(EditActivity::class.java.name, opened.component!!.className)
        // Building EditActivity from the captured intent gives it the same extras a real start
        // would.
        val edit = Robolectric.buildActivity(EditActivity::class.java, opened).setup().get()
        assertEquals(toEdit.attachText, edit.findViewById<EditText>(R.id.editText)!!.text.toString())
    }

    @Test
    fun theEditScreenOpensTheChatWithTheChatTypeAndNotItsText() {
        ButterflyCore.routes[""] = Chat::class.java
        // The extra's text is replaced by the typed text before sending, so the check shows which
        // one the chat receives.
        val intent = Intent().putExtra("", "Plan a trip to the sea.")
        val edit = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        edit.findViewById<EditText>(R.id.editText)!!.setText("Plan a trip to the mountains.")
        edit.findViewById<ImageView>(R.id.sendButton)!!.performClick()
        // Idling the main looper lets any start work posted by the click run.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(edit).nextStartedActivity
        assertEquals(Chat::class.java.name, opened.component!!.className)
        // The extra keys are hidden and fall together: the last, the chat type of the editor, holds.
        assertEquals(6, opened.extras!!.getInt(""))
    }
}
