/*
 * Pairs an optional user id with the position of a clicked list item.
 */
package com.belralin.chatgptassist.ui.chatpicture.recycleview

import androidx.annotation.Keep

@Keep
data class ItemClickData(val userid: Int?, val position: Int)
