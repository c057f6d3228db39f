/*
 * Tells RecyclerView's DiffUtil how to match and compare items for several lists, with kind
 * choosing the item type: robot chat items, custom robots, explore content, explore types, chat
 * list entries, robot content items or languages. The branches cast both items to that type, so a
 * kind that does not fit the list throws ClassCastException. areItemsTheSame decides identity,
 * areContentsTheSame is checked only for matched pairs, and getChangePayload returns a small value
 * for a partial rebind when a single field changed.
 */
package app.chat.adapter

import androidx.recyclerview.widget.DiffUtil
import app.chatlist.ChatItem as ChatListItem
import app.robot.ChatItem
import app.robot.CustomRobot
import app.robot.content.RobotContentItem
import app.robot.RobotSnapshot
import app.robot.RobotTitle
import chat.adapter.CacheKey
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import com.belralin.chatgptassist.ui.setting.language.LanguageItem

// kind selects which list's item type is compared.
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {


    /**
     * For identity, kinds 0 and 1 match snapshots or custom robots by timestamp and titles by
     * text, and use equals for mixed or other items. Kinds 2 to 5 each compare one key, and any
     * other kind is treated as languages matched by name.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =

        when (kind) {

            0 -> {
                val a = oldItem as ChatItem
                val b = newItem as ChatItem
                if (a is RobotSnapshot && b is RobotSnapshot) a.timestamp == b.timestamp else if (a is RobotTitle && b is RobotTitle) a.text == b.text else a == b
            }

            1 -> {
                val a = oldItem as ChatItem
                val b = newItem as ChatItem
                if (a is CustomRobot && b is CustomRobot) a.timestamp == b.timestamp else if (a is RobotTitle && b is RobotTitle) a.text == b.text else a == b
            }

            2 -> {
                val a = oldItem as ExploreContent
                val b = newItem as ExploreContent
                a.icon == b.icon
            }

            3 -> {
                val a = oldItem as ExploreType
                val b = newItem as ExploreType
                a.typeName == b.typeName
            }

            4 -> {
                val a = oldItem as ChatListItem
                val b = newItem as ChatListItem
                a.id == b.id
            }

            5 -> {
                val a = oldItem as RobotContentItem
                val b = newItem as RobotContentItem
                a.id == b.id
            }

            else -> {
                val a = oldItem as LanguageItem
                val b = newItem as LanguageItem
                a.name == b.name
            }
        }


    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so each branch checks only
     * the fields whose change should redraw the row. For example, two explore types with the same
     * typeName count as changed here only when isClick differs.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =

        when (kind) {

            0 -> {
                val a = oldItem as ChatItem
                val b = newItem as ChatItem
                if (a is RobotSnapshot && b is RobotSnapshot) a.id == b.id && a.sortOrder == b.sortOrder && a.name == b.name else if (a is RobotTitle && b is RobotTitle) a.text == b.text else a == b
            }

            1 -> {
                val a = oldItem as ChatItem
                val b = newItem as ChatItem
                if (a is CustomRobot && b is CustomRobot) a.id == b.id && a.sortOrder == b.sortOrder && a.name == b.name else if (a is RobotTitle && b is RobotTitle) a.text == b.text else a == b
            }

            2 -> {
                val a = oldItem as ExploreContent
                val b = newItem as ExploreContent
                a.icon == b.icon && a.isMark == b.isMark
            }

            3 -> {
                val a = oldItem as ExploreType
                val b = newItem as ExploreType
                a.isClick == b.isClick
            }

            4 -> {
                val a = oldItem as ChatListItem
                val b = newItem as ChatListItem
                a.timestamp == b.timestamp && a.selectionState == b.selectionState
            }

            5 -> {
                val a = oldItem as RobotContentItem
                val b = newItem as RobotContentItem
                a.id == b.id && a.kind == b.kind
            }

            else -> {
                val a = oldItem as LanguageItem
                val b = newItem as LanguageItem
                a.selected == b.selected
            }
        }


    /**
     * A non-null result is passed to onBindViewHolder as a payload for a partial update, and null
     * makes the adapter rebind the whole row.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? =

        when (kind) {

            0 -> {
                val a = oldItem as ChatItem
                val b = newItem as ChatItem
                if (a is RobotSnapshot && b is RobotSnapshot) {
                    // Only a rename within the same type produces a payload, which is the new name
                    // itself. A type change returns null and forces a full rebind.
                    if (a.name != b.name && a.type == b.type) b.name else null
                } else null
            }

            1 -> {
                val a = oldItem as ChatItem
                val b = newItem as ChatItem
                if (a is CustomRobot && b is CustomRobot) {
                    if (a.name != b.name && a.type == b.type) {
                        // Example: old and new robots share sortOrder 3 and type but have
                        // different names, so a CacheKey of the new level, sortOrder, greeting and
                        // name is sent. If sortOrder also changed, null is returned.
                        if (a.sortOrder == b.sortOrder) {
                            CacheKey(b.level, b.sortOrder, b.greeting, b.name)
                        } else null
                    } else null
                } else null
            }

            2 -> {
                val oldItemContent = oldItem as ExploreContent
                val newItemContent = newItem as ExploreContent
                if (oldItemContent.isMark == newItemContent.isMark) null else newItemContent.isMark
            }

            // Languages reach this branch only when kind is exactly 6. The other two methods treat
            // any kind above 5 as languages, but here such kinds fall to the default, which
            // returns null.
            6 -> {
                val oldItemContent = oldItem as LanguageItem
                val newItemContent = newItem as LanguageItem
                if (oldItemContent.selected == newItemContent.selected) null else newItemContent.selected
            }

            else -> super.getChangePayload(oldItem, newItem)
        }
}
