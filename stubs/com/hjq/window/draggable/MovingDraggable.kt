// Stand-in for EasyWindow's MovingDraggable (com.hjq.window, only on JitPack): dragging the
// window's view moves the window by the finger's travel.
package com.hjq.window.draggable

import android.view.MotionEvent
import com.hjq.window.EasyWindow

class MovingDraggable {
    private var lastX = 0f
    private var lastY = 0f

    fun attach(window: EasyWindow<*>) {
        window.getContentView()?.setOnTouchListener { _, e -> onTouch(window, e) }
    }

    private fun onTouch(window: EasyWindow<*>, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> { lastX = e.rawX; lastY = e.rawY }
            MotionEvent.ACTION_MOVE -> {
                window.windowParams.x += (e.rawX - lastX).toInt()
                window.windowParams.y += (e.rawY - lastY).toInt()
                lastX = e.rawX; lastY = e.rawY
                window.update()
            }
        }
        return false
    }
}
