package account

import kotlinx.serialization.Serializable

/** State of an account deletion request. */
@Serializable
enum class AccountDeletionStatus { PENDING, PROCESSING, DELETED, RECOVERED, NOT_DELETED }
