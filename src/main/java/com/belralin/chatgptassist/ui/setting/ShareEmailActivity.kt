/*
 * Builds the edit-email screen. inflateBinding inflates the layout and wraps its required button
 * and text field, plus the optional toolbar include, into a ShareEmailBinding. onCreate then runs
 * initView, which sets the toolbar title, back navigation and the submit listener. The toolbar
 * listener and the static onBackClicked both log the class name before finishing.
 */
package com.belralin.chatgptassist.ui.setting

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ShareEmailBinding
import app.ui.binding.ChatLayoutBinding
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseActivitys
import kotlin.jvm.internal.Ref
import app.constants.ShareEmailClickListener
import strings.StringDecoder
import views.ViewFinder
import zlc.season.butterfly.annotation.Agile

@Agile
class ShareEmailActivity : BaseActivitys<ShareEmailBinding>() {

    private fun initView() {
        // Both toolbar steps run only when the include was found; its first element is cast to
        // TextView and its second to Toolbar.
        binding.toolbarInclude?.let { include ->
            (include.first as TextView).text = getString(R.string.Edit_Email)
        }
        binding.toolbarInclude?.let { include ->
            (include.second as Toolbar).setNavigationOnClickListener {
                AnalyticsLogger.logName(javaClass.simpleName)
                finish()
            }
        }
        val clickView = binding.submitButton
        // One mutable long holder is created here and handed to the listener, so whatever the
        // listener stores in it lasts across clicks.
        val lastClickTime = Ref.LongRef()
        clickView.setOnClickListener(ShareEmailClickListener(lastClickTime, this@ShareEmailActivity))
    }

    override fun inflateBinding(inflater: LayoutInflater): ShareEmailBinding {
        val layoutId = R.layout.activity_share_email
        val view = inflater.inflate(layoutId, null, false)
        // id always holds the last required view looked up, so the exception below names the one
        // that was missing; for example, if the button is found but the text field is not, id is
        // R.id.editText.
        var id = R.id.button
        val button = ViewFinder.findChildViewById(id, view) as Button?
        if (button != null) {
            id = R.id.editText
            val editText = ViewFinder.findChildViewById(id, view) as EditText?
            if (editText != null) {
                // Optional views, only present in some layout variants
                val emailTitle = ViewFinder.findChildViewById(R.id.emailTitle, view) as TextView?
                val shareEmailToolbar = ViewFinder.findChildViewById(R.id.shareEmailToolbar, view) as Toolbar?
                val toolbarView = ViewFinder.findChildViewById(R.id.toolbar_include, view)
                // Missing optional views don't change id and never cause the exception; the
                // toolbar include is just left null.
                val toolbarInclude = if (toolbarView != null) ChatLayoutBinding.bind(toolbarView) else null
                return ShareEmailBinding(view, button, editText, toolbarInclude)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: ShareEmailActivity, view: View?) {
            AnalyticsLogger.logName(activity.javaClass.simpleName)
            activity.finish()
        }
    }
}
