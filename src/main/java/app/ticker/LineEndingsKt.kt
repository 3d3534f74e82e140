/*
 * Detects WebSocket frames that hold only a line ending, whether text or binary, and sends one as
 * a text frame. Other frame types never count.
 */
package app.ticker

import org.hildan.krossbow.websocket.WebSocketConnection
import net.WebSocketFrame

/**
 * True only for exactly LF or CR LF. A lone CR, an empty array or a longer array gives false.
 */
fun ByteArray.isNewlineBytes(): Boolean {
    return when (size) {
        1 -> this[0] == '\n'.code.toByte()
        2 -> {
            this[0] == '\r'.code.toByte() &&
                    this[1] == '\n'.code.toByte()
        }

        else -> false
    }
}

fun WebSocketFrame.isNewline(): Boolean {
    return when (this) {
        is WebSocketFrame.Text -> {
            val text = text
            text == "\n" || text == "\r\n"
        }

        is WebSocketFrame.Binary -> bytes.isNewlineBytes()
        else -> false
    }
}

suspend fun WebSocketConnection.writeNewline() {
    sendText("\n")
}
