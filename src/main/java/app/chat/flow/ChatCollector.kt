/*
 * Routes values from many unrelated flows into UI, view-model, preset-download and channel targets
 * through one FlowCollector. The integer kind chooses a branch of emit. Every branch casts target
 * to the type it expects, so a collector built with a target and kind that do not match throws
 * ClassCastException on its first value. Several branches hand the value to a helper method below,
 * and each helper reads the same target field again. The else branch keeps the first value and
 * aborts the upstream flow.
 */
package app.chat.flow

import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.G_2
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.instanceof__2
import androidx.lifecycle.synchronized__2
import androidx.paging.l1_2
import androidx.paging.n1_2
import androidx.paging.z_2
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import app.download.preset.PresetResourceManager
import app.download.task.PresetUnpackTask
import app.example.loader.ExampleResultTask
import app.explore.ui.ExploreTabAdapter
import app.preset.files.DirectoryScanTask
import app.preset.files.PresetFiles
import app.preset.files.PresetRepository
import app.report.RequestReporter
import app.session.SessionManager
import app.session.callback.SessionCallback
import strings.StringDecoder
import app.util.JsonUtils
import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import com.belralin.chatgptassist.ui.chat.ChatActivity
import com.belralin.chatgptassist.ui.chat.ChatViewModel
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureActivity
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import com.belralin.chatgptassist.ui.example.EditActivity
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.ui.explore.ExploreViewModel
import com.belralin.chatgptassist.ui.setting.language.LanguageActivity
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.RequestStart
import com.belralin.chatgptassist.util.download.data.DownloadResource
import com.belralin.chatgptassist.util.download.data.DownloadStatus
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import core.holder.Holder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.h0_2
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.for__2
import kotlinx.coroutines.withContext

// One collector class shared by many flows; kind selects the behaviour and target is what it acts on.
class ChatCollector(@JvmField val target: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {

  /**
   * Kind 10 forwards each collected value with a suspending send, so a full buffered channel makes
   * the upstream flow wait.
   */
  constructor(channel: SendChannel<Any?>) : this(channel, 10)

  /**
   * Runs three independent steps on each file name: updating the saved status JSON, optionally
   * unpacking, then optionally starting a download. An earlier step never skips a later one.
   */
  suspend fun updateDownloadStatus(fileName: String) {
    // Only non-empty names that differ from the decoded constant touch the saved status.
    if (fileName.isNotEmpty() && fileName != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
      val savedStatus = MyMMKV.downloadStatusOfThePresetResource
      // Missing or malformed saved JSON makes parsing fail, and the status update is then skipped
      // without any report.
      val parsed = runCatching {
        GsonBuilder().create().fromJson(savedStatus, DownloadResource::class.java) as DownloadResource
      }
      if (parsed.isSuccess) {
        val manager = target as PresetResourceManager
        // Any exception while rebuilding or saving is swallowed by runCatching, which leaves the
        // stored status as it was.
        runCatching {
          val version = manager.version
          val list = ArrayList<DownloadStatus>()
          list.addAll(parsed.getOrNull()?.data ?: emptyList())
          // Keeps the previously saved entries but stamps them with the manager's current version.
          // For example, saved entries [a, b] are written back as [a, b] under the current
          // version.
          val resource = DownloadResource(version, list)
          // Mark the matching preset entry with status 2
          resource.data?.firstOrNull { it.name == fileName }?.status = 2
          // Writes the record back even when no entry matched the name, so the version change is
          // still saved.
          MyMMKV.downloadStatusOfThePresetResource = JsonUtils.toJson(resource)
        }
      }
    }
    // coroutineScope suspends until the unpack task finishes, so the download check below runs
    // only after it.
    if (fileName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
      coroutineScope(PresetUnpackTask(fileName, null))
    }
    // A name equal to any of the three decoded constants starts a download on the manager.
    when (fileName) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        PresetResourceManager.download(target as PresetResourceManager, fileName)
      }
    }
  }

  /**
   * Used by kind 9. The first holder element receives the value before the second consumes it, and
   * this order holds for every indexed value.
   */
  suspend fun forwardIndexedValue(indexedValue: IndexedValue<*>) {
    val holder = target as Holder
    (holder.first as h0_2<Any?>).emit(indexedValue)
    (holder.second as PresetResourceManager).consume(indexedValue)
  }

  /**
   * Dispatches on kind, which is fixed at construction, and handles exactly one value per call.
   */
  override suspend fun emit(value: Any?) {
    when (kind) {
      // While loading, kind 0 scrolls only when rCTouchEvent is true; null or false skips the
      // scroll. When loading finishes, the flag is reset to null.
      0 -> {
        val loading = value as Boolean
        val activity = target as BaseChatActivity
        activity.magDateLoadState = loading
        if (loading) {
          if (activity.rCTouchEvent == true) {
            activity.scrollToBottom(true)
          }
          activity.showCloseStream()
          activity.changeBottomLayoutVipRemind(false)
        } else {
          activity.rCTouchEvent = null
          activity.hideCloseStream()
          activity.changeBottomLayoutVipRemind(true)
        }
      }
      1 -> {
        // States other than 1 and 2 leave inputEnabled unchanged.
        val state = (value as Number).toInt()
        val model: BaseChatViewModel = target as ChatPictureViewModel
        when (state) {
          1 -> model.inputEnabled.value = false
          2 -> model.inputEnabled.value = true
        }
      }
      2 -> {
        // Only true triggers the jump, which passes the current input text and 0.
        if (value as Boolean) {
          val activity = target as EditActivity
          activity.jumpToChatActivity(activity.binding.etInput.text.toString(), 0)
        }
      }
      3 -> {
        val list = value as List<*>
        val adapter = target as ExploreTabAdapter
        // notifyDataSetChanged follows submitList so that every visible row is rebound.
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
      }
      4 -> {
        val index = (value as Number).toInt()
        val fragment = target as ExploreFragment
        // pendingJump is cleared before the jump to the picture screen starts.
        fragment.viewModel.pendingJump = false
        fragment.jumpToChatPictureActivity(position = index)
      }
      5 -> onExploreSelected((value as Number).toInt())
      6 -> {
        val interaction = value as Interaction
        // Keeps the list of active interactions. Each end event removes the start event it
        // carries, so Press then Release leaves the list as it was. Interaction types not listed
        // are ignored.
        val interactions = target as SnapshotStateList<Interaction>
        when (interaction) {
          is HoverInteraction.Enter -> interactions.add(interaction)
          is HoverInteraction.Exit -> interactions.remove(interaction.enter)
          is FocusInteraction.Focus -> interactions.add(interaction)
          is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
          is PressInteraction.Press -> interactions.add(interaction)
          is PressInteraction.Release -> interactions.remove(interaction.press)
          is PressInteraction.Cancel -> interactions.remove(interaction.press)
        }
      }
      7 -> {
        val scale = (value as Number).toFloat()
        (target as G_2).class__2.catch__3(scale)
      }
      8 -> {
        val scope = target as synchronized__2
        // Suspends until the block built from the scope and value returns in the scope's context.
        withContext(scope.for__3, instanceof__2(scope, value, null))
      }
      9 -> forwardIndexedValue(value as IndexedValue<*>)
      10 -> (target as SendChannel<Any?>).send(value)
      11 -> sendPageEvent(value as z_2)
      // trySend never suspends; a value the channel cannot take right now is dropped.
      12 -> (target as Channel<Unit>).trySend(value as Unit)
      13 -> {
        val feature = value as FoldingFeature
        // Without a listener, the folding feature is ignored and no relayout happens.
        val listener = (target as androidx.slidingpanelayout.widget.new__2).try__3
        if (listener != null) {
          val layout = listener.const__3 as SlidingPaneLayout
          layout.strictfp__3 = feature
          val transition: Transition = ChangeBounds()
          transition.setDuration(300L)
          // The bounds change after the feature is stored animates over 300 ms along a cubic curve
          // with control points (0.2, 0) and (0, 1).
          transition.setInterpolator(PathInterpolatorCompat.create(0.2f, 0.0f, 0.0f, 1.0f))
          TransitionManager.beginDelayedTransition(layout, transition)
          layout.requestLayout()
        }
      }
      // Kind 14 is the ChatActivity counterpart of kind 0, with the close-stream show and hide
      // written inline.
      14 -> {
        val loading = value as Boolean
        val activity = target as ChatActivity
        activity.magDateLoadState = loading
        if (loading) {
          if (activity.rCTouchEvent == true) {
            activity.binding.rvChat.s(activity.chatAdapter.itemCount)
          }
          val closeStream = activity.binding.closeStreamLayout
          // The fade-in starts only when the layout is not already visible, so repeated true
          // values do not restart it.
          if (closeStream.visibility != View.VISIBLE) {
            closeStream.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.window_ios_in))
            closeStream.visibility = View.VISIBLE
          }
          activity.changeBottomLayoutVipRemind(false)
        } else {
          activity.rCTouchEvent = null
          val closeStream = activity.binding.closeStreamLayout
          if (closeStream.visibility != View.GONE) {
            closeStream.visibility = View.GONE
          }
          activity.changeBottomLayoutVipRemind(true)
        }
      }
      // Unlike kind 1, any state other than 1 enables sending. For example, 0 or 3 set sendEnabled
      // to true.
      15 -> {
        val state = (value as Number).toInt()
        val model = target as ChatViewModel
        when (state) {
          1 -> model.sendEnabled.value = false
          2 -> model.sendEnabled.value = true
          else -> model.sendEnabled.value = true
        }
      }
      // Kinds 16 and 18 share refreshPictureList, which branches on kind again.
      16 -> refreshPictureList(value as Boolean)
      17 -> {
        val list = value as List<*>
        (target as LanguageActivity).languageAdapter?.submitList(list)
      }
      18 -> refreshPictureList(value as Boolean)
      19 -> updateDownloadStatus(value as String)
      // Runs the example-result task on the IO dispatcher and suspends until it completes.
      20 -> {
        withContext(
          Dispatchers.IO,
          ExampleResultTask(value as Result<Any?>, target as GetMoreExampleViewModel, null)
        )
      }
      // Null values travel through the channel as a placeholder symbol
      21 -> (target as ProducerScope<Any?>).send(value ?: for__2.for__3)
      // Re-emits every value of the given flow into target and returns only when that flow
      // completes.
      22 -> emitAllFrom(value as Flow<Any?>)
      else -> {
        // Keep the first value and stop the upstream flow
        (target as Ref.ObjectRef<Any?>).element = value
        // The exception carries this collector, so the surrounding catch can tell this abort apart
        // from one thrown by another collector.
        throw AbortFlowException(this)
      }
    }
  }

  /**
   * target must itself be a FlowCollector; values are emitted in the order the given flow produces
   * them.
   */
  suspend fun emitAllFrom(flow: Flow<Any?>) {
    (target as FlowCollector<Any?>).emitAll(flow)
  }

  /**
   * Index -1 restores the session through a callback. Index 1 reloads explore data and, only when
   * SessionManager is enabled, syncs the current key. Any other index does nothing.
   */
  suspend fun onExploreSelected(index: Int) {
    if (index != -1) {
      if (index != 1) {
        return
      }
      val model = target as ExploreViewModel
      // The loading flag is set before loadData starts.
      ExploreViewModel.setLoading(model, true)
      ExploreViewModel.loadData(model)
      if (!SessionManager.enabled) {
        return
      }
      SessionManager.sync(SessionManager.currentKey())
      return
    }
    SessionManager.restore(SessionCallback(21))
  }

  /**
   * Kind 11 sends the page event into the channel held by the scope and suspends while that
   * channel cannot accept it.
   */
  suspend fun sendPageEvent(event: z_2) {
    try {
      val scope = target as l1_2
      (scope as n1_2).class__2.send(event)
    } catch (e: ClosedSendChannelException) {
      // The receiving side is already closed; the event is dropped.
    }
  }

  suspend fun refreshPictureList(value: Boolean) {
    when (kind) {
      16 -> {
        // Waits 30 ms before reading the item count and scrolling.
        delay(30L)
        if (value) {
          val recyclerView = (target as ChatPictureActivity).binding.rvChat
          val activity = target as ChatPictureActivity
          // With an empty adapter, the index passed here is -1.
          recyclerView.q(activity.chatAdapter.itemCount - 1)
          activity.binding.rvChat.s(activity.chatAdapter.itemCount)
        }
      }
      else -> {
        // For kind 18, false reports a failure and skips the scan. True scans the preset directory
        // on IO and saves the file list only after the scan returns.
        if (!value) {
          RequestReporter.report(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
          return
        }
        val repository = target as PresetRepository
        val directory = PresetFiles.directory
        withContext(Dispatchers.IO, DirectoryScanTask(directory, null))
        repository.saveFiles(PresetFiles.fileList())
      }
    }
  }
}
