package modules.common.features.accounting.budgets.models.enums

import kotlinx.serialization.Serializable

/** Period a budget covers; no value is named anywhere in the code yet. */
@Serializable
enum class PeriodType
