package viewext

import android.view.View

/** Gives [view] a width and height of [size] pixels. */
fun setSize(size: Int, view: View) {
    val params = view.layoutParams ?: return
    params.width = size
    params.height = size
    view.layoutParams = params
}
