/*
 * Pairs a transaction type with one amount, serialized under the property names.
 */
package modules.common.features.accounting.transactions.models

import kotlinx.serialization.Serializable

@Serializable
data class TypeWiseTransactionStat(
    val type: TransactionType,
    val amount: Double,
)
