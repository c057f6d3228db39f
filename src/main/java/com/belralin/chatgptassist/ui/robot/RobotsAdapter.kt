/*
 * Shows robot entries in a RecyclerView. onCreateViewHolder inflates the row layout, checks that
 * six child views exist, and wraps them in a ChatHeaderBinding inside a RobotViewHolder.
 * onBindViewHolder then fills that binding from the item at the position. The item's id picks the
 * avatar drawable, its layoutRtl flag rotates icons, and its kind decides whether one icon shows.
 * The ListAdapter diffs list updates using the callback passed in.
 */
package com.belralin.chatgptassist.ui.robot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.DiffCallback
import app.ui.binding.ChatHeaderBinding
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import strings.StringDecoder
import app.robot.content.RobotContentItem
import views.ViewFinder

class RobotsAdapter(
  diffCallback: DiffUtil.ItemCallback<RobotContentItem>
) : ListAdapter<RobotContentItem, RecyclerView.ViewHolder>(diffCallback) {
  
  companion object {
    /**
     * One shared item callback, created once, that callers can hand to the constructor.
     */
    val DIFF_CALLBACK: DiffUtil.ItemCallback<RobotContentItem> = DiffCallback(5) as DiffUtil.ItemCallback<RobotContentItem>
  }
  
  var onItemClickListener: ((Int) -> Unit)? = null
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.recycleview_item_robot_list, parent, false)
    // Look up each child view in turn; the first missing one is named in the exception
    var missingId = R.id.Subscript
    // The casts are nullable, so a missing view gives null and reaches the throw below, while a
    // view of the wrong type throws ClassCastException right here.
    val subscriptImg = ViewFinder.findChildViewById(missingId, view) as ImageView?
    if (subscriptImg != null) {
      missingId = R.id.avatar_img
      val avatarImg = ViewFinder.findChildViewById(missingId, view) as ImageView?
      if (avatarImg != null) {
        missingId = R.id.chat_robot_list_item_img
        val listItemImg = ViewFinder.findChildViewById(missingId, view) as ImageView?
        if (listItemImg != null) {
          missingId = R.id.content_text
          val contentText = ViewFinder.findChildViewById(missingId, view) as TextView?
          if (contentText != null) {
            missingId = R.id.start_img
            val startImg = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
            if (startImg != null) {
              missingId = R.id.talk_type
              val talkType = ViewFinder.findChildViewById(missingId, view) as TextView?
              if (talkType != null) {
                val binding = ChatHeaderBinding(
                  view as ConstraintLayout, subscriptImg, avatarImg, listItemImg, contentText, startImg, talkType
                )
                return RobotViewHolder(this, binding)
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, so missingId still holds the id that failed.
    val resourceName = view.resources.getResourceName(missingId)
    // The message is the decoded prefix followed by the resource name of the missing view.
    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Default avatar. Ids outside -1..9 and below 500 keep it: id 42 shows the logo, while id 3
    // shows the fitness coach image.
    var imgId = R.drawable.logo
    val robotHolder = holder as RobotViewHolder
    val item = getItem(position)
    // The item id is stored on the holder and then read back as robotId to choose the avatar.
    robotHolder.itemPosition = item.id
    val binding = robotHolder.holder
    (binding.extraView as TextView).text = item.key
    binding.titleText.text = item.label
    val robotId = robotHolder.itemPosition
    if (robotId == -1) {
      imgId = R.drawable.ic_robot_create_image
    } else if (robotId == 0) {
      imgId = R.drawable.logo
    } else if (robotId == 1) {
      imgId = R.drawable.ic_robot_ai_girlfriend
    } else if (robotId == 2) {
      imgId = R.drawable.ic_robot_doctor
    } else if (robotId == 3) {
      imgId = R.drawable.ic_robot_fitness_coach
    } else if (robotId == 4) {
      imgId = R.drawable.ic_robot_foodie
    } else if (robotId == 5) {
      imgId = R.drawable.ic_robot_counselor
    } else if (robotId == 6) {
      imgId = R.drawable.ic_robot_language_translator
    } else if (robotId == 7) {
      imgId = R.drawable.ic_robot_gir_cat
    } else if (robotId == 8) {
      imgId = R.drawable.ic_robot_ai_boyfriend
    } else if (robotId == 9) {
      imgId = R.drawable.ic_robot_master
    } else if (robotId >= 500) {
      // ids from 500 up get their image looked up by id
      imgId = HandlerFactory.getIconRes(robotId)
    }
    binding.imageViewTwo.setImageResource(imgId)
    if (item.layoutRtl) {
      binding.imageViewThree.setRotation(180f)
    }
    // Only kind 1 shows imageViewOne, and in right-to-left items it is also turned 90 degrees.
    // Every other kind hides it without keeping its space.
    if (item.kind == 1) {
      if (item.layoutRtl) {
        binding.imageViewOne.setVisibility(View.VISIBLE)
        binding.imageViewOne.setRotation(90f)
      } else {
        binding.imageViewOne.setVisibility(View.VISIBLE)
      }
    } else {
      binding.imageViewOne.setVisibility(View.GONE)
    }
  }
}
