package modules.common.features.account.models

import account.AccountDeletionStatus
import kotlinx.serialization.Serializable

/**
 * Request body that carries only the requested deletion status.
 */
@Serializable
internal data class AccountDeleteReq(
    val status: AccountDeletionStatus,
)
