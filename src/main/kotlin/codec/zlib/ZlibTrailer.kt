package codec.zlib

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/** The empty final block (00 00 00 ff ff) a sync flush ends with; its last 4 bytes are dropped. */
internal object ZlibTrailer {
    /**
     * A new ByteString is decoded on every call.
     */
    fun bytes(): ByteString = "000000ffff".decodeHex()
}
