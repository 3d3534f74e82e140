/*
 * Serializable validation outcome: a valid flag plus a code and message string.
 */
package modules.common.features.social.qa.models

import kotlinx.serialization.Serializable

@Serializable
data class ValidationResult(
    val valid: Boolean,
    val code: String,
    val message: String
)
