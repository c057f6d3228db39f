package chat.adapter

import android.view.View
import bus.EventBus
import kotlin.jvm.internal.Ref
import storage.ShowImageEvent
import com.belralin.chatgptassist.ui.explore.Constants

/** A tap on a generated image: asks for its large preview; taps less than 300 ms apart are ignored. */
class PreviewClickListener(val lastClickTime: Ref.LongRef, val path: String) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val elapsed = current - lastClickTime.element
        lastClickTime.element = current
        if (elapsed < Constants.INTERVAL_TIME) return
        EventBus.get(ShowImageEvent::class.java).post(ShowImageEvent(path))
    }
}
