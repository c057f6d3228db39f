/*
 * Horizontal scroller meant to sit inside a vertically scrolling parent. On touch-down it asks its
 * ancestors not to intercept, so horizontal drags stay here. Once a move is mostly vertical and
 * beyond the touch slop, it withdraws that request so the parent can take the gesture.
 */
package com.belralin.chatgptassist.ui.example

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView
import kotlin.math.abs

class MyHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val curX = ev.x
        val curY = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = curX
                downY = curY
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(curX - downX)
                val moveY = abs(curY - downY)
                // For example, down at (0,0) and a move to (5,30) with a slop of 16 gives 30 > 5
                // and 30 > 16, so the parent may intercept.
                if (moveY > moveX && moveY > ViewConfiguration.get(context).scaledTouchSlop) {
                    // 垂直滑动
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
