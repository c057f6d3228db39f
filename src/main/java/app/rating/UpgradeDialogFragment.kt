/*
 * Shows a centered upgrade dialog whose rounded views are filled from UpdateInfo's version and
 * localized content; touching outside closes it. onCreateView binds the layout, throws a
 * NullPointerException naming the first missing view, and marks UpdateInfo.dialogShown.
 * onViewCreated then attaches RateUsClickListener to the binding's textView, relying on
 * onCreateView having set binding. binding is released only in onDestroy.
 */
package app.rating

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.imagecache.UpdateInfo
import app.ui.binding.ChatItemBinding
import com.blankj.utilcode.util.ConvertUtils
import com.belralin.chatgptassist.R
import app.proto.ViewUtils2
import strings.StringDecoder
import views.ViewFinder
import kotlin.jvm.internal.Ref

class UpgradeDialogFragment : DialogFragment() {
    private var binding: ChatItemBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touching outside the window cancels and closes the dialog.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the container argument is not used.
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_upgrade, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var viewId = R.id.bv_upgrade
        // As in the rating dialog, viewId tracks the current lookup so that an early exit leaves
        // the id of the first missing view. imageView30 and textView26 are only checked for
        // presence.
        run lookup@{
            val bvUpgrade = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.imageView30
            if (ViewFinder.findChildViewById<ImageView>(viewId, dialogLayout) == null) return@lookup
            viewId = R.id.iv_upgrade
            val ivUpgrade = ViewFinder.findChildViewById<ConstraintLayout>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.textView26
            if (ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) == null) return@lookup
            viewId = R.id.tv_content
            val tvContent = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.tv_version
            val tvVersion = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup

            // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            binding = ChatItemBinding(dialogLayout as ConstraintLayout, bvUpgrade, ivUpgrade, tvContent, tvVersion)
            // Radii are converted from dp to pixels; for example, 20 dp becomes 60 px on a screen
            // with density 3.
            ViewUtils2.roundCorner(ConvertUtils.dp2px(20f), ivUpgrade)
            ViewUtils2.roundCorner(ConvertUtils.dp2px(40f), binding!!.textView)
            (binding!!.statusImage as TextView).text = UpdateInfo.versionInfo?.version.toString()
            (binding!!.avatarImage as TextView).text = UpdateInfo.contentForLanguage()
            ViewUtils2.roundCorner(ConvertUtils.dp2px(32f), binding!!.statusImage)
            // Set only after a successful bind, so a layout missing any view leaves the flag
            // unchanged.
            UpdateInfo.dialogShown = true
            return binding!!.root
        }
        val resourceName = dialogLayout.resources.getResourceName(viewId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh LongRef starting at 0 lets the first tap through the debounce.
        binding?.textView?.setOnClickListener(RateUsClickListener(Ref.LongRef(),this))

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes?.gravity = Gravity.CENTER
            // Background resource 0 clears the window's default background, leaving only the
            // layout's own drawing.
            decorView.setBackgroundResource(0)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the view hierarchy stays referenced
        // until the fragment itself is destroyed.
        binding = null
    }
}
