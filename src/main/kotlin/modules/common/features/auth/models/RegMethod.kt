package modules.common.features.auth.models

import kotlinx.serialization.Serializable

/** How an account was registered; no value is named anywhere in the code yet. */
@Serializable
enum class RegMethod
