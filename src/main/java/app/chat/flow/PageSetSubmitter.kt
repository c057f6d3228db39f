package app.chat.flow

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.belralin.chatgptassist.ui.base.BaseChatActivity

/** Hands each page set of the conversation (the view model's event flow) to the screen's list. */
class PageSetSubmitter(private val activity: BaseChatActivity) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pages: Any?) {
        (activity.chatAdapter as PagingDataAdapter<Any, *>).submitData(pages as PagingData<Any>)
    }
}
