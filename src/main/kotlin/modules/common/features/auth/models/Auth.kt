package modules.common.features.auth.models

import arrow.core.Option
import arrow.core.toOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The tokens the OAuth token endpoint hands out, with the user they belong to. */
@Serializable
data class Auth(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("user") val userInfo: OidcUser? = null,
) {
    /**
     * None when the token response carries no user object.
     */
    val user: Option<OidcUser> get() = userInfo.toOption()
}
