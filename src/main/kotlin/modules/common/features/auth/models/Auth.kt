package modules.common.features.auth.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The tokens the OAuth token endpoint hands out. */
@Serializable
data class Auth(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
)
