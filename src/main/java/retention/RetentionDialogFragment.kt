/*
 * Shows a bottom-anchored, full-screen dialog built from a layout whose five required child views
 * are bound into a CardBinding during onCreateView. onViewCreated then rounds corners, wires two
 * debounced click handlers that run the optional caller-supplied actions around dismiss, and
 * starts loading a native ad unless the VIP flag is set. Each dismissal posts EmptyHolder to the
 * EventBus. onDestroyView drops the binding and the ad holder, so the next view builds fresh ones.
 */
package retention

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import analytics.RoundedOutlineProvider
import app.adcallbacks.AdLoadCallback
import app.ads2.NativeAdHolder
import strings.StringDecoder
import storage.EmptyHolder
import app.events.EventBus
import app.proto.CloseableHelper
import app.ui.binding.CardBinding
import com.blankj.utilcode.util.ConvertUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.main.MainActivitySupplier
import com.belralin.chatgptassist.util.MyMMKV
import views.ViewFinder

internal class RetentionDialogFragment: DialogFragment() {

    /**
     * Optional callbacks that the caller sets before showing the dialog; a null action is simply
     * skipped on click.
     */
    var onDismissAction: MainActivitySupplier? = null
    var onContinueAction: MainActivitySupplier? = null
    private var binding: CardBinding? = null
    private var nativeAdLoader: NativeAdHolder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the no-padding style lets the layout fill the window sized in
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_retention_layout, container, false)
        // 逐个查找必需的子视图，缺失时抛出带资源名的异常
        var viewId = R.id.exit
        if (ViewFinder.findChildViewById(viewId, rootView) as TextView? != null) {
            viewId = R.id.explore_nativeAd
            val adsLayoutGroup = ViewFinder.findChildViewById(viewId, rootView) as FrameLayout?
            if (adsLayoutGroup != null) {
                viewId = R.id.frame_dismiss
                val frameDismiss = ViewFinder.findChildViewById(viewId, rootView) as FrameLayout?
                if (frameDismiss != null) {
                    viewId = R.id.layout_exit
                    val adsLayout = ViewFinder.findChildViewById(viewId, rootView) as ConstraintLayout?
                    if (adsLayout != null) {
                        viewId = R.id.layout_group
                        val adSource = ViewFinder.findChildViewById(viewId, rootView) as ConstraintLayout?
                        if (adSource != null) {
                            // The binding is assigned only when all five views exist;
                            // onViewCreated relies on it and does nothing when it is null.
                            binding = CardBinding(rootView as ConstraintLayout, adsLayoutGroup, frameDismiss, adsLayout, adSource)
                            return rootView
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references lets the destroyed views and the ad holder be released, and a
        // later onViewCreated then creates a new ad holder.
        binding = null
        nativeAdLoader = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal of this dialog, after the framework's own dismissal
        // handling.
        EventBus.providerFor(EmptyHolder::class.java).post(EmptyHolder)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window is sized here, once the dialog exists, so it spans the screen with the
            // content pinned to the bottom.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // A 32 dp radius is converted to pixels; a non-positive result turns clipping off
            // instead of installing the outline.
            val corner = ConvertUtils.dp2px(32f).takeIf { it > 0 } ?: 0
            imageView.run {
                        if (corner > 0) {
                            outlineProvider = RoundedOutlineProvider(corner, 2)
                            clipToOutline = true
                        } else {
                            clipToOutline = false
                        }
                    }

                    CloseableHelper.applyCornerRadius(ConvertUtils.dp2px(16f), cardView)

                    // 300 毫秒内的重复点击被忽略
                    var lastDismissClick = 0L
                    cardView.setOnClickListener {
                                val elapsed = System.currentTimeMillis() - lastDismissClick
                                lastDismissClick = System.currentTimeMillis()
                                if (elapsed < 300L) return@setOnClickListener
                                // Here dismiss runs before onDismissAction, while the continue
                                // handler below runs its action first and then dismisses.
                                dismiss()
                                onDismissAction?.invoke()
                            }

                    var lastContinueClick = 0L
                    labelTwo.setOnClickListener {
                                val elapsed = System.currentTimeMillis() - lastContinueClick
                                lastContinueClick = System.currentTimeMillis()
                                if (elapsed < 300L) return@setOnClickListener
                                onContinueAction?.invoke()
                                dismiss()
                            }

                    if (!MyMMKV.getIsVip()) {
                        // A new ad holder is made only when none exists or the existing one has no
                        // ad view. The load time is then stored through setNativeAdTimeControl.
                        if (nativeAdLoader == null || nativeAdLoader?.hasAdView() == false) {
                            nativeAdLoader = activity?.let {
                                NativeAdHolder(
                                    it,
                                    labelOne,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )

                            }
                            nativeAdLoader!!.loadNativeAd(AdLoadCallback(23))
                            MyMMKV.setNativeAdTimeControl(System.currentTimeMillis())
                        }
                    } else {
                        // For VIP users, any ads already held are destroyed instead of new ones
                        // being loaded.
                        nativeAdLoader?.destroyAds()
                    }
                }
            }

        }
