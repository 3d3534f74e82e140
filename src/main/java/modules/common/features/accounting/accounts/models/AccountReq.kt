/*
 * Holds the fields of an account request as a kotlinx-serializable data class, mapping walletId,
 * allowNegativeBalance and srcAccountId to snake_case JSON keys.
 */
package modules.common.features.accounting.accounts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.accounts.models.enums.AccountTypeEnum
import modules.common.features.accounting.transactions.models.enums.Currencies

/**
 * srcAccountId is the only nullable field, and no field declares a default value.
 */
@Serializable
data class AccountReq(
    val title: String,
    val currency: Currencies,
    @SerialName("wallet_id")
    val walletId: Long,
    @SerialName("allow_negative_balance")
    val allowNegativeBalance: Boolean,
    val type: AccountTypeEnum,
    @SerialName("src_account_id")
    val srcAccountId: Long?
)
