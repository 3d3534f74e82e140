/*
 * Describes a budget request for one category and account, sent as JSON with snake_case keys for
 * the period type and both ids.
 */
package modules.common.features.accounting.budgets.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.budgets.models.enums.PeriodType

/**
 * Only note may be null, so every request must name a period type, amount, category and account.
 */
@Serializable
data class CategoryBudgetReq(
    @SerialName("period_type") val periodType: PeriodType,
    val amount: Double,
    val note: String?,
    @SerialName("category_id") val categoryId: Long,
    @SerialName("account_id") val accountId: Long
)
