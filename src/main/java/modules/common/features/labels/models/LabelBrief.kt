/*
 * Holds a label's summary as a kotlinx-serializable value; when decoding, a missing flagship key
 * becomes true and a missing background_color key becomes null.
 */
package modules.common.features.labels.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four properties use SerialName, so their JSON keys (ui_height, background_color, absolute_path,
 * root_id) differ from the Kotlin property names.
 */
@Serializable
data class LabelBrief(
    val id: Long,
    val name: String,
    val code: String,
    val flagship: Boolean = true,
    val description: String,
    val icon: String?,
    val image: String?,
    val color: String,
    val weight: Int,
    val serial: Int,

    @SerialName("ui_height")
    val uiHeight: Int,

    @SerialName("background_color")
    val backgroundColor: String? = null,

    val path: String?,

    @SerialName("absolute_path")
    val absolutePath: String,

    @SerialName("root_id")
    val rootId: Long?
)
