package app.text.charsets

import java.nio.charset.Charset

// Skips the media type and returns the charset of the first non-empty "charset=" parameter
fun charsetFromMimeType(mimeTypeText: String): Charset? =
    mimeTypeText.splitToSequence(';').drop(1).map { it.substringAfter("charset=", "").trim().removeSurrounding("\"") }.firstOrNull { it.isNotEmpty() }
        ?.toCharset()
