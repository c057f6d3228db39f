/*
 * Shows a subscription quit dialog whose texts come from string arguments. onCreate copies four
 * arguments into fields, and onCreateView then inflates the layout and looks up four child views
 * in a fixed order. If all four are found it builds the binding, attaches click listeners and
 * fills the bottom and trial texts from the stored fields; otherwise it throws with the first
 * missing view's resource name. onDismiss drops the binding, and onStart makes the window fill the
 * width with no decor background.
 */
package com.belralin.chatgptassist.ui.pay

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.SubscriptionQuitViews
import com.belralin.chatgptassist.R
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import views.ViewFinder
import kotlin.jvm.internal.Ref

class SubscriptionQuitDialogFragment : DialogFragment() {

    /**
     * Holds views only between onCreateView and onDismiss; it is public and nullable, so every
     * later read checks for null or uses ?. calls.
     */
    var binding: SubscriptionQuitViews? = null
    private var price: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var period: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var trialPeriod: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var trialPrice: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // args?.getString gives null both when there are no arguments and when a key is missing.
        // Only the two trial fields get a decoded fallback, so price and period can end up null.
        price = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        period = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        trialPeriod = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trialPrice = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_vip_sub_quit, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.bottom_text
        val bottomText = ViewFinder.findChildViewById(missingId, root) as TextView?
        if (bottomText != null) {
            missingId = R.id.content
            val content = ViewFinder.findChildViewById(missingId, root) as TextView?
            if (content != null) {
                missingId = R.id.finish
                val finish = ViewFinder.findChildViewById(missingId, root) as ImageView?
                if (finish != null) {
                    missingId = R.id.leave
                    val leave = ViewFinder.findChildViewById(missingId, root) as TextView?
                    if (leave != null) {
                        // Reached only when all four lookups succeeded; the cast requires the
                        // layout's root to be a ConstraintLayout.
                        val binding = SubscriptionQuitViews(
                            root as ConstraintLayout,
                            bottomText,
                            content,
                            finish,
                            leave
                        )
                        this.binding = binding

                        // Each button gets its own new timestamp holder, so throttling one button
                        // never blocks the other.
                        val dismissCounter = Ref.LongRef()
                        leave.setOnClickListener(DismissDialogClickListener(dismissCounter, this))

                        val b = this.binding
                        if (b != null) {
                            b.tryButton.setOnClickListener(DismissClickListener(Ref.LongRef(), this))
                        }

                        // If period or price is null, Kotlin string concatenation inserts the text
                        // "null" in its place.
                        val bottomStr = AppContextHolder.getString(R.string.only) +
                            " " +
                            period +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            price
                        val b2 = this.binding
                        b2?.bottomText?.text = bottomStr

                        val trialRaw = AppContextHolder.getString(R.string.free_trial)
                        // The format string's placeholders are filled in order, with trialPeriod
                        // first and then trialPrice.
                        val trialText = String.format(trialRaw, trialPeriod, trialPrice)
                        b2?.trialText?.text = trialText

                        // Reads the property again, which was assigned just above, so the inflated
                        // root is what gets returned.
                        val b3 = this.binding
                        if (b3 != null) {
                            return b3.root as View
                        }
                        return null
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that returned null. For example, if the
        // content view is absent, the message ends with its package:id/content resource name.
        val name = root.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the binding keeps the fragment from referencing the views after the dialog is
        // gone; later ?. reads then do nothing.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // Resource id 0 removes the decor view's background. setLayout then makes the window fill
        // the available width while its height wraps the content.
        dialog?.window?.decorView?.setBackgroundResource(0)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
