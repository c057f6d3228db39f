/*
 * Holds one zip entry's path, offset, size, method and times; extras starts empty for collected
 * extra fields.
 */
package zip.extra

import okio.Path

class ZipEntry(
  val path: Path,
  val directory: Boolean = true,
  comment: String = "",
  val offset: Long = -1L,
  val compressedSize: Long = -1,
  val method: Int = -1,
  val lastModifiedAt: Long? = null,
  val time: Long = -1L,
) {
  val extras = ArrayList<Any?>()
}
