package storage

/** Event: show the image at [path] large (a tap on a generated image). */
data class ChatListItemData(val path: String)

/** Event: save the image at [path] (the download button of a generated image). */
data class ChatPictureData(val path: String)
