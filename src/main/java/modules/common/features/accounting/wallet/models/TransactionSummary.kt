/*
 * Serializable credit and debit totals, mapped from the total_credit and total_debit JSON keys.
 */
package modules.common.features.accounting.wallet.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionSummary(
	@SerialName("total_credit") val totalCredit: Double,
	@SerialName("total_debit") val totalDebit: Double,
)
