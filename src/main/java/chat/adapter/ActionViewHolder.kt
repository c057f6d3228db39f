/*
 * Row holder that, once at construction, wires two blurred bars with rounded corners, shrinks one
 * image, mirrors three icons for right-to-left layouts and puts a click listener on each of three
 * views. Every listener gets its own fresh timestamp holder and a reference to this holder, so
 * ItemClickListener reads itemIndex at click time rather than when the listener was attached.
 */
package chat.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import analytics.RoundedOutlineProvider
import app.ui.binding.VipScreenBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ViewUtils
import kotlin.jvm.internal.Ref
import viewext.setSize

class ActionViewHolder(
    binding: VipScreenBinding,
    val parent: ViewGroup
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until something assigns it; a click on viewThree posts whatever value it holds at that
     * moment, null included.
     */
    var itemIndex: Int? = null

    init {
        // ================= BlurView =================
        val radius = 25f
        // Both blur views use the row's own root as the view they blur behind them, with the same
        // radius of 25.
        val topBlur = binding.blurTop.setupWith(binding.root as ViewGroup)
        topBlur.setBlurRadius(radius)
        topBlur.setBlurEnabled(true)

        val bottomBlur = binding.blurBottom.setupWith(binding.root as ViewGroup)
        bottomBlur.setBlurRadius(radius)
        bottomBlur.setBlurEnabled(true)

        // ================= 圆角处理 =================
        val topRadiusPx = ConvertUtils.dp2px(14f)

        if (topRadiusPx > 0) {
            binding.blurTop.outlineProvider = RoundedOutlineProvider(topRadiusPx, 2)
            binding.blurTop.clipToOutline = true
        } else binding.blurTop.clipToOutline = false

        val bottomRadiusPx = ConvertUtils.dp2px(14f)

        if (bottomRadiusPx > 0) {
            binding.blurBottom.outlineProvider = RoundedOutlineProvider(bottomRadiusPx, 0)
            binding.blurBottom.clipToOutline = true
        } else binding.blurBottom.clipToOutline = false

        val size = ConvertUtils.dp2px(3f)
        setSize(size, binding.imageFour)

        // 从右到左布局时旋转图标
        if (ViewUtils.isLayoutRtl()) {
            binding.imageOne.rotation = 180f
            binding.imageTwo.rotation = 180f
            binding.imageThree.rotation = 180f
        }

        binding.viewOne.setOnClickListener(RetryClickListener(Ref.LongRef(),this))
        binding.viewTwo.setOnClickListener(ActionClickListener(Ref.LongRef(),this))
        binding.viewThree.setOnClickListener(ItemClickListener(Ref.LongRef(),this))
    }


}
