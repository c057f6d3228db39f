package zip.extra

import fileio.CanonicalPath

class ZipEntry(
  val path: CanonicalPath,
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
