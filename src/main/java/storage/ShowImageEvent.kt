package storage

/** Event: show the image at [path] large (a tap on a generated image). */
data class ShowImageEvent(val path: String)

/** Event: save the image at [path] (the download button of a generated image). */
data class SaveImageEvent(val path: String)
