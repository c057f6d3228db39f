/*
 * Cache key compared by key, path, width and height through data-class equality; the public
 * constructor takes width and height first and reorders them, and toString interleaves decoded
 * segments with the four values.
 */
package chat.adapter

import strings.StringDecoder

data class CacheKey private constructor(
    val key: String,
    val path: String,
    val width: Int,
    val height: Int
) {
    constructor(width: Int, height: Int, key: String, path: String) : this(key, path, width, height)

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + width +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + height + ')'
}
