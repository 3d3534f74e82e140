package modules.common.features.accounting.accounts.models.enums

import kotlinx.serialization.Serializable

/** State of a wallet account; no value is named anywhere in the code yet. */
@Serializable
enum class AccountStatus
