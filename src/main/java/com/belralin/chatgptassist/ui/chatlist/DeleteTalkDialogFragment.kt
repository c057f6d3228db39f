/*
 * Shows a centered confirmation dialog over a blurred background. onCreateView inflates the layout
 * and fails fast with a NullPointerException naming any missing view ID. It then wraps the views
 * in a ChatItemBinding, rounds corners, attaches the blur and wires the two buttons. onStart
 * stretches the window to full width with no window background, and onDismiss reports through
 * onDismissCallback and drops the binding.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import app.ui.binding.ChatItemBinding
import com.blankj.utilcode.util.ConvertUtils
import com.belralin.chatgptassist.R
import strings.StringDecoder
import app.proto.ViewUtils2
import eightbitlab.com.blurview.BlurView
import kotlin.jvm.internal.Ref

/**
 * Dialog: 删除会话确认弹窗
 */
class DeleteTalkDialogFragment : androidx.fragment.app.DialogFragment() {

    /**
     * Non-null only from onCreateView until onDismiss.
     */
    var binding: ChatItemBinding? = null
    /**
     * Always receives true from onDismiss, so it cannot tell how the dialog was closed.
     */
    var onDismissCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        val view =
            inflater.inflate(R.layout.dialog_delete_talk_type, container, false)
        // Every lookup throws a NullPointerException whose message is StringDecoder output
        // followed by the missing view's resource name.
        val blurView = view.findViewById<eightbitlab.com.blurview.BlurView>(R.id.blurView_delete_talk)
            ?: throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + view.resources.getResourceName(R.id.blurView_delete_talk)
            )
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val constraintLayout = view as androidx.constraintlayout.widget.ConstraintLayout
        // The result is discarded; the lookup only checks that the view exists.
        view.findViewById<android.widget.TextView>(R.id.content_delete_dialog)
            ?: throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + view.resources.getResourceName(R.id.content_delete_dialog)
            )
        val no = view.findViewById<android.widget.TextView>(R.id.no_delete)
            ?: throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + view.resources.getResourceName(R.id.no_delete)
            )
        view.findViewById<android.widget.TextView>(R.id.teite_delete_dialog)
            ?: throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + view.resources.getResourceName(R.id.teite_delete_dialog)
            )
        val yes = view.findViewById<android.widget.TextView>(R.id.yes_delete)
            ?: throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + view.resources.getResourceName(R.id.yes_delete)
            )
        val constraintLayout2 = view

        binding = ChatItemBinding(
            constraintLayout2,
            blurView,
            constraintLayout,
            no,
            yes
        )

        ViewUtils2.roundCorner(ConvertUtils.dp2px(10f), constraintLayout)

        binding?.root?.let { root ->
            (binding?.avatarImage as BlurView?)?.setupWith(root as android.view.ViewGroup)?.apply {
                setBlurRadius(20f)
                setBlurAutoUpdate(true)
            }
        }

        ViewUtils2.roundCorner(ConvertUtils.dp2px(23f), binding?.textView)
        ViewUtils2.roundCorner(ConvertUtils.dp2px(23f), binding?.statusImage)

        // Each listener gets its own fresh LongRef, so they share no click timestamp.
        binding?.textView?.setOnClickListener(DismissClickListener(Ref.LongRef(), this))
        binding?.statusImage?.setOnClickListener(DebouncedDismissClickListener(Ref.LongRef(), this))

        return binding?.root
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(true)
        // Drops the view references so the fragment does not keep the dismissed dialog's views.
        binding = null
    }

    var pendingCallback: ChatListLoadHandler? = null

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.attributes?.gravity = android.view.Gravity.CENTER
            // Resource 0 clears the window background, leaving only the inflated layout visible.
            window.decorView.setBackgroundResource(0)
        }
    }
}
