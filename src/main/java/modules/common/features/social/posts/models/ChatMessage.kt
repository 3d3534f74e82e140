/*
 * Holds one chat message's sender, room and text for kotlinx serialization.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * chatRoomId is read and written under the key chat_room_id.
 */
@Serializable
data class ChatMessage(
    val from: String,
    @SerialName("chat_room_id")
    val chatRoomId: Long,
    val content: String,
)
