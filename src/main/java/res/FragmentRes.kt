/*
 * Fragment shorthands for strings and colors. getResColor needs the fragment to be attached,
 * because requireContext throws otherwise.
 */
package res

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getResString(id: Int): String = getString(id)

fun Fragment.getResColor(id: Int): Int = ContextCompat.getColor(requireContext(), id)
