package toast

import com.blankj.utilcode.util.ToastUtils

/** Shows short messages to the user. */
object Toasts {
    fun showToast(text: String) {
        ToastUtils.showShort(text)
    }
}
