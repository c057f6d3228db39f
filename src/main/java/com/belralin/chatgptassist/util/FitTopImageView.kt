package com.belralin.chatgptassist.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 自定义 ImageView，实现「顶部对齐 + 宽度填满」效果
 * @param context 上下文
 * @param attrs 布局属性
 * @param defStyleAttr 样式属性
 */
class FitTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // 获取当前图片
        val drawable = drawable ?: run {
            super.onDraw(canvas)
            return
        }

        // 1. 获取图片原始宽度（intrinsicWidth）
        val imageWidth = drawable.intrinsicWidth

        // 2. 计算缩放比例：ImageView 宽度/图片原始宽度（保证宽度填满）
        val scale = width.toFloat() / imageWidth

        // 3. 保存画布状态 → 缩放画布 → 绘制图片 → 恢复状态
        canvas.save()
        canvas.scale(scale, scale)
        drawable.draw(canvas)
        canvas.restore()
    }
}
