package utils

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One node of a tree, e.g. a label and its sub-labels. */
@Serializable
data class Node<T>(val id: Long, val data: T, val children: List<Node<T>> = emptyList())

/** What a label tree node shows. */
@Serializable
data class NodeData(
    val id: String,
    val title: String,
    val description: String = "",
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    val attributes: Map<String, String> = emptyMap(),
    @SerialName("completed_at") val completedAt: String? = null,
)
