/*
 * Watches touches on a chat list, hides the soft keyboard on every finger-down and records in the
 * activity's rCTouchEvent whether the gesture was a tap or an upward swipe. startX and startY are
 * set on ACTION_DOWN and read on ACTION_UP, so both events must reach the same instance in order.
 * kind 0 works on a BaseChatActivity and any other kind on a ChatActivity, and both branches run
 * the same steps.
 */
package app.chat.flow

import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.ui.chat.ChatActivity

/**
 * kind decides the activity cast, so an activity of the other type fails on the first touch.
 */
class SwipeTouchListener(
    val kind: Int,
    val activity: AppCompatActivity,
) : RecyclerView.OnItemTouchListener {


    /**
     * Start point of the gesture, kept between the down and up events.
     */
    var startX: Float = 0f
    var startY: Float = 0f
    var endX: Float = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val act = activity as BaseChatActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        // Reset on every down, so a gesture that is neither a tap nor a vertical
                        // swipe, such as a mostly sideways drag, leaves it false.
                        act.rCTouchEvent = false
                        KeyboardUtils.hideSoftInput(act.binding.inputLayout.inputEditText as EditText)
                    }
                    MotionEvent.ACTION_UP -> {
                        endX = event.x
                        val endY = event.y
                        // Differences are start minus end, so a positive diffY means the finger
                        // moved up: down at y 500 and up at y 300 gives diffY 200.
                        val diffX = startX - endX
                        val diffY = startY - endY
                        // 轻点或上滑为 true，下滑为 false
                        if (Math.abs(diffX) < 10f && Math.abs(diffY) < 10f) {
                            act.rCTouchEvent = true
                        } else if (Math.abs(diffX) < Math.abs(diffY) && diffY > 0) {
                            act.rCTouchEvent = true
                        } else if (diffY < 0 && Math.abs(diffX) < Math.abs(diffY)) {
                            act.rCTouchEvent = false
                        }
                    }
                    else -> {}
                }
                // Returning false never intercepts, so the list still scrolls and its items still
                // get their touches.
                return false
            }
            else -> {
                val act = activity as ChatActivity
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        act.rCTouchEvent = false
                        KeyboardUtils.hideSoftInput(act.binding.inputLayout.inputEditText as EditText)
                    }
                    MotionEvent.ACTION_UP -> {
                        endX = event.x
                        val endY = event.y
                        val diffX = startX - endX
                        val diffY = startY - endY
                        // 轻点或上滑为 true，下滑为 false
                        if (Math.abs(diffX) < 10f && Math.abs(diffY) < 10f) {
                            act.rCTouchEvent = true
                        } else if (Math.abs(diffX) < Math.abs(diffY) && diffY > 0) {
                            act.rCTouchEvent = true
                        } else if (diffY < 0 && Math.abs(diffX) < Math.abs(diffY)) {
                            act.rCTouchEvent = false
                        }
                    }
                    else -> {}
                }
                return false
            }
        }
    }


    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
