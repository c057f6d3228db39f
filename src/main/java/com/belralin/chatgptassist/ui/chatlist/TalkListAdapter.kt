/*
 * Adapter that shows ChatItem rows in a RecyclerView, diffing submitted lists with DIFF_CALLBACK.
 * onCreateViewHolder inflates a row, looks up seven child views by id and wraps them in a
 * ChatPanelBinding inside a ChatListViewHolder. onBindViewHolder then fills that binding from the
 * item at the position: title or fallback message, robot icon and name from the item type,
 * formatted time, and a selection marker.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.DiffCallback
import app.chatlist.ChatItem
import app.coroutine2.AppContextHolder
import app.proto.ViewUtils2
import app.robot.RobotPresets
import app.ui.binding.ChatPanelBinding
import strings.StringDecoder
import views.ViewFinder
import com.belralin.chatgptassist.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.recyclerview.widget.DiffUtil

class TalkListAdapter(lifecycleOwner: CoroutineScope) :
    ListAdapter<ChatItem, RecyclerView.ViewHolder>( DIFF_CALLBACK) {



    var listener: ((Int, Int) -> Unit)? = null

    val lifecycleOwner = lifecycleOwner

    val eventFlow = MutableSharedFlow<Any>()


    companion object {
        // @JvmField exposes this as a plain static field, and the same callback instance is handed
        // to every adapter's ListAdapter constructor.
        @JvmField
        val DIFF_CALLBACK = DiffCallback(4) as DiffUtil.ItemCallback<ChatItem>

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved.
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycleview_item_talk_list_layout,parent,false)

        // Each child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.avatar_img
        // Each lookup runs only if the previous one succeeded, and missingId is updated before
        // each lookup, so on failure it names exactly the view that was not found.
        val avatarImg = ViewFinder.findChildViewById(missingId, binding) as ImageView?
        if (avatarImg != null) {
            missingId = R.id.click_by_talk_list
            val clickByTalkList = ViewFinder.findChildViewById(missingId, binding) as ImageView?
            if (clickByTalkList != null) {
                missingId = R.id.is_remind_img
                val isRemindImg = ViewFinder.findChildViewById(missingId, binding) as ImageView?
                if (isRemindImg != null) {
                    missingId = R.id.talkListCardView
                    val talkListCardView = ViewFinder.findChildViewById(missingId, binding) as ConstraintLayout?
                    if (talkListCardView != null) {
                        missingId = R.id.text_content
                        val textContent = ViewFinder.findChildViewById(missingId, binding) as TextView?
                        if (textContent != null) {
                            missingId = R.id.text_time
                            val textTime = ViewFinder.findChildViewById(missingId, binding) as TextView?
                            if (textTime != null) {
                                missingId = R.id.text_title
                                val textTitle = ViewFinder.findChildViewById(missingId, binding) as TextView?
                                if (textTitle != null) {
                                    // The inflated root is cast to ConstraintLayout, so a layout
                                    // whose root is another type fails here with a
                                    // ClassCastException rather than the error below.
                                    val chatPanelBinding = ChatPanelBinding(binding as ConstraintLayout, avatarImg,
                                        clickByTalkList, isRemindImg, talkListCardView, textContent, textTime,
                                        textTitle, 1)

                                    return ChatListViewHolder(this,chatPanelBinding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the missing id's resource name
        // is appended to the message, so any layout lacking one of these ids crashes at
        // view-holder creation.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }



    /**
     * The cast holds because onCreateViewHolder only ever returns ChatListViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ChatListViewHolder).apply {

        val item = getItem(position)
            // Holders are recycled, so the id and type stored on the holder are overwritten on
            // every bind to match the current position.
            holder.chatId = item.id
            holder.selectedPosition = item.type

            val binding = holder.binding

            // Three cases: a null or empty title shows the fallback message with the image
            // visible; a title equal to the decoded constant shows the fallback with the image
            // hidden; any other title is shown as is. Visibility is set in every branch so a
            // recycled holder never keeps the previous row's state.
            if(item.title.isNullOrEmpty()){
                (binding.actionView as TextView).text = AppContextHolder.getString(R.string.You_have_a_new_message_please_check_it)
                (binding.contentView as ImageView).visibility = View.VISIBLE
            }else if(item.title == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                (binding.actionView as TextView).text = AppContextHolder.getString(R.string.You_have_a_new_message_please_check_it)
                (binding.contentView as ImageView).visibility = View.GONE
            }else{
                (binding.actionView as TextView).text = item.title
                (binding.contentView as ImageView).visibility = View.GONE
            }
            (binding.tag as ImageView).setImageResource(RobotPresets.getRobotIcon(item.type))

            // The icon set above and this label are both chosen from item.type.
            val robotTitle = RobotPresets.getTitle( item.type)
            (binding.labelView as TextView).text = robotTitle

            val timeShow =ViewUtils2.formatTime(item.timestamp)
            (binding.iconView as TextView).text = timeShow

            // selectionState -1 shows the unselected icon, 1 shows the checked icon and 0 hides
            // the marker. Any other value matches no branch and leaves the marker as a recycled
            // holder last had it.
            when(item.selectionState){
                    -1 -> {
                        (binding.headerView as ImageView).let{ selectedIcon ->
                            selectedIcon.visibility = View.VISIBLE
                            selectedIcon.setImageResource(R.drawable.ic_talk_click_not)
                        }
                    }
                    0->{
                        (binding.headerView as ImageView).let{ selectedIcon ->
                            selectedIcon.visibility = View.GONE
                        }
                    }
                    1->{
                        (binding.headerView as ImageView).let{ selectedIcon ->
                            selectedIcon.visibility = View.VISIBLE
                            selectedIcon.setImageResource(R.drawable.vip_green_ok)
                        }
                    }
                }


            }

    }

}
