/*
 * One collector class serves several unrelated flows: caseId picks the behaviour, and the untyped
 * target and extra are cast to whatever that case expects. Cases 0 and 6 react to paging load
 * states by scrolling a chat screen and scheduling a delayed action. Case 1 opens the chat screen,
 * cases 2 and 3 push tip lists into a fragment's adapter, and cases 4 and 5 pass paging values on
 * to other objects. Any other caseId treats values as press, hover, focus and drag interactions
 * that drive ripples and a state layer's fade. If an instance is collected from a flow that does
 * not match its caseId, emit fails at the first cast.
 */
package app.chat.flow

import android.util.Log
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.finally__2
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.d_2
import androidx.paging.f0_2
import androidx.paging.goto__2
import androidx.paging.p0_2
import androidx.paging.x0
import androidx.paging.z_2
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.ui.chat.ChatActivity
import com.belralin.chatgptassist.ui.chat.ChatActivityActionInvoker
import com.belralin.chatgptassist.ui.example.ExampleActivity
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import app.example.handlers.GameExtraCategory
import app.example.handlers.LifeCategory
import app.example.handlers.OtherCategory
import app.example.handlers.RolePlayingAltCategory
import app.example.handlers.StudyAltCategory
import app.example.handlers.DocumentAltCategory
import handlers.StateMoreTipsRole
import coroutine2.CoroutineScope
import coroutine2.launch
import coroutine2.withContext
import analytics.DelayedRunner
import indication.RippleIndication
import interaction.DragCancel
import interaction.DragStart
import interaction.DragStop
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.PressCancel
import interaction.PressRelease
import ripple.RippleAnimations
import ripple.StateLayerFadeIn
import ripple.StateLayerFadeOut
import kotlin.collections.implements__3
import kotlinx.coroutines.flow.FlowCollector

/**
 * target and extra are held only to be cast inside emit, so each instance must always be collected
 * from the flow its caseId was built for.
 */
class ChatFlowCollector(
    val caseId: Int,
    val target: Any,
    val extra: Any
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseId) {
            // Case 0 reacts only to the combined refresh state and the source refresh's pagination
            // flag; changes that touch only append or prepend have no effect here.
            0 -> {
                val loadStates = value as CombinedLoadStates
                val refresh = loadStates.refresh
                val activity = target as BaseChatActivity
                when (refresh) {
                    is LoadState.NotLoading -> {
                        val chatViewModelPendingState: Int? =
                            activity.chatViewModel.pendingState.value
                        // The condition is true for every value except -1, null included: 0 or
                        // null allows the scroll, and only an explicit -1 pending state suppresses
                        // it.
                        if (chatViewModelPendingState == null || chatViewModelPendingState != -1) {
                            // Scrolling also waits for loadOver, so a refresh that finishes before
                            // the activity sets that flag does not move the list.
                            if (activity.loadOver)
                                activity.scrollToBottom(false)
                        }
                        // While the source refresh has not reached the end of pagination, a
                        // delayed action with code 5 is posted on the scope passed as extra, again
                        // only once loadOver is set.
                        if (!loadStates.source.refresh.endOfPaginationReached) {
                            if (activity.loadOver)
                                DelayedRunner.run(extra as CoroutineScope, BaseChatActivityAction(activity, 5))
                        }
                    }

                    is LoadState.Loading -> {
                        val chatViewModelPendingState: Int? =
                            activity.chatViewModel.pendingState.value
                    }
                    else -> {}
                }
            }
            1 -> {
                // Only a true value navigates and false is ignored; the topic comes from extra and
                // 0 is passed as the second argument.
                if (value as Boolean) {
                    val activity = target as ExampleActivity
                    val topic = extra as String
                    activity.jumpToChatActivity(topic, 0)
                }
            }
            2 -> {
                val data = value as HashMap<*, *>
                val state = target as StateMoreTipsRole
                // Case 2 accepts only GameExtraCategory and RolePlayingAltCategory as its state;
                // any other state throws before the map is read.
                val dataList = when (state) {
                    GameExtraCategory -> data[GameExtraCategory]
                    RolePlayingAltCategory -> data[RolePlayingAltCategory]
                    else -> throw NoWhenBranchMatchedException()
                } as List<Nothing>?
                dataList?.let {
                    (extra as ViewPagerGalbeRexFragment).tipsStore?.run {
                        // The adapter is updated only when the map holds a list for that key and
                        // tipsStore is non-null; otherwise it keeps its old items.
                        items = it
                        notifyDataSetChanged()
                    }
                }
            }
            3 -> {
                val data = value as HashMap<*, *>
                val state = target as StateMoreTipsRole
                // Case 3 covers four other categories and rejects the rest the same way, so a
                // category from case 2 sent here throws.
                val dataList = when (state) {
                    LifeCategory -> data[LifeCategory]
                    OtherCategory -> data[OtherCategory]
                    StudyAltCategory -> data[StudyAltCategory]
                    DocumentAltCategory -> data[DocumentAltCategory]
                    else -> throw NoWhenBranchMatchedException()
                } as List<Nothing>?
                dataList?.let {
                    val fragment = extra as ViewPagerGalbeRexFragment
                    fragment.tipsSource.run {
                        items = dataList
                        // Unlike case 2, this adapter also receives the state itself as locale,
                        // and tipsSource is used without a null check.
                        locale = state
                        notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                // The value, the load type from extra and the target are handed on unchanged;
                // nothing is stored in this collector.
                val hint = value as d_2
                (target as f0_2).for__3(extra as LoadType, hint)
            }
            5 -> {
                val event = value as z_2
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    // 只生成日志文本，不输出
                    val message = "Collected $event"
                }
                // The presenter supplies both the context for withContext and part of the block's
                // input, together with the p0_2 taken from extra.
                val presenter = target as goto__2
                withContext(presenter.if__3, x0(event, presenter, extra as p0_2, null))
            }
            // Case 6 mirrors case 0 for ChatActivity: it reads contextState instead of
            // pendingState, posts action code 9, and also scrolls while a refresh is loading.
            6 -> {
                val loadStates = value as CombinedLoadStates
                val refresh = loadStates.refresh
                val activity = target as ChatActivity
                when (refresh) {
                    is LoadState.NotLoading -> {
                        val chatViewModelContextState: Int? =
                            activity.chatViewModel.contextState.value
                        if (chatViewModelContextState == null || chatViewModelContextState != -1) {
                            if (activity.loadOver)
                                activity.scrollToBottom(false)
                        }
                        if (!loadStates.source.refresh.endOfPaginationReached) {
                            if (activity.loadOver)
                                DelayedRunner.run(extra as CoroutineScope, ChatActivityActionInvoker(activity, 9))
                        }
                    }
                    is LoadState.Loading -> {
                        val chatViewModelContextState: Int? =
                            activity.chatViewModel.contextState.value
                        if (chatViewModelContextState == null || chatViewModelContextState != -1) {
                            // During Loading the scroll passes true and does not check loadOver,
                            // unlike the NotLoading path.
                            activity.scrollToBottom(true)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Every caseId not listed above lands here, so values must be Interaction
                // instances and extra must be the scope that runs the animations.
                val interaction = value as Interaction
                val rippleIndication = target as RippleIndication
                val scope = extra as CoroutineScope
                // A press adds a ripple, and a release or cancel removes the ripple keyed by the
                // Press it carries, so that Press must be the same one that was added.
                if (interaction is Press) {
                    rippleIndication.addRipple(interaction, scope)
                } else if (interaction is PressRelease) {
                    rippleIndication.removeRipple(interaction.press)
                } else if (interaction is PressCancel) {
                    rippleIndication.removeRipple(interaction.press)
                } else {
                    // Other interactions are kept in the state layer's list as start and end
                    // pairs, where the end event removes its matching start; unhandled types
                    // return early and leave the state layer untouched.
                    val stateLayer = rippleIndication.stateLayer
                    val isHoverEnter = interaction is HoverEnter
                    val interactions = stateLayer.interactions
                    when (interaction) {
                        is HoverEnter -> interactions.add(interaction)
                        is HoverExit -> interactions.remove(interaction.enter)
                        is FocusGained -> interactions.add(interaction)
                        is FocusLost -> interactions.remove(interaction.focus)
                        is DragStart -> interactions.add(interaction)
                        is DragStop -> interactions.remove(interaction.start)
                        is DragCancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // 当前交互变化时，为状态层启动淡入或淡出动画
                    val current = interactions.implements__3()
                    // No animation starts when the value computed from the list equals the one
                    // already stored, so events that leave it the same cause no fade.
                    if (stateLayer.currentInteraction != current) {
                        if (current != null) {
                            val rippleAlpha = stateLayer.rippleAlpha.value
                            // The alpha follows the interaction just received, not current: after
                            // an exit or stop event none of the three checks match, so a fade-in
                            // started by that event targets 0f.
                            val targetAlpha = if (isHoverEnter) rippleAlpha.hoveredAlpha
                            else if (interaction is FocusGained) rippleAlpha.focusedAlpha
                            else if (interaction is DragStart) rippleAlpha.draggedAlpha
                            else 0f
                            // The fade-in speed follows the current interaction: focus and drag
                            // use a 45 ms tween with no delay, hover and anything else the default
                            // tween.
                            val spec = when (current) {
                                is HoverEnter -> RippleAnimations.defaultTween
                                is FocusGained -> TweenSpec<Float>(45, 0, finally__2.new__3)
                                is DragStart -> TweenSpec<Float>(45, 0, finally__2.new__3)
                                else -> RippleAnimations.defaultTween
                            }
                            scope.launch(block = StateLayerFadeIn(stateLayer, targetAlpha, spec, null))
                        } else {
                            val previous = stateLayer.currentInteraction
                            // The fade-out speed follows the interaction being left, so leaving a
                            // drag uses 150 ms while hover and focus use the default tween.
                            val spec = when (previous) {
                                is HoverEnter -> RippleAnimations.defaultTween
                                is FocusGained -> RippleAnimations.defaultTween
                                is DragStart -> TweenSpec<Float>(150, 0, finally__2.new__3)
                                else -> RippleAnimations.defaultTween
                            }
                            scope.launch(block = StateLayerFadeOut(stateLayer, spec, null))
                        }
                        // Stored after the launch so the next event compares against the new
                        // value; the launched fades run on scope and are not awaited here.
                        stateLayer.currentInteraction = current
                    }
                }
            }
        }
    }
}
