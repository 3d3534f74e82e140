package modules.common.features.auth.models

import kotlinx.serialization.Serializable

/** Registers the device's Firebase messaging token for the signed-in user. */
@Serializable
data class FirebaseTokenReq(val token: String, val appPackage: String, val deviceId: String)

/** The token the server registered. */
@Serializable
data class FirebaseToken(val token: String)
