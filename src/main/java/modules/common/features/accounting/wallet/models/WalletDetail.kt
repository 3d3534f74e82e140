/*
 * Serializable wallet detail holding own and shared accounts, recent transactions and a
 * credit/debit summary, with snake_case JSON keys mapped onto camelCase properties.
 */
package modules.common.features.accounting.wallet.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.accounts.models.WalletAccountBrief
import modules.common.features.accounting.transactions.models.TransactionBrief

/**
 * A payload without recent_transactions decodes to an empty list, and allAccounts is derived once
 * at construction from both account sets.
 */
@Serializable
data class WalletDetail(
	val id: Long,
	val accounts: Set<WalletAccountBrief>,
	@SerialName("shared_accounts") val sharedAccounts: Set<WalletAccountBrief>,
	@SerialName("recent_transactions") var transactions: List<TransactionBrief> = emptyList(),
	@SerialName("transaction_summary") val summary: TransactionSummary,
) {
	// Own accounts followed by the shared ones, the latter flagged as shared.
	@SerialName("allAccounts") val allAccounts: Set<WalletAccountBrief> = accounts + sharedAccounts.map { it.copy(sharedWithMe = true) }
}
