package rating

/** What a StarRatingView tells of a new rate; the view reads the dialog and itself back from it. */
interface RatingListener
