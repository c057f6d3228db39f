/*
 * Builds a small focusable popup from R.layout.popup_assistant and drops it below a view in a
 * RecyclerView. The constructor inflates the layout, checks that the required child views exist,
 * rounds the card's corners and attaches a debounced click listener. showAnchored computes an
 * offset that centres the popup and picks the view to drop down from. A click on the card runs
 * dismissListener, which the owner sets through setDismissListener, and then closes the popup.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.proto.ViewUtils2
import app.ui.binding.ChatExampleBinding
import strings.StringDecoder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref
import views.ViewFinder

class AssistantPopup(context: Context) : PopupWindow(context) {
    val binding: ChatExampleBinding

    @JvmField
    var dismissListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_assistant, null)
        // 绑定布局中的子视图，缺少必需视图时抛出异常
        var missingId = R.id.cv_group
        val cvGroup = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?
        var icon: ImageView? = null
        // missingId moves to R.id.icon only after cv_group is found. On failure it therefore still
        // holds the id of the first view that was not found, and the exception can name that view.
        if (cvGroup != null) {
            missingId = R.id.icon
            icon = ViewFinder.findChildViewById(missingId, view) as ImageView?
        }
        if (cvGroup == null || icon == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        // Only cvGroup goes into the binding; the icon must exist but is not kept.
        binding = ChatExampleBinding(view as ConstraintLayout, cvGroup)
        ViewUtils2.roundCorner(ConvertUtils.dp2px(6f), binding.cvGroup)
        // A transparent window background lets the 6dp rounded corners of cvGroup show through.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.rootView
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = true
        // The holder starts at 0, so the first click is never debounced; the listener rewrites
        // this shared value on every click.
        val lastClickTime = Ref.LongRef()
        binding.cvGroup.setOnClickListener(DebouncedClickListener(lastClickTime, this))
    }

    /**
     * 基于锚点视图显示PopupWindow
     *
     * @param anchorView 锚点视图
     * @param rv RecyclerView（用于边界检测）
     */
    fun showAnchored(anchorView: View, rv: RecyclerView) {
        val rvTop = rv.top
        val rvBottom = rv.bottom
        if (isShowing) return // 如果已经显示则不重新显示

        // 计算水平偏移量
        val widthOffset = if (ViewUtils.isLayoutRtl()) {
            -anchorView.width / 2 - binding.rootView.measuredWidth / 2
        } else {
            // Centres the popup on the anchor using the root's last measured width. With a 200px
            // anchor and a 100px popup the offset is 100 - 50 = 50; in RTL the anchor half is
            // negated, giving -150.
            anchorView.width / 2 - binding.rootView.measuredWidth / 2
        }

        // 根据锚点视图在RecyclerView中的位置选择下拉锚点
        val anchor = if ((anchorView.top < 0 || anchorView.bottom >= rvBottom - rvTop) &&
            (anchorView.top >= 0 && anchorView.bottom >= rvBottom - rvTop ||
                anchorView.top < 0 && anchorView.bottom > rvBottom - rvTop)
        ) rv else anchorView
        // With h = rvBottom - rvTop, rv is chosen when the item's bottom reaches h: bottom >= h if
        // its top is visible, bottom > h if its top is above 0. For h = 1000, top 800 and bottom
        // 1000 picks rv, so the popup drops below the list. Top 800 and bottom 900, or top -50 and
        // bottom 1000, picks the item.
        showAsDropDown(anchor, widthOffset, 0)
    }

    /**
     * 设置点击弹窗时的回调
     */
    fun setDismissListener(listener: () -> Unit) {
        // Replaces any earlier listener; the card's click handler invokes it just before dismiss.
        this.dismissListener = listener
    }
}
