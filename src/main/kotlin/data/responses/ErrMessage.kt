package data.responses

import kotlinx.serialization.Serializable

/** An error as the screens show it. */
data class ErrMessage(val code: Int, val message: String, val action: Set<ErrActions> = emptySet())

/** What the server suggests the app do about an error. */
@Serializable
enum class ErrActions { SHOW_UPCOMING_PAGE }
