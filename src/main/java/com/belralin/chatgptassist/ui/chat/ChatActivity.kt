package com.belralin.chatgptassist.ui.chat

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.chat.adapter.ChatMessageAdapter
import app.rating.GoogleScoreDialog
import app.ui.binding.ActivityChatPictureBinding
import app.ui.binding.ModelTabBinding
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import zlc.season.butterfly.annotation.Agile

/**
 * The chat screen (route `chat/activity`): one conversation with an assistant preset, an explore
 * prompt, an example or a free chat, on the `activity_chat` layout. The conversation, its paging
 * and the requests live in [ChatViewModel]; the screen's list, input and panels in [BaseChatActivity].
 */
@Agile
class ChatActivity : BaseChatActivity() {

    /** The conversation (robot type or chat id), how it was opened, and its explore content. */
    private val chatKey by lazy { intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) ?: 0 }
    private val chatMode by lazy { intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) ?: 0 }
    private val contentKey by lazy { intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) ?: 0 }

    var mTalkType: Int? = null

    override val binding: ActivityChatPictureBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChatPictureBinding.bind(layoutInflater.inflate(R.layout.activity_chat, null, false))
            .also { setContentView(it.root) }
    }

    override val model: Int get() = chatKey

    override val chatAdapter = ChatMessageAdapter(ChatMessageAdapter.DIFF_CALLBACK)

    override val chatViewModel: ChatViewModel by viewModels {
        mTalkType = chatKey
        ChatViewModelFactory(chatKey, chatMode, contentKey, 0)
    }

    /**
     * The model tabs: the first model for everyone, the second for VIP users (else the paywall).
     * The first time a chat opens, the dialog that compares the models shows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = ModelTabBinding.bind(findViewById(R.id.include_tab_3_5_4_0)!!)
        tabs.firstView.setOnClickListener(ClearStatusClickListener(Ref.LongRef(), this))
        tabs.secondView.setOnClickListener(VipGuardClickListener(Ref.LongRef(), this))
        chatViewModel.getModelIndexState().observe(this) { index ->
            tabs.firstView.setBackgroundResource(if (index == 0) R.color.ont_click else R.color.text_color_language_not_click_text)
            tabs.secondView.setBackgroundResource(if (index == 1) R.color.ont_click else R.color.text_color_language_not_click_text)
        }
        if (MyMMKV.isFirstShowModelDialog()) ModelDialogFragment().show(supportFragmentManager, TAG)
    }

    override val nowModelTokenState: Int get() = MyMMKV.tokenIsOk()

    override val nowModelTokenNumber: Int get() = MyMMKV.nowToken()

    /** No interstitial is loaded for the chat (the ads stand-in loads none): go on at once. */
    override fun showAd(block: () -> Unit) = block()

    /** Sending goes on; the view model checks the free messages and keeps a refused message as refused. */
    override fun sendMsgCheckVip(block: () -> Unit) = block()

    override fun tokenQuantityPrompt() {
        chatViewModel.loadingFlow.observe(this) { binding.tokenNumber.text = it.toString() }
    }

    override fun tokenUsedUp() {
        chatViewModel.uiState.observe(this) { changeBottomLayoutVipRemind(true) }
    }

    /** The free-message reminder shows for users without VIP, unless the keyboard or an answer hides it. */
    override fun changeBottomLayoutVipRemind(showRemind: Boolean) {
        binding.vipRemindLayout?.visibility = if (showRemind && !MyMMKV.getIsVip()) View.VISIBLE else View.GONE
    }

    /** The stop button ends the answer that is streaming in. */
    override fun setCloseStream() {
        binding.closeStreamLayout?.setOnClickListener(VibrateToggleClickListener(Ref.LongRef(), this))
    }

    override fun showCloseStream() {
        binding.closeStreamLayout?.visibility = View.VISIBLE
    }

    /** An answer has ended: the stop button goes, and the rating dialog shows a second later. */
    override fun hideCloseStream() {
        binding.closeStreamLayout?.visibility = View.GONE
        DelayedLoadOverTask(this, lifecycleScope).run()
    }

    /** Asks for a rating with the app's rating dialog, unless the screen is going away. */
    fun showScoredDialog() {
        if (isPauseShowDialog || isFinishing) return
        GoogleScoreDialog().show(supportFragmentManager, TAG)
    }
}
