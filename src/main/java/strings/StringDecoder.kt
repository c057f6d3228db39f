package strings

/**
 * The app's hidden-string hook. The byte arrays it is handed stay hidden: it reads none of them
 * and every call gives the empty string.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = ""
}
