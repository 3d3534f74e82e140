/*
 * Shortens a string to a UTF-8 byte limit and drops replacement characters left by a split
 * character.
 */
package net

import okio.utf8Size

fun String.truncateUtf8(): String {
    return truncateUtf8ToBytes(123)
}

fun String.truncateUtf8ToBytes(maxBytes: Int): String {
    if (this.utf8Size() <= maxBytes) return this
    val truncated = encodeToByteArray().copyOf(maxBytes)
    // 截断可能切开多字节字符，解码后去掉末尾的替换字符
    return truncated.decodeToString().trimEnd('\uFFFD')
}
