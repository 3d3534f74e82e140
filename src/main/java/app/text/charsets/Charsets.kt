/*
 * These helpers decode bytes with a charset; name lookup throws on unsupported names.
 */
package app.text.charsets

import java.nio.ByteBuffer
import java.nio.charset.Charset

fun ByteArray.decodeToString(charset: Charset): String = charset.decode(ByteBuffer.wrap(this)).toString()

fun String.toCharset(): Charset = Charset.forName(this)
