package modules.common.features.accounting.transactions.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.accounts.models.WalletAccountBrief
import modules.common.features.accounting.tnxcategories.models.TnxCategoryBrief
import modules.common.features.accounting.transactions.models.enums.Currencies
import time.Timestamp
import serializers.TimestampSerializer

// transaction detail
@Serializable
data class TransactionDetail(
    @SerialName("id")
    val id: Long,

    @Serializable(with = TimestampSerializer::class)
    @SerialName("created_at")
    val createdAt: Timestamp,

    @Serializable(with = TimestampSerializer::class)
    @SerialName("updated_at")
    val updatedAt: Timestamp? = null,
    @SerialName("type")
    val type: TransactionType,

    @SerialName("category")
    val category: TnxCategoryBrief?,

    @SerialName("amount")
    val amount: Double = 0.00,

    @SerialName("description")
    val description: String,

    @Serializable(with = TimestampSerializer::class)
    @SerialName("date")
    val date: Timestamp,

    @SerialName("balance")
    val balance: Double? = null,

    @SerialName("reversed")
    val reversed: Boolean,

    @SerialName("original_tnx")
    val originalTnx: TransactionBrief?,

    @SerialName("wallet_id")
    val walletId: Long = 0,

    @SerialName("account_id")
    val account: WalletAccountBrief,

    @SerialName("trnx_id")
    var trnxId: String?,

    @SerialName("currency_label")
    var currencyLabel: String?,

    @SerialName("currency")
    var currency: Currencies?,

    @SerialName("currency_symbol")
    var currencySymbol: String?,
)
