/*
 * Forwards each fragment-attached notification from a FragmentManager to the wrapped function,
 * passing only the fragment.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.proto.CloseableHelper

class FragmentCallbackAdapter(
    val function: (Fragment) -> Unit
) : CloseableHelper() {
    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment
    ) {
        function.invoke(f)
    }
}
