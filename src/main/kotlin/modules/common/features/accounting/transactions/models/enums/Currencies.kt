package modules.common.features.accounting.transactions.models.enums

import kotlinx.serialization.Serializable

/** Currency of an account or transaction; no value is named anywhere in the code yet. */
@Serializable
enum class Currencies
