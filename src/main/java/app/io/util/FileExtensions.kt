package app.io.util

import java.io.File

/**
 * Returns the part of this file's name after the last dot, or an empty string if there is no dot.
 */
fun File.extension(): String {
    // "archive.tar.gz" gives "gz", and ".bashrc" gives "bashrc".
    return name.substringAfterLast('.', "")
}

/**
 * Resolves [relative] against this file; a rooted [relative] is returned as is.
 */
fun File.resolve(relative: File): File =
    if (relative.isRooted) {
        // The base path is ignored entirely.
        relative
    } else {
        val pathStr = path
        // This avoids a doubled separator: "a/" plus "b" gives "a/b", and an empty base returns
        // the relative path unchanged.
        if (pathStr.isEmpty() || pathStr.endsWith(File.separatorChar)) {
            File(pathStr + relative)
        } else {
            File("$pathStr${File.separatorChar}$relative")
        }
    }

/**
 * Resolves the [relative] path against this file.
 */
fun File.resolve(relative: String): File = resolve(File(relative))
