/*
 * Serializable account deletion record whose snake_case JSON keys map to camelCase fields, with
 * both timestamps read and written through TimestampSerializer.
 */
package modules.common.features.account.models

import account.AccountDeletionStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.TimestampSerializer
import time.Timestamp

/**
 * updatedAt defaults to null, so JSON without updated_at still decodes, while every other field
 * must be present.
 */
@Serializable
data class AccountDeletionDetailResponse(
    val id: Long,
    @SerialName("created_at") @Serializable(with = TimestampSerializer::class)
    val createdAt: Timestamp,
    @SerialName("updated_at") @Serializable(with = TimestampSerializer::class)
    val updatedAt: Timestamp? = null,
    @SerialName("user_id") val userId: String,
    val status: AccountDeletionStatus,
)
