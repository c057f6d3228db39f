package download

/**
 * Readies what an image-generation chat needs before its screen opens. Its one caller gives no
 * more than the chat's id, and nothing in the tree says what is fetched for it: nothing is.
 */
object DownloadModels {
    fun prepare(chatId: Int) = Unit
}
