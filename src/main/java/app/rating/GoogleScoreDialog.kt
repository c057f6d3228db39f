/*
 * Shows a full-window, bottom-anchored rating dialog with a blurred background and a star bar, and
 * keeps the prompt's schedule in MMKV. onCreate stamps the show time. onCreateView binds the
 * layout and throws a NullPointerException naming the first missing view; it also wires the later
 * and rate-now buttons to debounced listeners that read rating and call dismiss. dismiss invokes
 * the callback, stores a wait of 24 hours after the first dismissal and 48 hours after later ones,
 * bumps the show count and drops the binding.
 */
package app.rating

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.RatingBinding
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.dialog.StarRatingView
import eightbitlab.com.blurview.BlurView
import listener.RatingChangeListener
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import views.ViewFinder
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.hours

class GoogleScoreDialog : DialogFragment() {
    /**
     * Invoked from dismiss with true after the fragment is dismissed; when null, nothing is
     * notified.
     */
    var onDismissCallback: ((Any?) -> Any?)? = null
    @JvmField
    var binding: RatingBinding? = null
    /**
     * Star count that RateNowClickListener branches on; it starts at 0, and 0 or any value outside
     * 1 to 5 makes rate-now only dismiss.
     */
    var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stamps the creation time in epoch milliseconds; this also runs again whenever the
        // fragment is re-created.
        AppPrefs.mmkv.encode(AppPrefs.lastShownKey, System.currentTimeMillis())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val dialogLayout = inflater.inflate(R.layout.dialog_score_google, container, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var viewId = R.id.avatar_img
        // Each step sets viewId before its lookup, so an early exit keeps the id of the first
        // missing view. Some views are only checked for presence and never bound.
        run lookup@{
            if (ViewFinder.findChildViewById<ImageView>(viewId, dialogLayout) == null) return@lookup
            viewId = R.id.base_review_text
            val baseReviewText = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.blur_score_google
            val scoreBlur = ViewFinder.findChildViewById<BlurView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.close_img
            val closeImg = ViewFinder.findChildViewById<ImageView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.content
            if (ViewFinder.findChildViewById<ImageView>(viewId, dialogLayout) == null) return@lookup
            viewId = R.id.content_score
            val contentScore = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.imageView10
            if (ViewFinder.findChildViewById<ConstraintLayout>(viewId, dialogLayout) == null) return@lookup
            viewId = R.id.logo
            val logo = ViewFinder.findChildViewById<ImageView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.rate_text
            val rateText = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.reta_img
            val retaImg = ViewFinder.findChildViewById<ImageView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.score_table
            val scoreTable = ViewFinder.findChildViewById<StarRatingView>(viewId, dialogLayout) ?: return@lookup
            viewId = R.id.title_score_google
            val titleScoreGoogle = ViewFinder.findChildViewById<TextView>(viewId, dialogLayout) ?: return@lookup

            // The cast requires the layout root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            val scoreGoogle = dialogLayout as LinearLayout
            binding = RatingBinding(
                scoreGoogle, baseReviewText, scoreBlur, closeImg, contentScore,
                logo, rateText, retaImg, scoreTable, titleScoreGoogle
            )
            // The blur samples the dialog's own root, and auto update keeps it redrawing as the
            // content behind it changes.
            scoreBlur.setupWith(scoreGoogle).apply {
                setBlurRadius(15f)
                setBlurAutoUpdate(true)
            }

            binding!!.title.text = AppContextHolder.getString(R.string.Best_Review)


            // The change listener receives both this dialog and the star view.
            binding?.ratePointTable?.run {
                setStartAnimation(true)
                setOnRateChangeListener(RatingChangeListener(this@GoogleScoreDialog,binding!!.ratePointTable))
            }



            // Each listener gets its own LongRef starting at 0, so the two buttons debounce
            // independently and the first tap on each always passes.
            binding?.aLater?.setOnClickListener(LaterClickListener(Ref.LongRef(),this))
            binding?.rateNowImg?.setOnClickListener(RateNowClickListener(Ref.LongRef(),this))

            return binding!!.root
        }
        // Reached only when a lookup failed; the message is a decoded prefix followed by the
        // missing view's resource name.
        val resourceName = dialogLayout.resources.getResourceName(viewId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke(true)
        // Example: the first dismissal reads 0, stores 86,400,000 ms and sets the count to 1; the
        // next reads 1 and stores 172,800,000 ms. The value stored is a duration, not a timestamp.
        val showCount: Int = AppPrefs.mmkv.decodeInt(AppPrefs.showCountKey, 0)
        if (showCount == 0) {
            AppPrefs.mmkv.encode(AppPrefs.nextShowKey, 24.hours.inWholeMilliseconds)
        } else {
            AppPrefs.mmkv.encode(AppPrefs.nextShowKey, 48.hours.inWholeMilliseconds)
        }
        AppPrefs.mmkv.encode(AppPrefs.showCountKey, showCount + 1)
        // Cleared last, after the callback and the preference writes, none of which use it.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        // Combined with the full width and height set above, content gravitates to the bottom of
        // the screen.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
    }
}
