/*
 * Text view that reads two optional string attributes from layout XML, attachText and
 * jumpMainACType, and keeps an empty string when either is absent. It then fixes its look to 14sp
 * text, at most two lines and equal padding on every side from a dimension resource.
 */
package com.belralin.chatgptassist.ui.example

import android.content.Context
import android.util.AttributeSet

import com.belralin.chatgptassist.R

class ExampleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    var attachText: String ="" // 成员变量
    /**
     * Stays a single space only when no attributes are passed; with attrs, a missing value becomes
     * empty.
     */
    var jumpMainACType: String =" "

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ExampleTextView)
            // 将自定义属性attachText的值赋给成员变量attachText
            attachText =
                typedArray.getString(R.styleable.ExampleTextView_attachText) ?: ""
            jumpMainACType =
                typedArray.getString(R.styleable.ExampleTextView_jumpMainACType) ?: ""
            // The typed array is released once both values are copied.
            typedArray.recycle()
        }
        textSize = 14f
        maxLines = 2
        val padding = resources.getDimensionPixelSize(R.dimen.padding_example_textview)
        setPadding(padding, padding, padding, padding)
    }

}
