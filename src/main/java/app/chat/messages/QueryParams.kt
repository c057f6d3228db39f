/*
 * Holds one query's parameters as a value type, and a second constructor takes tag as an Int and
 * stores its decimal string.
 */
package app.chat.messages

data class QueryParams(
    val key: String,
    val expiresAt: Long,
    val limit: Int,
    val offset: Int = 2,
    val flags: Int,
    val version: Int,
    val tag: String = "",
    val priority: Int = 0
) {
    /** A row whose callers pass a number where the image file's path goes. */
    constructor(key: String, expiresAt: Long, limit: Int, offset: Int, flags: Int, version: Int, tag: Int, priority: Int = 0) :
        this(key, expiresAt, limit, offset, flags, version, tag.toString(), priority)

    /**
     * Declared in the body, so the generated equals, copy and componentN functions ignore it.
     */
    var cachedHash: Int = 0

    /**
     * Folds each constructor property in with the multiplier 31, covering the fields that equals
     * compares, so equal instances hash alike. With every number zero, the result is key's hash
     * times 31 to the seventh plus tag's hash times 31, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + flags
        result = 31 * result + version
        result = 31 * result + tag.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }

    /**
     * Puts a decoded label before each property in constructor order and closes with ')'.
     */
    override fun toString(): String = StringBuilder()
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(key)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(expiresAt)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(limit)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(offset)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(flags)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(version)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(tag)
        .append(strings.StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(priority)
        .append(')')
        .toString()
}
