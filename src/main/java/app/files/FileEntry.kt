/*
 * Both members query the file system on each call; a missing file has length 0.
 */
package app.files

import java.io.File

/** A file entry backed by a [File]. */
class FileEntry(@JvmField val file: File) {
  val isFile: Boolean get() = file.isFile

  fun length(): Long = file.length()
}
