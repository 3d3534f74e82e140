/*
 * Carries the same category budget as the brief form, but nests a category object in place of a
 * separate id and title.
 */
package modules.common.features.accounting.budgets.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.budgets.models.enums.PeriodType
import modules.common.features.accounting.tnxcategories.models.TnxCategoryBrief
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Both timestamps go through TimestampSerializer; updated_at may be omitted from input and then
 * defaults to null.
 */
@Serializable
data class CategoryBudgetDetail(
    val id: Long,
    @SerialName("created_at")
    @Serializable(TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at")
    @Serializable(TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    @SerialName("period_type")
    val periodType: PeriodType,
    val amount: Double,
    val note: String?,
    val category: TnxCategoryBrief,
    @SerialName("account_id")
    val accountId: Long,
)
