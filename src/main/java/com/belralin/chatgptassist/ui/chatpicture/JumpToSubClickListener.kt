/*
 * Click listener that calls jumpToSubActivity on the activity, ignoring any click closer than
 * Constants.INTERVAL_TIME to the previous one.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.view.View
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class JumpToSubClickListener(@JvmField val lastClickTime: Ref.LongRef, @JvmField val activity: ChatPictureActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val clickTime = System.currentTimeMillis()
        val time = clickTime - lastClickTime.element

        // The stamp is updated even for ignored clicks, so steady tapping faster than
        // INTERVAL_TIME never gets through.
        lastClickTime.element = System.currentTimeMillis()
        if (time < Constants.INTERVAL_TIME) {
            return
        }
        activity.jumpToSubActivity(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
