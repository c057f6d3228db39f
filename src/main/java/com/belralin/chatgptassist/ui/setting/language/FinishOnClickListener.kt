package com.belralin.chatgptassist.ui.setting.language

import android.view.View
import kotlin.jvm.internal.Ref

class FinishOnClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: LanguageActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < 300) {
            return
        }
        if (!activity.changeLanguageIng) {
            activity.finish()
        }
    }
}
