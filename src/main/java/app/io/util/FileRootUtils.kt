package app.io.util

import java.io.File

/**
 * Returns the length of the root path for absolute paths, `0` for relative paths.
 */
fun getRootLength(path: String): Int {
    val separator: Char = File.separatorChar
    val firstOfPath: Int = path.indexOf(separator, 0)
    // With no leading separator, a drive root like "C:\" counts through the separator, and a bare
    // "C:" is all root.
    if (firstOfPath != 0) {
        if (firstOfPath > 0 && (path[firstOfPath - 1] == ':')) {
            return firstOfPath + 1
        }
        if (firstOfPath == -1 && path.endsWith(':')) {
            return path.length
        }
        return 0
    } else {
        // A leading double separator is a UNC-style root that runs through the separator after the
        // share name, or to the end if there is none.
        if (path.length > 1 && (path[1] == separator)) {
            val nextSeparator = path.indexOf(separator, 2)
            if (nextSeparator >= 0) {
                val nextSeparator2 = path.indexOf(separator, nextSeparator + 1)
                if (nextSeparator2 >= 0) {
                    return nextSeparator2 + 1
                } else {
                    return path.length
                }
            }
        }
        // A single leading separator is a one-character root, so "/a/b" gives 1.
        return 1
    }
}

/**
 * Returns `true` if the [File] path has a root, `false` otherwise.
 */
val File.isRooted: Boolean
    get() = getRootLength(this.path) > 0
