/*
 * Builds the chat picture screen's binding from a LayoutInflater: invoke inflates
 * activity_base_chat without a parent, looks up every required child by id, and passes the views
 * to ActivityChatPictureBinding's constructor. The shared INSTANCE lets callers use it as a plain
 * LayoutInflater-to-binding function. A single mutable id tracks which lookup is running, so when
 * any child is absent the run block exits and the id of that view is turned into a resource name
 * for the thrown NullPointerException.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import strings.StringDecoder
import views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.FitTopImageView
import app.ui.binding.ActivityChatPictureBinding
import app.ui.binding.ChatLayoutBinding
import eightbitlab.com.blurview.BlurView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that inflates the chat layout into its binding.
 */
class ChatBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<LayoutInflater, ActivityChatPictureBinding> {

    companion object {
        /**
         * One shared reference of arity 1 whose owner is ActivityChatPictureBinding's class; its
         * name and signature strings come from StringDecoder.
         */
        @JvmField
        val INSTANCE = ChatBindingInflater(1, ActivityChatPictureBinding::class.java, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
    }

    override fun invoke(p1: LayoutInflater): ActivityChatPictureBinding {
        // A null parent with attachToRoot false returns the layout's own root, not yet attached to
        // any hierarchy.
        val rootView = p1.inflate(R.layout.activity_base_chat, null, false)
        // id is reassigned before each lookup, so after a failed lookup it still holds the id of
        // the view that was missing.
        var id = R.id.TokenNumberImg
        run {
            // A null result ends the run block; a view of a different class is not turned into
            // null by the nullable cast but throws ClassCastException.
            val tokenNumberImg = ViewFinder.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.back_in_chatBot
            val backInChatBot = ViewFinder.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.blurView_base_chat_ac
            val blurView = ViewFinder.findChildViewById(id, rootView) as BlurView? ?: return@run
            id = R.id.bottom_layout_vip_remind
            val bottomLayoutVipRemind = ViewFinder.findChildViewById(id, rootView) as ConstraintLayout? ?: return@run
            // Unlike the child lookups, a root that is not a ConstraintLayout throws
            // ClassCastException here instead of the named-view error.
            val root = rootView as ConstraintLayout
            id = R.id.chatRecyclerView
            val chatRecyclerView = ViewFinder.findChildViewById(id, rootView) as RecyclerView? ?: return@run
            id = R.id.close_stream
            // This lookup, like those for constraintLayout3, textView13, token_number_text and
            // toolbar, only checks presence: an absent view still fails the whole inflation.
            ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.constraintLayout3
            ViewFinder.findChildViewById(id, rootView) as ConstraintLayout? ?: return@run
            id = R.id.edit_text_send_button
            val sbuMessageInput: View = ViewFinder.findChildViewById(id, rootView) ?: return@run
            // The child found under edit_text_send_button is bound with ChatLayoutBinding, and
            // that nested binding goes into the result in place of the raw view.
            val chatLayout = ChatLayoutBinding.bind(sbuMessageInput)
            id = R.id.frame_layout_image_preview
            val frameLayoutImagePreview = ViewFinder.findChildViewById(id, rootView) as FrameLayout? ?: return@run
            id = R.id.getvip_chat_img
            val getVipChatImg = ViewFinder.findChildViewById(id, rootView) as ConstraintLayout? ?: return@run
            id = R.id.img_background
            val imgBackground = ViewFinder.findChildViewById(id, rootView) as FitTopImageView? ?: return@run
            id = R.id.join_vip_end
            val joinVipEnd = ViewFinder.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.layout_token_is_over
            val layoutTokenIsOver = ViewFinder.findChildViewById(id, rootView) as FrameLayout? ?: return@run
            id = R.id.msg_out_1
            val msgOut1 = ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.msg_out_2
            val msgOut2 = ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.msg_out_img
            val msgOutImg = ViewFinder.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.progressBar
            val progressBar = ViewFinder.findChildViewById(id, rootView) as ProgressBar? ?: return@run
            id = R.id.text_chat_chatbot_2
            val textChatChatbot2 = ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.textView13
            ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.textView_chat_chatbot_1
            val textViewChatChatbot1 = ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.tokenImg
            val tokenImg = ViewFinder.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.tokenNumber
            val tokenNumber = ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.token_number_text
            ViewFinder.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.toolbar
            ViewFinder.findChildViewById(id, rootView) as ConstraintLayout? ?: return@run
            id = R.id.vipLog
            val vipLog = ViewFinder.findChildViewById(id, rootView) as LottieAnimationView? ?: return@run
            // Argument order must match the binding constructor's parameters, starting with the
            // root; returning here skips the error path below.
            return ActivityChatPictureBinding(root, tokenNumberImg, backInChatBot, blurView, bottomLayoutVipRemind, chatRecyclerView,
                chatLayout, frameLayoutImagePreview, getVipChatImg, imgBackground, joinVipEnd, layoutTokenIsOver, msgOut1, msgOut2,
                msgOutImg, progressBar, textChatChatbot2, textViewChatChatbot1, tokenImg, tokenNumber, vipLog)
        }
        // A required child view was not found in the inflated layout.
        val resourceName = rootView.resources.getResourceName(id)
        // getResourceName gives the full package:id/entry form, so a missing tokenImg yields a
        // message ending in com.belralin.chatgptassist:id/tokenImg.
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
