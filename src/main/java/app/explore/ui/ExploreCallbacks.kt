package app.explore.ui

import com.belralin.chatgptassist.ui.explore.data.ExploreContent

/** What a card's clicks call: the favourite mark and the card itself. */
interface ExploreCallbacks {
    val collectHandler: ((ExploreContent?) -> Unit)?
    val clickHandler: ((ExploreContent?) -> Unit)?
}
