/*
 * Pairs a label and its short form with a count and separate debit and credit totals.
 */
package modules.common.features.accounting.transactions.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short label and both amounts use snake_case keys.
 */
@Serializable
data class TransactionTrendResponse(
    val label: String,
    @SerialName(value = "label_short")
    val labelShort: String,
    val count: Long,
    @SerialName(value = "debit_amount")
    val debitAmount: Double,
    @SerialName(value = "credit_amount")
    val creditAmount: Double
)
