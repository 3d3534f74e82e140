/*
 * Carries a short summary of a transaction category through JSON, and TimestampSerializer converts
 * its created and updated times.
 */
package modules.common.features.accounting.tnxcategories.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.accounts.models.enums.AccountTypeEnum
import modules.common.features.accounting.transactions.models.TransactionType
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Only updatedAt and color have defaults, so only those two keys may be missing when decoding.
 * Color is the only var, so it can change after the object is built.
 */
@Serializable
data class TnxCategoryBrief(
    val id: Long,

    @SerialName("created_at")
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    var color: String? = null,

    val type: TransactionType,

    @SerialName("account_types")
    val accountTypes: List<AccountTypeEnum>,

    val title: String,
    val description: String,
    val image: String?,

    val serial: Int,
    val uid: String?,
)
