/*
 * Serializable short wallet response pairing a wallet id with a set of brief account entries.
 */
package modules.common.features.accounting.wallet.models

import kotlinx.serialization.Serializable
import modules.common.features.accounting.accounts.models.WalletAccountBrief

@Serializable
data class WalletBriefResponse(
	val id: Long,
	val accounts: Set<WalletAccountBrief>,
)
