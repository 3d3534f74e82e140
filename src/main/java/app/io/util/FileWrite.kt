package app.io.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes [array] to this [File].
 * If the file did not exist before, it will be created.
 */
@Throws(IOException::class)
fun File.writeBytes(array: ByteArray) {
    // An existing file is truncated. use closes the stream even if write throws.
    FileOutputStream(this).use { it.write(array) }
}
