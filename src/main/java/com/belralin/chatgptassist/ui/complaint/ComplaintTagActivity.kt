package com.belralin.chatgptassist.ui.complaint

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding.ComplaintTagBinding
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseActivitys
import complaint.CancelClickListener
import complaint.DefaultTagClickListener
import complaint.FirstTagClickListener
import complaint.FourthTagClickListener
import complaint.SecondTagClickListener
import complaint.SubmitClickListener
import complaint.ThirdTagClickListener
import kotlin.jvm.internal.Ref
import zlc.season.butterfly.annotation.Agile

/** Reports a chat message: the user picks a violation tag and/or writes why, then sends it by email. */
@Agile
class ComplaintTagActivity : BaseActivitys<ComplaintTagBinding>() {
    /** The text of the tag chosen; null while none is. */
    var nowClickTagType: String? = null

    /** The position of the tag chosen; -1 while none is. */
    var oldClickTagPosition = -1

    override fun inflateBinding(inflater: LayoutInflater): ComplaintTagBinding = ComplaintTagBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.labelThree.setOnClickListener(DefaultTagClickListener(Ref.LongRef(), this, binding))
        binding.labelFour.setOnClickListener(FirstTagClickListener(Ref.LongRef(), this, binding))
        binding.labelFive.setOnClickListener(SecondTagClickListener(Ref.LongRef(), this, binding))
        binding.labelSix.setOnClickListener(ThirdTagClickListener(Ref.LongRef(), this, binding))
        binding.labelSeven.setOnClickListener(FourthTagClickListener(Ref.LongRef(), this, binding))
        binding.submit.setOnClickListener(SubmitClickListener(Ref.LongRef(), this, binding))
        binding.cancel.setOnClickListener(CancelClickListener(Ref.LongRef(), this))
    }

    /** Marks the tag at [position] as the chosen one. */
    fun changeIcon(position: Int) {
        binding.tagIcons.forEachIndexed { i, icon ->
            icon.setImageResource(if (i == position) R.drawable.tab_selected_background else R.drawable.tab_unselected_background)
        }
        oldClickTagPosition = position
    }

    /** Sends the report through an email app: the tag chosen and the text written; then closes. */
    fun jumpToEmail() {
        val text = binding.messageEditText.text.toString()
        val report = listOfNotNull(nowClickTagType, text.ifBlank { null }).joinToString("\n")
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.chat_report))
            .putExtra(Intent.EXTRA_TEXT, report)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            HandlerFactory.showToast(getString(R.string.no_email))
        }
        finish()
    }
}
