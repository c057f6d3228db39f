package app.state

/** When an ad was last clicked, in ms. */
class AdClickState private constructor() {
    @JvmField
    var lastClickTime = 0L

    companion object {
        private val instance = AdClickState()

        @JvmStatic
        fun getInstance() = instance
    }
}
