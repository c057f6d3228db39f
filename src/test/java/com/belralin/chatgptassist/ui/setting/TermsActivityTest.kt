/*
 * Checks the two modes of the terms screen. With the subscription flag set, it shows a text view
 * beginning with the first subscription paragraph and hides the WebView. With a URL extra, it
 * shows the WebView and loads that address. Each test builds the activity from its own intent
 * through the full start-up lifecycle.
 */
package com.belralin.chatgptassist.ui.setting

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.belralin.chatgptassist.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest {
    /**
     * Builds the activity with the given intent and runs it through create, start and resume.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(TermsActivity::class.java, intent).setup().get()

    @Test
    fun subscriptionTermsShowTheirTextInsteadOfThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java).putExtra(TermsActivity.IS_SUB, true)
        val terms = start(intent)
        val text = terms.findViewById<TextView>(R.id.text)!!
        assertEquals(View.VISIBLE, text.visibility)
        // startsWith is used because further text follows the first paragraph.
        assertTrue(text.text.startsWith(terms.getString(R.string.sub_text_one)))
        assertEquals(View.GONE, terms.findViewById<WebView>(R.id.webView)!!.visibility)
    }

    @Test
    fun aPageAddressIsLoadedInTheWebView() {
        // The extra keys are hidden (all ""), so the one string given is both title and address.
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java).putExtra(TermsActivity.URL, "file:///terms.html")
        val terms = start(intent)
        val web = terms.findViewById<WebView>(R.id.webView)!!
        assertEquals(View.VISIBLE, web.visibility)
        // The shadow records the URL handed to loadUrl; nothing is fetched.
        assertEquals("file:///terms.html", shadowOf(web).lastLoadedUrl)
    }
}
