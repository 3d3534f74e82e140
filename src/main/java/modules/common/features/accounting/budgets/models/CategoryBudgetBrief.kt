/*
 * Carries one category budget for an account and period as kotlinx serialization data, mapping
 * snake_case keys onto the properties.
 */
package modules.common.features.accounting.budgets.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modules.common.features.accounting.budgets.models.enums.PeriodType
import time.Timestamp
import serializers.TimestampSerializer

/**
 * Category is flattened to its id and title; a missing updated_at key decodes to null, while
 * created_at must be present.
 */
@Serializable
data class CategoryBudgetBrief(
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
    @SerialName("category_id")
    val categoryId: Long,
    @SerialName("category_title")
    val categoryTitle: String,
    @SerialName("account_id")
    val accountId: Long,
)
