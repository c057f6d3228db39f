/*
 * Chat row holder showing an optional image with preview and save buttons plus a status title.
 * showStatus owns loadJob: each branch that sets the title cancels the previous job first, so at
 * most one dots animation runs per holder, and the lifecycle scope stops it when that scope is
 * cancelled.
 */
package chat.adapter

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.MessageLongClickListener
import app.ui.binding.ChatHeaderBinding
import com.blankj.utilcode.util.ConvertUtils
import com.belralin.chatgptassist.R
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.coroutine2.AppContextHolder.getString
import task.ImageLoadRunnable
import viewext.setSize

class PictureViewHolder(
    val lifecycleScope: LifecycleCoroutineScope,
    val binding: ChatHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    var pendingCode: Int? = null
    var loadJob: Job? = null

    /** The row's id, for the long-press. */
    val message get() = pendingCode

    init {
        // (The first commit also subscribes the holder to stubs.ViewStub / handlers.ResponseHandler and its text to
        // viewext.subscribeRequest, none of which is in it.)
        binding.root.setOnLongClickListener(MessageLongClickListener(this, 1))
    }

    fun showImage(input: String?) {
        // Returns before any listener is set, so listeners from an earlier call stay attached to
        // the hidden views.
        if (input.isNullOrEmpty()) {
            binding.extraView.visibility = View.GONE
            return
        }

        val file = File(input)
        binding.extraView.visibility = View.VISIBLE

        val shareSize = ConvertUtils.dp2px(24f)
        setSize(shareSize, binding.imageViewTwo)

        binding.imageViewThree.post(ImageLoadRunnable(binding.imageViewThree, file, this, 1))

        binding.imageViewThree.setOnClickListener(PreviewClickListener(Ref.LongRef(), input))
        binding.imageViewTwo.setOnClickListener(DebouncedClickListener(Ref.LongRef(), input))
    }

    fun showStatus(code: Int, ready: String?) {
        // 优先使用 ready 文案
        if (!ready.isNullOrEmpty() && !ready.isBlank()) {
            loadJob?.cancel()
            binding.titleText.text = ready
            return
        }

        // 根据 code 处理状态
        when (code) {
            // Any code other than 0, 1, 2, 3 and 5 matches no branch, so the title and any running
            // animation are left as they are.
            0 -> {
                loadJob?.cancel()
                // Animates trailing dots after the loading text until cancelled.
                loadJob = lifecycleScope.launch {
                    val base = getString(R.string.loading)
                    var dots = ""
                    while (isActive) {
                        // Shows one to five dots and then none, one step every 500 ms, so a full
                        // cycle takes 3 s.
                        dots = if (dots.length >= 5) "" else "$dots."
                        binding.titleText.text = base + dots
                        delay(500)
                    }
                }
            }

            1, 2 -> {
                loadJob?.cancel()
                // Reaching here means ready is null, empty or blank, so this writes that value
                // into the title.
                binding.titleText.text = ready
            }

            3, 5 -> {
                loadJob?.cancel()
                binding.titleText.text = getString(R.string.Load_Failed)
            }
        }
    }
}
