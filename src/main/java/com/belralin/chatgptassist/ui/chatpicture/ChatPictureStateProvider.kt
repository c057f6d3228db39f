/*
 * Builds the lazily created values of a ChatPictureViewModel, chosen by the id fixed at
 * construction: a job holder on the view model's scope, a clamped size, a query, or a restart of
 * the waiting job.
 */
package com.belralin.chatgptassist.ui.chatpicture

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Computes the lazily created values of ChatPictureViewModel, selected by id
internal class ChatPictureStateProvider(
    private val activity: ChatPictureViewModel,
    private val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                ImageJobHolder(
                    activity.viewModelScope
                )
            }
            1 -> {
                var size = activity.imageCount
                // A non-positive image count falls back to the API interval, raised to at least
                // 10,000 and then incremented; for example an interval of 4,000 becomes 10,000 and
                // then 10,001.
                if (size <= 0) {
                    size = activity.api.getIntervalMillis()
                    if (size < 10_000) {
                        size = 10_000
                    }
                    size += 1
                }
                size
            }
            2 -> {
                activity.api.createQuery(activity.getPageSize())
            }
            else -> {
                val holder: ImageJobHolder = activity.lazyJob
                val previousJob = holder.job
                previousJob?.cancel(null)
                holder.job = (holder.uiState.value as CoroutineScope).launch {
                    toastWait(this)
                }
                Unit
            }
        }
    }
}
