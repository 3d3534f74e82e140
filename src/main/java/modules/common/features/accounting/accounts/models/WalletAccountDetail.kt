/*
 * Holds one wallet account's details as a kotlinx serializable record, mapping snake_case JSON
 * keys to camelCase properties and converting both timestamps through TimestampSerializer.
 */
package modules.common.features.accounting.accounts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.accounts.models.enums.AccountStatus
import modules.common.features.accounting.accounts.models.enums.AccountTypeEnum
import modules.common.features.accounting.transactions.models.enums.Currencies
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Only balance has a default value, so input without a balance key decodes to 0.0. Under default
 * Json settings every other key must be present, though updatedAt and srcAccount may be null.
 */
@Serializable
data class WalletAccountDetail(
    @SerialName("id")
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp?,
    @SerialName("title")
    val title: String,
    @SerialName("status")
    val status: AccountStatus,
    @SerialName("type")
    val type: AccountTypeEnum,
    @SerialName("wallet_id")
    val walletId: Long,
    @SerialName("serial")
    val serial: Int,
    @SerialName("currency")
    val currency: Currencies,
    @SerialName("balance")
    val balance: Double = 0.0,
    @SerialName("allow_negative_balance")
    val allowNegativeBalance: Boolean,
    @SerialName("src_account")
    val srcAccount: WalletAccountBrief?,
    @SerialName("shared_with")
    val sharedWith: List<String>,
)
