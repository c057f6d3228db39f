package com.belralin.chatgptassist.ui.complaint

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import app.ui.binding.ComplaintTagBinding
import app.coroutine2.AppContextHolder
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
import complaint.loadTagHistory
import kotlinx.coroutines.launch
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import zlc.season.butterfly.annotation.Agile

/** Reports a chat message: the user picks a violation tag and/or writes why, then sends it by email. */
@Agile
class ComplaintTagActivity : BaseActivitys<ComplaintTagBinding>() {
    /** The text of the tag chosen; null while none is. */
    var nowClickTagType: String? = null

    /** The position of the tag chosen; -1 while none is. */
    var oldClickTagPosition = -1

    /** The conversation reported, as the chat screen passes it; null when none is. */
    val roomId: Int? by lazy { intent.extras?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? Int }

    /** The reported conversation's messages, once loaded. */
    var tagData: List<QueryParams>? = null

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
        lifecycleScope.launch { loadTagHistory() }
    }

    /** All messages of conversation [roomId], oldest first. */
    suspend fun getHistoryList(roomId: Int): List<QueryParams> {
        val repository = ChatMessageRepository()
        return repository.recentMessages(roomId, repository.queryIntById(roomId) ?: 0) ?: emptyList()
    }

    /** Shows the reported conversation above the text. */
    fun setHistoryMsg(list: List<QueryParams>) {
        binding.history.text = historyText(list)
    }

    private fun historyText(list: List<QueryParams>?) = list?.takeIf { it.isNotEmpty() }?.joinToString("\n") { it.key }

    /** Marks the tag at [position] as the chosen one. */
    fun changeIcon(position: Int) {
        binding.tagIcons.forEachIndexed { i, icon ->
            icon.setImageResource(if (i == position) R.drawable.tab_selected_background else R.drawable.tab_unselected_background)
        }
        oldClickTagPosition = position
    }

    /** Sends the report through an email app: the tag chosen, the text written and the conversation; then closes. */
    fun jumpToEmail() {
        val text = binding.messageEditText.text.toString()
        val report = listOfNotNull(nowClickTagType, text.ifBlank { null }, historyText(tagData)).joinToString("\n")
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

    companion object {
        /** The violation types a report can be tagged with, as the tags show them. */
        @JvmStatic
        fun getTags(): List<String> = listOf(
            R.string.there_are_pornographic_obscene_vulgar_and_other_inappropriate_content,
            R.string.there_are_contents_that_violate_national_laws_and_regulations,
            R.string.there_is_abuse_slander_slander_and_other_content,
            R.string.there_is_negative_content_that_affects_minors,
            R.string.suspected_inducement_or_fraudulent_content,
        ).map { AppContextHolder.getString(it) }

        /** The reasons written with reports; none until one is. */
        @JvmStatic
        fun getReasons(): MutableList<String> = mutableListOf()
    }
}
