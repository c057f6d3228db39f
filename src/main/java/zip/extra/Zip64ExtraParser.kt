/*
 * Reads the zip64 extra field, header id 0x0001, for an entry. The uncompressed size, compressed
 * size and local offset are read in that order as little-endian 64-bit values, but only where the
 * current value is 0xffffffff. seenZip64 rejects a second zip64 field, and dataSize is checked
 * against minLength before anything is read.
 */
package zip.extra

import okio.BufferedSource
import java.io.IOException
import kotlin.jvm.internal.Ref

class Zip64ExtraParser(
    val seenZip64: Ref.BooleanRef,
    val minLength: Long,
    val uncompressedSize: Ref.LongRef,
    val reader: BufferedSource,
    val compressedSize: Ref.LongRef,
    val localOffset: Ref.LongRef
) : (Int, Long) -> Unit {
  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId != 0x0001) return // Not the zip64 entry.
    if (seenZip64.element) throw IOException("bad zip: zip64 extra repeated")
    seenZip64.element = true
    if (dataSize < minLength) throw IOException("bad zip: zip64 extra too short")
    uncompressedSize.element =
      if (uncompressedSize.element == 0xffffffffL) reader.readLongLe() else uncompressedSize.element
    compressedSize.element = if (compressedSize.element == 0xffffffffL) reader.readLongLe() else 0L
    localOffset.element = if (localOffset.element == 0xffffffffL) reader.readLongLe() else 0L
  }
}
