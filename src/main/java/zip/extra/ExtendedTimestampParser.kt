/*
 * Handles one extra field of a zip entry and acts only on header id 0x5455, the extended
 * timestamp. It reads a flags byte and checks that dataSize covers four bytes for each set flag.
 * Each present time is stored in its ObjectRef in milliseconds, so results reach the caller
 * through the shared refs. The reader must be positioned at the field's data when invoke is
 * called.
 */
package zip.extra

import okio.BufferedSource
import java.io.IOException
import kotlin.jvm.internal.Ref

class ExtendedTimestampParser(
    val reader: BufferedSource,
    val modTime: Ref.ObjectRef<Long?>,
    val accessTime: Ref.ObjectRef<Long?>,
    val createTime: Ref.ObjectRef<Long?>
) : (Int, Long) -> Unit {
  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId != 0x5455) return // Not the extended timestamp entry.
    if (dataSize < 1) throw IOException("bad zip: extended timestamp extra too short")
    val flags = reader.readByte().toInt()
    val hasModTime = (flags and 0x01) == 0x01
    val hasAcTime = (flags and 0x02) == 0x02
    val hasCrTime = (flags and 0x04) == 0x04
    // One flag byte plus four bytes per set flag; for example, flags 0x05 need 9 bytes.
    var expectedSize = 1L
    if (hasModTime) expectedSize += 4L
    if (hasAcTime) expectedSize += 4L
    if (hasCrTime) expectedSize += 4L
    if (dataSize < expectedSize) throw IOException("bad zip: extended timestamp extra too short")
    // Seconds are scaled to milliseconds, and the Long factor keeps the product from overflowing
    // an Int.
    if (hasModTime) modTime.element = reader.readIntLe() * 1000L
    if (hasAcTime) accessTime.element = reader.readIntLe() * 1000L
    if (hasCrTime) createTime.element = reader.readIntLe() * 1000L
  }
}
