package app.leaderboard

import errors.ApiResultWrapper
import modules.common.features.gamification.models.LeaderboardDetail

/** The signed-in user's points, badges and progress to the next badge. */
interface LeaderboardSource {
    suspend fun fetchLeaderboard(): ApiResultWrapper<LeaderboardDetail>
}
