/*
 * Holds one transaction's type, amount, description, date and linked ids as a serializable value,
 * with the date encoded through TimestampSerializer.
 */
package modules.common.features.accounting.transactions.models

import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.TimestampSerializer

/**
 * Only categoryId may be null, and the three id fields are read and written under snake_case keys.
 */
@Serializable
data class TransactionReq(
    val type: TransactionType,
    val amount: Double,
    val description: String,
    @Serializable(with = TimestampSerializer::class)
    val date: Timestamp,
    @SerialName(value = "category_id")
    val categoryId: Long?,
    @SerialName(value = "wallet_id")
    val walletId: Long,
    @SerialName(value = "account_id")
    val accountId: Long,
)
