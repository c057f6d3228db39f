package app.util

import com.blankj.utilcode.util.ToastUtils

/** Short messages to the user, shown as toasts. */
object HandlerFactory {
    @JvmStatic
    fun show(message: String) {
        ToastUtils.showShort(message)
    }

    @JvmStatic
    fun showToast(message: String) = show(message)
}
