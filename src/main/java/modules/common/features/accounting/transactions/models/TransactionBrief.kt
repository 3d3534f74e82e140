/*
 * Holds one accounting transaction as it is read from or written to JSON, with each Kotlin
 * property bound to a snake_case key through SerialName.
 */
package modules.common.features.accounting.transactions.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.tnxcategories.models.TnxCategoryBrief
import time.Timestamp

/**
 * Under the default Json settings, keys for properties with defaults (updatedAt, balance, amount,
 * walletId, accountId) may be absent, while nullable ones without defaults, such as originalTnxId,
 * category and trnxId, must appear even if null. Only trnxId and the three currency fields are
 * var.
 */
@Serializable
data class TransactionBrief(

    // transaction defaults
    @SerialName("id") val id: Long,
    @SerialName("created_at") val createdAt: Timestamp,
    @SerialName("updated_at") val updatedAt: Timestamp?=null,

    // transaction data
    @SerialName("type") val type: TransactionType,
    @SerialName("date") val date: Timestamp,
    @SerialName("balance") val balance: Double?=null,
    @SerialName("reversed") val reversed: Boolean,

    @SerialName("original_tnx_id") val originalTnxId: Long?,
    @SerialName("category") val category: TnxCategoryBrief?,
    @SerialName("amount") val amount: Double = 0.0,
    @SerialName("description") val description: String,
    @SerialName("wallet_id") val walletId: Long = 0,
    @SerialName("account_id") val accountId: Long = 0,
    @SerialName("trnx_id") var trnxId: String?,

    // currency data
    @SerialName("currency_label") var currencyLabel: String?,
    @SerialName("currency") var currency: modules.common.features.accounting.transactions.models.enums.Currencies?,
    @SerialName("currency_symbol") var currencySymbol: String?
)
