package chat.adapter

import strings.StringDecoder as StringCodec

data class CacheKey private constructor(
    val key: String,
    val path: String,
    val width: Int,
    val height: Int
) {
    constructor(width: Int, height: Int, key: String, path: String) : this(key, path, width, height)

    override fun toString(): String =
        StringCodec.decode(byteArrayOf(), byteArrayOf()) + key +
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + path +
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + width +
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + height + ')'
}
