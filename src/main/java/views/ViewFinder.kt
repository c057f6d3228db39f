package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view inside a bound layout, as view binding does: [root] itself when it has the id,
 * else the first descendant with it, else null.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? {
        if (root == null || root.id == id) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findChildViewById(id, root.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** The same lookup, typed by the caller. */
    @JvmName("findTypedChildViewById")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, root: View?): T? = findChildViewById(id, root) as T?
}
