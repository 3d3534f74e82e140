package gamification

import app.leaderboard.LeaderboardSource
import arrow.core.Either
import arrow.core.none
import arrow.core.some
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import data.responses.ErrMessage
import errors.userFriendly
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import modules.common.features.gamification.models.LeaderboardDetail

/** The signed-in user's points, badges and progress to the next badge, as the progress view shows them. */
class LeaderboardVM(private val source: LeaderboardSource) : ScreenModel {

    /**
     * none() until the first load, so the view can tell not-yet-loaded from a failed load.
     */
    private val leaderboardState = MutableStateFlow<CacheResult<Either<ErrMessage, LeaderboardDetail>>>(none())
    val state = leaderboardState.asStateFlow()

    suspend fun load() {
        // Each load replaces the previous result, whether it succeeded or failed.
        leaderboardState.value = source.fetchLeaderboard().userFriendly().some()
    }
}
