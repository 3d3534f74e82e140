/*
 * Serializable model holding only an account deletion status, with no other fields.
 */
package modules.common.features.account.models

import account.AccountDeletionStatus
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeleteReq(
    val status: AccountDeletionStatus,
)
