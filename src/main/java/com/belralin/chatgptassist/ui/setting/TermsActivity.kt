/*
 * Shows one of three bodies, chosen by intent extras keyed by the companion constants: joined
 * subscription text in the text view, an inflated content-policy layout in the frame container, or
 * a JavaScript-enabled WebView loading the given URL. inflateBinding requires all four views, and
 * onCreate sets the toolbar title and a navigation listener that logs and finishes. Back presses
 * step through WebView history before closing.
 */
package com.belralin.chatgptassist.ui.setting

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ChatExampleBinding
import app.ui.binding.ChatLayoutBinding
import app.ui.binding.WebBinding
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseActivitys
import resource.stringRes
import strings.StringDecoder
import views.ViewFinder
import zlc.season.butterfly.annotation.Agile

@Agile
class TermsActivity : BaseActivitys<WebBinding>() {
    /**
     * These keys must match the extras the launching code puts on the intent; onCreate reads the
     * title and URL as strings and the other two as booleans.
     */
    companion object {
        @JvmField
        val TITLE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val URL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val IS_SUB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val IS_CONTENT_POLICY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    override fun onPause() {
        super.onPause()
    }
    override fun inflateBinding(inflater: LayoutInflater): WebBinding {
        val view = inflater.inflate(R.layout.activity_terms, null, false)
        // id tracks the last required view searched, so a missing fl_include, text,
        // toolbar_include or webView is named in the thrown message; unlike the email screen, the
        // toolbar include is required here.
        var id = R.id.fl_include
        val container = ViewFinder.findChildViewById(id, view) as FrameLayout?
        if (container != null) {
            id = R.id.text
            val titleText = ViewFinder.findChildViewById(id, view) as TextView?
            if (titleText != null) {
                id = R.id.toolbar_include
                val toolbarView = ViewFinder.findChildViewById(id, view)
                if (toolbarView != null) {
                    val state = ChatLayoutBinding.bind(toolbarView)
                    id = R.id.webView
                    val webView = ViewFinder.findChildViewById(id, view) as WebView?
                    if (webView != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one.
                        return WebBinding(view as ConstraintLayout, container, titleText, state, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(TITLE)
        val url = intent.getStringExtra(URL)
        // Both flags default to false, so an intent with neither extra falls through to the
        // WebView branch.
        val isSub = intent.getBooleanExtra(IS_SUB, false)
        val isContentPolicy = intent.getBooleanExtra(IS_CONTENT_POLICY, false)
        (binding.state.first as TextView).text = title
        // isSub is checked first, so with both flags true only the subscription text shows; with
        // isSub false and isContentPolicy true, the container appears and the WebView is hidden.
        if (isSub) {
            binding.titleText.visibility = View.VISIBLE
            // Five string resources are joined with a blank line between each pair, giving four
            // separators.
            val subStringText = (R.string.sub_text_one.stringRes() + "\n\n"
                + R.string.sub_text_2.stringRes() + "\n\n"
                + R.string.sub_text_3.stringRes() + "\n\n"
                + R.string.sub_text_4.stringRes() + "\n\n"
                + R.string.sub_text_5.stringRes())
            binding.titleText.text = subStringText
        } else if (isContentPolicy) {
            val container = binding.container
            container.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
            // Inflated with no parent and not attached, then cast to LinearLayout and added to the
            // container below, so the layout's root must be a LinearLayout.
            val view = LayoutInflater.from(this).inflate(R.layout.include_content_policy, null, false)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val layout = view as LinearLayout
            ChatExampleBinding(layout, 3)
            container.addView(layout)
        } else {
            val webView = binding.webView
            webView.visibility = View.VISIBLE
            webView.settings.javaScriptEnabled = true // 等价于setJavaScriptEnabled(true)
            // A missing URL leaves the WebView visible but empty.
            if (url != null) {
                webView.loadUrl(url)
            }
        }

        (binding.state.second as Toolbar).setNavigationOnClickListener {
            // Without a title extra, a fixed decoded label is logged in its place.
            if (title == null) {
                AnalyticsLogger.logScreenAction(javaClass.simpleName, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                AnalyticsLogger.logScreenAction(javaClass.simpleName, title)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // In the text and content-policy branches nothing is loaded, so canGoBack is false and
        // back closes the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack() // 后退网页;
        } else {
            super.onBackPressed();
        }
    }
}
