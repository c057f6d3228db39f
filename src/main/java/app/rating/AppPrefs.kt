/*
 * Holds the default MMKV store and four preference key strings. The rating dialog and its rate-now
 * handler read and write these keys.
 */
package app.rating

import com.tencent.mmkv.MMKV
import strings.StringDecoder

object AppPrefs {
    val mmkv: MMKV = MMKV.defaultMMKV()
    val ratedKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val lastShownKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val nextShowKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val showCountKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
