// Stand-in for EasyWindow (com.hjq.window, only on JitPack): a small window of the app's own
// views shown over an activity through its WindowManager, found again by tag.
package com.hjq.window

import android.app.Activity
import android.graphics.PixelFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.hjq.window.draggable.MovingDraggable

/**
 * Builds a small window from an inflated layout, with chained setters that edit windowParams;
 * show() adds that view to the activity's WindowManager, marks it showing, posts cancel() after
 * any positive duration and records the window in a shared list that cancelByTag and recycleByTag
 * search by tag. setContentView must come first, since the click, touch and drag setters do
 * nothing while contentView is null.
 */
class EasyWindow<X : EasyWindow<X>> private constructor(private val activity: Activity) {
    private var tag: String? = null
    private var contentView: View? = null
    private var showing = false
    val windowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }

    fun interface OnClickListener<V : View> { fun onClick(window: EasyWindow<*>, view: V) }
    fun interface OnTouchListener { fun onTouch(window: EasyWindow<*>, view: View, event: MotionEvent): Boolean }

    fun setTag(tag: String) = apply { this.tag = tag }
    fun setContentView(layoutId: Int) = apply { contentView = LayoutInflater.from(activity).inflate(layoutId, null) }
    fun setDraggable(draggable: MovingDraggable) = apply { draggable.attach(this) }
    fun setDraggable() = setDraggable(MovingDraggable())
    fun setAnimStyle(id: Int) = apply { windowParams.windowAnimations = id }
    fun setOutsideTouchable(touchable: Boolean) = apply {
        windowParams.flags = if (touchable) windowParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        else windowParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL.inv()
    }
    fun setBackgroundDimAmount(amount: Float) = apply {
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        windowParams.dimAmount = amount
    }

    /** Closes the window [ms] after it shows. */
    fun setDuration(ms: Int) = apply { duration = ms }
    private var duration = 0
    fun setGravity(gravity: Int) = apply { windowParams.gravity = gravity }
    fun setXOffset(x: Int) = apply { windowParams.x = x }
    fun setYOffset(y: Int) = apply { windowParams.y = y }

    @Suppress("UNCHECKED_CAST")
    fun setOnClickListener(id: Int, listener: OnClickListener<out View>) = apply {
        contentView?.findViewById<View>(id)?.setOnClickListener { (listener as OnClickListener<View>).onClick(this, it) }
    }

    fun setOnTouchListener(id: Int, listener: OnTouchListener) = apply {
        contentView?.findViewById<View>(id)?.setOnTouchListener { v, e -> listener.onTouch(this, v, e) }
    }

    fun getContentView(): View? = contentView
    fun isShowing() = showing

    fun show() = apply {
        val view = contentView ?: return@apply
        if (showing || activity.isFinishing) return@apply
        activity.windowManager.addView(view, windowParams)
        showing = true
        if (duration > 0) view.postDelayed({ cancel() }, duration.toLong())
        synchronized(windows) { windows.add(this) }
    }

    fun cancel() {
        if (!showing) return
        showing = false
        runCatching { activity.windowManager.removeViewImmediate(contentView) }
    }

    fun update() {
        if (showing) activity.windowManager.updateViewLayout(contentView, windowParams)
    }

    companion object {
        private val windows = ArrayList<EasyWindow<*>>()

        @JvmStatic
        fun with(activity: Activity): EasyWindow<*> = EasyWindow<Nothing>(activity)

        private fun byTag(tag: String) = synchronized(windows) { windows.filter { it.tag == tag } }

        @JvmStatic
        fun cancelByTag(tag: String) = byTag(tag).forEach { it.cancel() }

        @JvmStatic
        fun recycleByTag(tag: String) = byTag(tag).forEach { it.cancel(); synchronized(windows) { windows.remove(it) } }
    }
}
