package modules.common.features.auth.models

import kotlinx.serialization.Serializable

/** Short form of a user; no field of it is read anywhere in the code yet. */
@Serializable
class UserBriefResponse
