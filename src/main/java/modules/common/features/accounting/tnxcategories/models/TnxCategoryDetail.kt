/*
 * Describes a transaction category in a serializable form, with its transaction type, the account
 * types it applies to, display fields and audit timestamps.
 */
package modules.common.features.accounting.tnxcategories.models

import modules.common.features.accounting.accounts.models.enums.AccountTypeEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.transactions.models.TransactionType
import serializers.TimestampSerializer
import time.Timestamp

/**
 * Timestamps are converted through TimestampSerializer, and snake_case JSON keys map onto the
 * camelCase properties; color is the only property that can be reassigned after construction.
 */
@Serializable
data class TnxCategoryDetail(
    val id: Long,
    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    val title: String,
    val type: TransactionType,
    @SerialName("account_types") val accountTypes: List<AccountTypeEnum>,
    val description: String,
    var color: String? = null,
    val image: String?,
    val serial: Int,
    val uid: String?,
) {
    /**
     * This empty companion object gives extension functions somewhere to attach, so they can be
     * called as TnxCategoryDetail.name().
     */
    companion object
}
