package com.belralin.chatgptassist.ui.chatlist

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine block that reveals [text] in [textView] one character every 100 ms,
 * drawing the newest character 1.5 times larger.
 */
fun typewriterTextSuspendLambda(text: String, textView: TextView?): suspend CoroutineScope.() -> Unit = {
    for (i in 0..text.length) {
        val shown = text.substring(0, i)
        val lastChar = text.getOrNull(i - 1)
        val spannableString = SpannableString(shown)
        if (lastChar != null) {
            spannableString.setSpan(RelativeSizeSpan(1.5f), shown.length - 1, shown.length, 33)
        }
        textView?.text = spannableString
        delay(100L)
    }
}
