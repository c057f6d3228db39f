/*
 * A function object that dispatches on fourthArg. With 0 it calls ExploreFragment.updatePager with
 * a fragment, pager and ExplorePagerHelper. With any other value it calls
 * ChatActivity.updateTransition with a Boolean reference and two TransitionDrawables.
 */
package app.explore.coroutine

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import androidx.viewpager2.widget.ViewPager2
import com.belralin.chatgptassist.ui.chat.ChatActivity
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import kotlin.jvm.internal.Ref

class ExploreTransitionFunction(private val firstArg: Any?, private val secondArg: Drawable.Callback?,
    private val thirdArg: Any?, private val fourthArg: Int ) : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        // p1 must be an Int in both branches, and the captured arguments must match the chosen
        // branch or the casts throw ClassCastException.
        return when (fourthArg){
            0 -> {
                ExploreFragment.updatePager(firstArg as ExploreFragment, secondArg as ViewPager2,
                    thirdArg as ExplorePagerHelper, p1 as Int)
            }
            else -> {
                ChatActivity.updateTransition(firstArg as Ref.BooleanRef, secondArg as TransitionDrawable,
                    thirdArg as TransitionDrawable, p1 as Int)
            }
        }
    }
}
