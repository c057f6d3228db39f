package app.proto

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ViewUtils2 {
    /** Clips [view] to its bounds with corners of [radius] pixels. */
    @JvmStatic
    fun roundCorner(radius: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) =
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
        }
        view.clipToOutline = true
    }

    /** A time of today as hours and minutes, an older one with its date. */
    @JvmStatic
    fun formatTime(time: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = time }
        val today = Calendar.getInstance()
        val sameDay = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        return SimpleDateFormat(if (sameDay) "HH:mm" else "yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
    }
}
