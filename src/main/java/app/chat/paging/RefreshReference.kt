/*
 * Wraps a receiver and an integer tag as a no-argument function; invoking it casts the receiver to
 * the type the tag implies and runs that type's action.
 */
package app.chat.paging

import androidx.activity.private__2
import androidx.paging.J_2
import app.chat.messages.RoomLimitOffsetPagingSource

class RefreshReference(
    private val receiver: Any,
    private val refType: Int
) : () -> Unit {

    override fun invoke() {
        when(refType) {
            0 -> (receiver as RoomLimitOffsetPagingSource).invalidate2()
            1 -> (receiver as private__2).apply { case__2() }
            2 -> (receiver as private__2).apply { case__2() }
            3 -> (receiver as J_2).try__3.default__3(true)
            // Tag 4 and any unknown tag both pass false.
            4 -> (receiver as J_2).try__3.default__3(false)
            else -> (receiver as J_2).try__3.default__3(false)
        }
    }

}
