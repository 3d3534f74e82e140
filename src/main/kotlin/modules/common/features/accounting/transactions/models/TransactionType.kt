package modules.common.features.accounting.transactions.models

import kotlinx.serialization.Serializable

/** Kind of a transaction; no value is named anywhere in the code yet. */
@Serializable
enum class TransactionType
