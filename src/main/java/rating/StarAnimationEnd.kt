package rating

import com.belralin.chatgptassist.dialog.StarRatingView

/**
 * Runs when a star's animation ends, for the opening wave of the rating stars: [mode] 0 after a star
 * lit up lights the next one, and after the last turns them off again from the end; mode 1 after a
 * star turned off turns off the one before it.
 */
class StarAnimationEnd(private val view: StarRatingView, private val position: Int, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            if (position < 4) view.animateStarOn(position + 1) else view.animateStarOff(position)
        } else if (position > 0) {
            view.animateStarOff(position - 1)
        }
    }
}
