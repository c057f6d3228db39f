/*
 * Handles the upgrade dialog's button. After the shared debounce it starts an intent whose URI is
 * a decoded prefix plus the host activity's package name. It then records the time for non-VIP
 * users and closes the dialog.
 */
package app.rating

import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belralin.chatgptassist.MyApplication
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class RateUsClickListener(
    private val lastClickTime: Ref.LongRef,
    private val fragment: UpgradeDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Ignore clicks within 300 ms of the previous one
        if (elapsed < Constants.INTERVAL_TIME) return
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fragment.requireActivity().packageName
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.data = Uri.parse(url)
        ActivityUtils.startActivity(intent)
        // VIP users skip this, so configHolder.lastShownTime only advances for non-VIP users.
        if (!MyMMKV.getIsVip()) {
            MyApplication.configHolder.lastShownTime = System.currentTimeMillis()
        }
        fragment.dismiss()
    }
}
