/*
 * Computes a Float position from two snapshot int states reached through const__3.if__3.class__2:
 * it takes for__3 times 500 and adds new__3. The class__2 tag picks the variant, and the second
 * variant may add a fixed 100. For example, for__3 = 3 and new__3 = 20 give 1520.0, or 1620.0 in
 * the second variant when case__2() is true.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.lazy.grid.e_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlin.jvm.internal.Lambda

class continue__2(
    @JvmField val const__3: e_2,
    @JvmField val class__2: Int,
) : Lambda<Float>(0), () -> Float {

    // Branch 0 gives index * 500 + offset; the other branch adds 100 to it while case__2() holds.
    override fun invoke(): Float {
        when (this.class__2) {
            0 -> {
                val state = this.const__3.if__3
                val offset = (state.class__2.new__3 as ParcelableSnapshotMutableIntState).catch__3()
                return ((state.class__2.for__3 as ParcelableSnapshotMutableIntState).catch__3() * 500 + offset).toFloat()
            }
            else -> {
                val holder = this.const__3
                // The case__2() check runs before either int state is read, so the choice of 100
                // or 0 is made first. The two states are then read fresh for the sum.
                val canAdvance = holder.if__3.case__2()
                val state = holder.if__3
                val value: Float
                if (canAdvance) {
                    val offset = (state.class__2.new__3 as ParcelableSnapshotMutableIntState).catch__3()
                    value = ((state.class__2.for__3 as ParcelableSnapshotMutableIntState).catch__3() * 500 + offset).toFloat() + 100
                } else {
                    val offset = (state.class__2.new__3 as ParcelableSnapshotMutableIntState).catch__3()
                    value = ((state.class__2.for__3 as ParcelableSnapshotMutableIntState).catch__3() * 500 + offset).toFloat()
                }
                return value
            }
        }
    }
}
