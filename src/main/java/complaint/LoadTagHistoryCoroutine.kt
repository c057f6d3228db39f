/*
 * Loads the history for the activity's roomId, stores the list in tagData and passes the same list
 * to setHistoryMsg. When roomId is null it returns at once.
 */
package complaint

import strings.StringDecoder
import com.belralin.chatgptassist.ui.complaint.ComplaintTagActivity
import java.util.Objects

suspend fun ComplaintTagActivity.loadTagHistory() {
    val roomId = roomId ?: return
    val list = getHistoryList(roomId)
    tagData = list
    StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    Objects.toString(tagData)
    setHistoryMsg(list)
}
