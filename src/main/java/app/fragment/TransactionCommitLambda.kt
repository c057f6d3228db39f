package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.z_2
import kotlin.jvm.internal.Lambda

/**
 * Transaction body passed to a fragment commit.
 *
 * Applies one single-fragment operation to the transaction, chosen by [kind].
 *
 * @param frag Fragment to apply the operation to
 * @param kind Transaction type identifier
 */
class TransactionCommitLambda(
    /** Fragment to apply the operation to. */
    val frag: Fragment,
    /** Transaction type identifier. */
    kind: Int
) : Lambda<Unit>(1), (z_2) -> Unit {
    /** Transaction type identifier. */
    val kind: Int = kind

    /**
     * Executes the transaction operation.
     *
     * @param t Transaction to configure
     */
    override fun invoke(t: z_2) {
        // Kinds 1 and 2 apply the same operation; any other value outside 0 to 2 takes the else
        // branch.
        when (kind) {
            0 -> t.try__3(frag)
            1 -> t.case__2(frag)
            2 -> t.case__2(frag)
            else -> t.else__3(frag)
        }
    }
}
