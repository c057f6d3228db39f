/*
 * A lambda that answers VersatileAdapter.isNotClassFile for a zip entry's path.
 */
package zip.extra

import app.security.VersatileAdapter

val EntryPathMapper = { entry: ZipEntry ->
  val root=PathHolder.root
  VersatileAdapter.isNotClassFile(entry.path)
}
