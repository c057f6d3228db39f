package listener

import app.rating.GoogleScoreDialog
import com.belralin.chatgptassist.dialog.StarRatingView
import rating.RatingListener

/** Joins a rating dialog to its star view: the view shows each new rate in [dialog]. */
class RatingChangeListener(@JvmField val dialog: GoogleScoreDialog, @JvmField val ratingView: StarRatingView) :
    RatingListener
