/*
 * One callable with two behaviours picked by kind. Kind 0 takes a ChatEventSink and stores a
 * BundleResultLambda wrapping it in if__3 of the fragment's else__3 result. Any other kind takes a
 * FragmentTransaction and adds the fragment with container id 0, tagged with its class name.
 */
package app.fragment

import app.chat.ChatEventSink
import androidx.fragment.app.FragmentTransaction
import zlc.season.butterfly.internal.ButterflyFragment

class ButterflyFragmentAction(
    val fragment: ButterflyFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the argument does not match the kind.
                val eventSink = p1 as ChatEventSink
                val viewModel = fragment.else__3()
                val callback = BundleResultLambda(eventSink, 1)
                viewModel.if__3 = callback
            }

            else -> {
                val transaction = p1 as FragmentTransaction
                transaction.doAddOp(
                    0,
                    fragment,
                    ButterflyFragment::class.java.name,
                    1
                )
            }
        }
    }
}
