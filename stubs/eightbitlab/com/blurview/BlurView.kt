package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Stand-in for BlurView (not served): a plain container that shows its children unblurred, with
 * the overlay colour as its background.
 */
class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BlurViewFacade {

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm? = null): BlurViewFacade = this

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade = this

    override fun setBlurRadius(radius: Float): BlurViewFacade = this

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade = this

    override fun setOverlayColor(overlayColor: Int): BlurViewFacade {
        setBackgroundColor(overlayColor)
        return this
    }
}

/** The blur settings a [BlurView] takes. */
interface BlurViewFacade {
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
    fun setBlurEnabled(enabled: Boolean): BlurViewFacade
    fun setOverlayColor(overlayColor: Int): BlurViewFacade
}

/** How a [BlurView] blurs. */
interface BlurAlgorithm
