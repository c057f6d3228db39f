/*
 * Starts language setting from the guide activity on click, and ignores any click that comes
 * within Constants.INTERVAL_TIME of the previous one.
 */
package app.guide

import android.view.View
import strings.StringDecoder
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: GuidePagesActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 判断是否在0.3秒内
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        // The time is saved even for ignored clicks, so rapid repeated taps keep pushing the
        // allowed moment back.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        // 执行跳转
        activity.startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
