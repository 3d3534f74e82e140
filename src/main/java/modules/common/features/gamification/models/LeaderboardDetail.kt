/*
 * Holds one user's leaderboard entry: points, badges, current and next badge, and a completion
 * percentage.
 */
package modules.common.features.gamification.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only points has a default when missing; completedPercentage is a Byte, so values above 127 fail
 * decoding.
 */
@Serializable
data class LeaderboardDetail(
        @SerialName("user_id") var userId: String,
        @SerialName("points") var points: Long = 0L,
        @SerialName("available_points") var availablePoints: Long,
        @SerialName("badges") var badges: List<BadgeBrief>?,
        @SerialName("current_badge") var currentBadge: BadgeBrief?,
        @SerialName("next_badge") var nextBadge: BadgeBrief?,
        @SerialName("completed_percentage") var completedPercentage: Byte?,
)
