package modules.common.features.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user as the sign-in server describes it. */
@Serializable
data class OidcUser(
    @SerialName("sub") val id: String,
    val name: String? = null,
    val email: String? = null,
)
