/*
 * Sits between a paging flow and its downstream collector. Each emitted PagingData is narrowed by
 * the view model's search text, converted by the view model, given separators, and then passed on.
 */
package com.belralin.chatgptassist.ui.chatpicture

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import com.belralin.chatgptassist.ui.chat.TimestampGapFunction
import kotlinx.coroutines.flow.FlowCollector

class ImageFilterCollector(
    private val downstream: FlowCollector<PagingData<ChatObject>>,
    private val viewModel: ChatPictureViewModel
) : FlowCollector<PagingData<ChatObject>> {

    override suspend fun emit(value: PagingData<ChatObject>) {

        val filtered = value.filter {
            // A null or empty search keeps every item. Otherwise the match is case-sensitive, so a
            // search for "cat" drops "Cat photo", and items with null content are dropped.
            viewModel.search.isNullOrEmpty() ||
                    it.content?.contains(viewModel.search.toString()) == true
        }

        val transformed = filtered
            .map { viewModel.transformToChatbotData(it) }
            .insertSeparators(TimestampGapFunction())

        downstream.emit(transformed)
    }
}
