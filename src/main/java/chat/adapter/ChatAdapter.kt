/*
 * Feeds paged chat items into a RecyclerView and turns each item into one of several kinds of row.
 * getItemViewType peeks at an item without starting a page load and maps its type to a layout
 * resource ID. onCreateViewHolder switches on that same ID to inflate the layout and wrap it in
 * the matching holder. bindItem, reached from both onBindViewHolder overloads, fetches the item
 * with getItem and copies its fields into whichever holder was created. A payload that carries a
 * CacheKey refreshes only the status and image of a picture row, and onViewRecycled cancels a
 * picture row's running load job.
 */
package chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import app.proto.ViewUtils2
import androidx.recyclerview.widget.DiffUtil

import com.blankj.utilcode.util.ConvertUtils
import com.belralin.chatgptassist.R

import eightbitlab.com.blurview.BlurView

import strings.StringDecoder

import app.chat.adapter.AppendTextHolder
import app.chat.adapter.DiffCallback
import app.chat.adapter.ExampleListViewHolder
import app.chat.adapter.ModerationViewHolder
import app.chat.adapter.RightMessageHolder
import app.chat.adapter.TextHolder
import app.robot.ChatItem
import app.robot.CustomRobot
import app.ui.binding.ChatExampleBinding
import app.ui.binding.ChatHeaderBinding
import app.ui.binding.ChatItemBinding
import app.ui.binding.ChatLayoutBinding
import app.ui.binding.SeparatorItemBinding
import app.ui.binding.VipScreenBinding
import app.util.HandlerFactory
import views.ViewFinder

/**
 * The scope passed in goes, unchanged, to every PictureViewHolder built in onCreateViewHolder;
 * nothing else in the adapter reads it.
 */
class ChatAdapter(val lifecycleOwner: LifecycleCoroutineScope) :
    PagingDataAdapter<ChatItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * One item callback serves every adapter instance; PagingDataAdapter diffs each newly
     * submitted list against the old one with it to decide which rows to rebind.
     */
    companion object {
        /**
         * Generic types are erased at runtime, so the cast to ItemCallback<ChatItem> cannot be
         * checked, hence the suppression; the DiffCallback(1) instance itself is used as it is.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = DiffCallback(1) as DiffUtil.ItemCallback<ChatItem>
    }

    /**
     * A recycled holder can next be bound to a different item, so a picture row's load job is
     * cancelled here so that work started for the old item stops once the view leaves it. Other
     * holder kinds need no cleanup in this method.
     */
    override fun onViewRecycled(recyclerViewHolder1: RecyclerView.ViewHolder) {
        val recyclerViewHolder = recyclerViewHolder1
        if (recyclerViewHolder is PictureViewHolder) {
            // loadJob is null when no load was started for this holder, and then there is nothing
            // to cancel.
            val job = recyclerViewHolder.loadJob
            if (job != null) {
                job.cancel(null)
            }
        }
    }

    /**
     * Full bind with no payloads; it shares bindItem with the payload overload, which falls back
     * to it when its list is empty.
     */
    override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder, i: Int) {
        bindItem(recyclerViewHolder, i)
    }

    /**
     * RecyclerView passes the payloads collected since the row was last bound; an empty list means
     * the whole row must be rebound.
     */
    override fun onBindViewHolder(
        recyclerViewHolder: RecyclerView.ViewHolder,
        i: Int,
        list: MutableList<Any>
    ) {
        if (list.isEmpty()) {
            bindItem(recyclerViewHolder, i)
            return
        }
        // Only the first payload is examined, and only a CacheKey counts. Any other payload type,
        // or a CacheKey arriving for a non-picture holder, leaves the row exactly as it was.
        val cacheKey = list.firstOrNull() as? CacheKey
        if (cacheKey != null && recyclerViewHolder is PictureViewHolder) {
            // Repaints just the status and the image. The avatar icon, the corner rounding and
            // pendingCode from the last full bind stay in place; for example, a CacheKey with
            // height 2 and path p gives showStatus(2, p) followed by showImage with its key.
            recyclerViewHolder.showStatus(
                cacheKey.height,
                cacheKey.path
            )
            recyclerViewHolder.showImage(cacheKey.key)
        }
    }

    /**
     * getItem, unlike peek, counts as an access and can make the paging library load pages near
     * this position; item is null for a placeholder that is not loaded yet. The holder's class,
     * fixed when it was created from the view type, picks the branch, and each branch reads only
     * the fields it shows.
     */
    fun bindItem(recyclerViewHolder: RecyclerView.ViewHolder, i: Int) {
        val item: ChatItem? = getItem(i)
        when (recyclerViewHolder) {
            is PictureViewHolder -> {
                // If the item is null or not a CustomRobot, nothing is bound and the holder keeps
                // whatever it showed before.
                if (item is CustomRobot) {
                    // level picks the avatar. Levels -1 through 9 have fixed drawables, any other
                    // level below 500 falls back to the logo, and 500 or more is passed to
                    // HandlerFactory. For example, level 3 gives the fitness coach icon, level 42
                    // or -7 gives the logo, and level 612 gives whatever getIconRes(612) returns.
                    recyclerViewHolder.binding.imageViewOne.setImageResource(
                        when(item.level) {
                            -1 -> R.drawable.ic_robot_create_image
                            0 -> R.drawable.logo
                            1 -> R.drawable.ic_robot_ai_girlfriend
                            2 -> R.drawable.ic_robot_doctor
                            3 -> R.drawable.ic_robot_fitness_coach
                            4 -> R.drawable.ic_robot_foodie
                            5 -> R.drawable.ic_robot_counselor
                            6 -> R.drawable.ic_robot_language_translator
                            7 -> R.drawable.ic_robot_gir_cat
                            8 -> R.drawable.ic_robot_ai_boyfriend
                            9 -> R.drawable.ic_robot_master
                            else -> if (item.level < 500) R.drawable.logo else HandlerFactory.getIconRes(item.level)
                        }
                    )
                    // Rounds contentLayout to 8 dp, converted to pixels for the current screen
                    // density; this runs on every full bind, whichever item the holder shows.
                    ViewUtils2.roundCorner(
                        ConvertUtils.dp2px(8.0f),
                        recyclerViewHolder.binding.contentLayout
                    )
                    // The full bind feeds sortOrder and name to the status and greeting to the
                    // image. The payload path calls these same two methods with a CacheKey's
                    // height, path and key instead.
                    recyclerViewHolder.showStatus(item.sortOrder, item.name)
                    recyclerViewHolder.showImage(item.greeting)
                    // Records the id of the item now bound on the holder.
                    recyclerViewHolder.pendingCode = item.id
                }
            }
            is RightMessageHolder -> {
                // Receives the item as it is, a null placeholder included, so the holder must
                // handle null itself.
                recyclerViewHolder.bind(item)
            }
            is AppendTextHolder -> {
                // A null placeholder returns from bindItem without touching the row. Separator
                // rows are also what any item that is not a CustomRobot maps to in
                // getItemViewType.
                recyclerViewHolder.appendText(item ?: return)
            }
            is TextHolder -> {
                // Only id and name are shown; an item that is not a CustomRobot leaves the row as
                // it was.
                if (item is CustomRobot) {
                    recyclerViewHolder.bind(item.id, item.name)
                }
            }
            is ExampleListViewHolder -> {
                // Passes level, or null when the item is missing or not a CustomRobot.
                recyclerViewHolder.bindExamples(if (item is CustomRobot) item.level else null)
            }
            is ActionViewHolder -> {
                // itemIndex receives the item's id, not its adapter position, and is reset to null
                // when no CustomRobot is bound.
                recyclerViewHolder.itemIndex = if (item is CustomRobot) item.id else null
            }
            is ModerationViewHolder -> recyclerViewHolder.bind(item ?: return)
            else -> {}
        }
    }

    /**
     * peek reads an already loaded item without starting a page load, which is enough here because
     * only its type is needed. The returned value is a layout resource ID, so onCreateViewHolder
     * can switch on the same constants. Null placeholders and any ChatItem that is not a
     * CustomRobot get the separator layout.
     */
    override fun getItemViewType(i: Int): Int {
        val chatItem: ChatItem? = peek(i)
        if (chatItem !is CustomRobot) {
            return R.layout.separator_view_item
        }
        // type picks the layout. For example, type 2 yields the picture layout and so a
        // PictureViewHolder, while type 0, type 7 or any other unlisted value falls back to the
        // error layout, the same as type 3.
        val i2 = chatItem.type
        val type = when (i2) {
            1 -> {
                R.layout.chat_right_layout
            }
            2 -> {
                R.layout.recycleview_item_chat_picture_layout
            }
            3 -> {
                R.layout.chat_error_layout
            }
            // Type 4 has no layout of its own; -12 marks it for onCreateViewHolder
            4 -> {
                -12
            }
            // Types 5 and 6 both show example layouts but lead to different holders:
            // ExampleListViewHolder for 5 and ActionViewHolder for 6.
            5 -> {
                R.layout.chat_example_layout
            }
            6 -> {
                R.layout.chat_example_image_layout
            }
            else -> {
                R.layout.chat_error_layout
            }
        }
        return type
    }

    /**
     * Created from the first parent's context and then reused for every later view type, even if a
     * later parent comes with a different context.
     */
    var inflater: LayoutInflater? = null

    /**
     * Switches on the view type from getItemViewType. Most layouts go through binding helpers, but
     * the picture and example-image layouts are inflated here and each required child is looked up
     * by ID; the first one missing stops creation with a NullPointerException whose message ends
     * with that ID's resource name.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.context)
        }
       // A local non-null copy for the branches below; the !! cannot fail, because the field was
       // set just above if it was empty.
       val inflater: LayoutInflater = inflater!!
        return when(i) {
            // Inflates without attaching, since RecyclerView attaches the row itself. The lookups
            // then run in a fixed order: constraint_layout_msg_image_create, group, img_avatar,
            // img_download, img_show, text_revised_prompt.
            R.layout.recycleview_item_chat_picture_layout -> {
                val inflate = inflater.inflate(
                    R.layout.recycleview_item_chat_picture_layout,
                    viewGroup,
                    false
                )
                // The cast to a nullable type lets a missing view through as null for the check
                // below, but a view of the wrong class under this ID throws ClassCastException
                // here instead of reaching the NullPointerException path.
                val findChildViewById = ViewFinder.findChildViewById(
                    R.id.constraint_layout_msg_image_create,
                    inflate
                ) as ConstraintLayout?
                if (findChildViewById != null) {
                    val findChildViewById2 =
                        ViewFinder.findChildViewById(R.id.group, inflate) as Group?
                    if (findChildViewById2 != null) {
                        val findChildViewById3 =
                            ViewFinder.findChildViewById(R.id.img_avatar, inflate) as ImageView?
                        if (findChildViewById3 != null) {
                            val findChildViewById4 =
                                ViewFinder.findChildViewById(R.id.img_download, inflate) as ImageView?
                            if (findChildViewById4 != null) {
                                val findChildViewById5 =
                                    ViewFinder.findChildViewById(R.id.img_show, inflate) as ImageView?
                                if (findChildViewById5 != null) {
                                    val findChildViewById6 = ViewFinder.findChildViewById(R.id.text_revised_prompt, inflate) as TextView?
                                    return if (findChildViewById6 != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's root must be one or creation fails. The root
                                        // and the six children make up the ChatHeaderBinding that
                                        // bindItem and the payload path work through.
                                        PictureViewHolder(
                                            lifecycleOwner,
                                            ChatHeaderBinding(
                                                inflate as ConstraintLayout,
                                                findChildViewById,
                                                findChildViewById2,
                                                findChildViewById3,
                                                findChildViewById4,
                                                findChildViewById5,
                                                findChildViewById6
                                            )
                                        )
                                    } else {
                                        // The message is the StringDecoder output followed by the
                                        // full resource name of the missing ID. Because the checks
                                        // are nested from outer to inner, only the first missing
                                        // view in lookup order is ever reported.
                                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.getResources().getResourceName(
                                                R.id.text_revised_prompt))
                                    }
                                } else {
                                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.getResources().getResourceName(
                                            R.id.img_show))
                                }
                            } else {
                                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.getResources().getResourceName(
                                        R.id.img_download))
                            }
                        } else {
                            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.getResources().getResourceName(
                                    R.id.img_avatar))
                        }
                    } else {
                        // If both group and img_show are absent, group is checked first, so this
                        // throw fires and names group; img_show is never looked up.
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.getResources().getResourceName(
                                R.id.group))
                    }
                } else {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.getResources().getResourceName( R.id.constraint_layout_msg_image_create))
                }
            }
            // Type 1 rows use the right-side message layout through ChatItemBinding.inflateRight;
            // type 4 rows, marked -12, use ChatItemBinding.inflate further down.
            R.layout.chat_right_layout -> RightMessageHolder(
                ChatItemBinding.inflateRight(inflater, viewGroup)

            )
            // Separator rows, which null placeholders and items that are not a CustomRobot become;
            // bindItem fills them through appendText.
            R.layout.separator_view_item -> AppendTextHolder(
                SeparatorItemBinding.bind(inflater, viewGroup)

            )
            // Error layout for type 3 and for every unlisted type; bindItem shows id and name on
            // it.
            R.layout.chat_error_layout -> TextHolder(
                ChatLayoutBinding.inflateErrorLayout(inflater, viewGroup)
            )
            // The example holder receives the parent ViewGroup alongside its binding.
            R.layout.chat_example_layout -> ExampleListViewHolder(
                ChatExampleBinding.inflateChatExample(
                    inflater,
                    viewGroup
                ), viewGroup
            )
            // Example-image rows become ActionViewHolder. Eighteen children are looked up in a
            // fixed order, from iv_avatar_1 to tv_white, and every one must be present for
            // creation to succeed.
            R.layout.chat_example_image_layout -> {
                val inflate2 = inflater.inflate(
                    R.layout.chat_example_image_layout,
                    viewGroup,
                    false
                )
                val findChildViewById7 =
                    ViewFinder.findChildViewById(R.id.iv_avatar_1, inflate2) as ImageView?
                if (findChildViewById7 != null) {
                    val findChildViewById8 =
                        ViewFinder.findChildViewById(R.id.iv_avatar_2, inflate2) as ImageView?
                    if (findChildViewById8 != null) {
                        val findChildViewById9 =
                            ViewFinder.findChildViewById(R.id.iv_avatar_3, inflate2) as ImageView?
                        if (findChildViewById9 != null) {
                            // iv_background_1 and iv_background_1_1 are cast to BlurView, so the
                            // layout must declare those IDs with that class or the cast throws.
                            val findChildViewById10 = ViewFinder.findChildViewById(R.id.iv_background_1, inflate2) as BlurView?
                            if (findChildViewById10 != null) {
                                val findChildViewById11 = ViewFinder.findChildViewById(R.id.iv_background_1_1, inflate2) as BlurView?
                                if (findChildViewById11 != null) {
                                    val findChildViewById12 =
                                        ViewFinder.findChildViewById(
                                            R.id.iv_background_click_1,
                                            inflate2
                                        )
                                    // The three click targets are kept as plain views with no
                                    // cast, so any view class is accepted under those IDs.
                                    if (findChildViewById12 != null) {
                                        val findChildViewById13 =
                                            ViewFinder.findChildViewById(
                                                R.id.iv_background_click_2,
                                                inflate2
                                            )
                                        if (findChildViewById13 != null) {
                                            val findChildViewById14 =
                                                ViewFinder.findChildViewById(
                                                    R.id.iv_background_click_3,
                                                    inflate2
                                                )
                                            if (findChildViewById14 != null) {
                                                val findChildViewById15 =
                                                    ViewFinder.findChildViewById(
                                                        R.id.slide_1,
                                                        inflate2
                                                    ) as ImageView?
                                                if (findChildViewById15 != null) {
                                                    val findChildViewById16 =
                                                        ViewFinder.findChildViewById(
                                                            R.id.slide_2,
                                                            inflate2
                                                        ) as ImageView?
                                                    if (findChildViewById16 != null) {
                                                        // tv_click_1 through tv_click_3 are cast to
                                                        // ImageView, so the layout must declare them as
                                                        // image views.
                                                        val findChildViewById17 =
                                                            ViewFinder.findChildViewById(
                                                                R.id.tv_click_1,
                                                                inflate2
                                                            ) as ImageView?
                                                        if (findChildViewById17 != null) {
                                                            val findChildViewById18 =
                                                                ViewFinder.findChildViewById(
                                                                    R.id.tv_click_2,
                                                                    inflate2
                                                                ) as ImageView?
                                                            if (findChildViewById18 != null) {
                                                                val findChildViewById19 =
                                                                    ViewFinder.findChildViewById(
                                                                        R.id.tv_click_3,
                                                                        inflate2
                                                                    ) as ImageView?
                                                                if (findChildViewById19 != null) {
                                                                    val findChildViewById20 =
                                                                        ViewFinder.findChildViewById(
                                                                            R.id.tv_example_1,
                                                                            inflate2
                                                                        ) as TextView?
                                                                    if (findChildViewById20 != null) {
                                                                        val findChildViewById21 =
                                                                            ViewFinder.findChildViewById(
                                                                                R.id.tv_example_2,
                                                                                inflate2
                                                                            ) as TextView?
                                                                        if (findChildViewById21 != null) {
                                                                            val findChildViewById22 =
                                                                                ViewFinder.findChildViewById(
                                                                                    R.id.tv_example_3,
                                                                                    inflate2
                                                                                ) as TextView?
                                                                            if (findChildViewById22 != null) {
                                                                                val findChildViewById23 =
                                                                                    ViewFinder.findChildViewById(
                                                                                        R.id.tv_title,
                                                                                        inflate2
                                                                                    ) as TextView?
                                                                                if (findChildViewById23 != null) {
                                                                                    val findChildViewById24 = ViewFinder.findChildViewById(R.id.tv_white, inflate2) as ImageView?
                                                                                    return if (findChildViewById24 != null) {
                                                                                        // The root is cast to ConstraintLayout as in the
                                                                                        // picture branch. VipScreenBinding gets the root,
                                                                                        // both BlurViews, the three click targets, the three
                                                                                        // tv_click views and tv_white, and the holder also
                                                                                        // receives the parent.
                                                                                        ActionViewHolder(
                                                                                            VipScreenBinding(
                                                                                                inflate2 as ConstraintLayout,
                                                                                                findChildViewById10,
                                                                                                findChildViewById11,
                                                                                                findChildViewById12,
                                                                                                findChildViewById13,
                                                                                                findChildViewById14,
                                                                                                findChildViewById17,
                                                                                                findChildViewById18,
                                                                                                findChildViewById19,
                                                                                                findChildViewById24
                                                                                            ),
                                                                                            viewGroup
                                                                                        )
                                                                                    } else {
                                                                                        // Each else throws for exactly one ID, unwinding
                                                                                        // from the innermost check, tv_white, outward to
                                                                                        // iv_avatar_1.
                                                                                        throw NullPointerException(StringDecoder.decode(
                                                                                                byteArrayOf(),
                                                                                                byteArrayOf()) + inflate2.getResources().getResourceName(
                                                                                                        R.id.tv_white))
                                                                                    }
                                                                                } else {
                                                                                    // Reached only when every lookup before tv_title has
                                                                                    // succeeded, so the message names tv_title alone.
                                                                                    throw NullPointerException(StringDecoder.decode(
                                                                                            byteArrayOf(),
                                                                                            byteArrayOf()) + inflate2.getResources().getResourceName(
                                                                                                    R.id.tv_title))
                                                                                }
                                                                            } else {
                                                                                throw NullPointerException(StringDecoder.decode(
                                                                                        byteArrayOf(),
                                                                                        byteArrayOf()) + inflate2.getResources().getResourceName( R.id.tv_example_3))
                                                                            }
                                                                        } else {
                                                                            // The same message form as every other branch: the
                                                                            // decoder output, then the resource name of
                                                                            // tv_example_2.
                                                                            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName( R.id.tv_example_2))
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName( R.id.tv_example_1))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName( R.id.tv_click_3))
                                                                }
                                                            } else {
                                                                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.tv_click_2))
                                                            }
                                                        } else {
                                                            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.tv_click_1))
                                                        }
                                                    } else {
                                                        // A missing slide_2 is reported only when slide_1
                                                        // and every earlier ID were found.
                                                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.slide_2))
                                                    }
                                                } else {
                                                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.slide_1))
                                                }
                                            } else {
                                                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName( R.id.iv_background_click_3))
                                            }
                                        } else {
                                            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName( R.id.iv_background_click_2))
                                        }
                                    } else {
                                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.iv_background_click_1))
                                    }
                                } else {
                                    // Fires when iv_background_1_1 is absent, even though
                                    // iv_background_1 passed its cast and check.
                                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.iv_background_1_1))
                                }
                            } else {
                                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(
                                        R.id.iv_background_1))
                            }
                        } else {
                            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.iv_avatar_3))
                        }
                    } else {
                        // If iv_avatar_2 and tv_title are both missing, the check for iv_avatar_2
                        // comes first, so this throw names it and tv_title is never looked up.
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.iv_avatar_2))
                    }
                } else {
                    // iv_avatar_1 is the first lookup, so its absence is reported before any other
                    // ID is tried.
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate2.getResources().getResourceName(R.id.iv_avatar_1))
                }
            }
            -12 -> ModerationViewHolder(
                ChatItemBinding.inflate(
                    inflater,
                    viewGroup
                )
            )
            else -> TextHolder(ChatLayoutBinding.inflateErrorLayout(inflater, viewGroup)
               )
        }
    }
}
