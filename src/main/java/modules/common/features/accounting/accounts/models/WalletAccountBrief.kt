/*
 * Holds a wallet account summary that kotlinx.serialization maps to snake_case keys, passing both
 * timestamps through TimestampSerializer.
 */
package modules.common.features.accounting.accounts.models

import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import modules.common.features.accounting.accounts.models.enums.AccountStatus
import modules.common.features.accounting.accounts.models.enums.AccountTypeEnum
import modules.common.features.accounting.transactions.models.enums.Currencies
import serializers.TimestampSerializer

@Serializable
data class WalletAccountBrief(
    val id: Long,
    @Serializable(TimestampSerializer::class) @SerialName("created_at") val createdAt: Timestamp,
    @Serializable(TimestampSerializer::class) @SerialName("updated_at") val updatedAt: Timestamp?,
    val title: String,
    val status: AccountStatus,
    val type: AccountTypeEnum,
    @SerialName("wallet_id") val walletId: Long,
    val currency: Currencies,
    val balance: Double,
    val serial: Int,
    @SerialName("allow_negative_balance") val allowNegativeBalance: Boolean,
    @SerialName("src_account_id") val srcAccountId: Long?,
    @SerialName("src_account_title") val srcAccountTitle: String?,
    @SerialName("shared_with") val sharedWith: List<String>,
    // Local-only flag, not part of the serialized form
    @Transient val sharedWithMe: Boolean = false
)
