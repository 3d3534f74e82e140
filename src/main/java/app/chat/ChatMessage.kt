package app.chat

import androidx.compose.ui.graphics.Color
import content.ComposableContent

/**
 * один пузырь сообщения в потоке чата
 */
data class ChatMessage(
    val text: String,
    val isSentByUser: Boolean,
    val share: Boolean = false,
    val txtColor: Color? = null,
    val bgColor: Color? = null,
    val url: String? = null,
    val view: ComposableContent? = null,
)
