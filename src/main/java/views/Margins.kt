package views

import android.view.View
import android.view.ViewGroup

/** Sets [view]'s start margin to [margin] pixels (nothing when it has no view or margins). */
fun applyMargin(margin: Int, view: View?) {
    val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = margin
    view.layoutParams = params
}
