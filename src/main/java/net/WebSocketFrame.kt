/*
 * Sealed set of websocket frame kinds: Text and Close compare by value, while byte-carrying frames
 * compare by identity.
 */
package net

sealed class WebSocketFrame {
    data class Text(val text: String) : WebSocketFrame()
    class Binary(val bytes: ByteArray) : WebSocketFrame()

    class Ping(val bytes: ByteArray) : WebSocketFrame()

    class Pong(val bytes: ByteArray) : WebSocketFrame()

    data class Close(val code: Int, val reason: String?) : WebSocketFrame()
}
