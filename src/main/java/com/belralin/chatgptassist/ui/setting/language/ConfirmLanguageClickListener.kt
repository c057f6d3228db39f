/*
 * Commits the selected language on click. After a debounce and a guard against a change already in
 * progress, it either closes the activity, when the selection matches the stored setting, or saves
 * the new language with the timeout flag. In the second case it asks LanguageUtils to update the
 * app context, and ApplyLanguageConsumer applies the locale.
 */
package com.belralin.chatgptassist.ui.setting.language

import android.view.View
import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import com.blankj.utilcode.util.LanguageUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.LanguageType
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ConfirmLanguageClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: LanguageActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The time is stored before the check, so every rejected click restarts the
        // Constants.INTERVAL_TIME window.
        val timeDiff = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < Constants.INTERVAL_TIME) {
            return
        }
        if (activity.changeLanguageIng) return
        // With nothing selected, only a prompt is shown, and changeLanguageIng stays false so a
        // later confirm can proceed.
        val selected = activity.mViewModel.selectedLanguage ?: run {
            HandlerFactory.show(AppContextHolder.getString(R.string.Please_select_your_language))
            return
        }
        activity.changeLanguageIng = true
        val old = MyMMKV.getSettingLanguage()
        val isSame = selected == LanguageType.parseLanguage(old)
        if (isSame) {
            activity.mViewModel.isLanguageChanging = false
            activity.finish()
        } else {
            MyMMKV.setSettingLanguage(selected.name)
            MyMMKV.setSettingLanguageTimeOut(true)
            activity.mViewModel.isLanguageChanging = false
            LanguageUtils.updateAppContextLanguage(
                selected.locale,
                ApplyLanguageConsumer(selected)
            )
        }

    }
}
