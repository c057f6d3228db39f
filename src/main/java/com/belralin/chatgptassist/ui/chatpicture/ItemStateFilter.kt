/*
 * Keeps an item only when its limit differs from the view model's modeSeven; an item that is not a
 * QueryParams throws ClassCastException.
 */
package com.belralin.chatgptassist.ui.chatpicture

import app.chat.messages.QueryParams

internal class ItemStateFilter(private val viewModel: ChatPictureViewModel) : suspend (Any) -> Boolean {
    override suspend fun invoke(item: Any): Boolean {
        return (item as QueryParams).limit != viewModel.modeSeven
    }
}
