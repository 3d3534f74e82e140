/*
 * Shows the leaderboard progress view only to a signed-in user.
 */
package app.home

import androidx.compose.runtime.Composable
import app.auth.AuthManager
import app.auth.authentication
import arrow.core.Either
import cache.CacheResult
import data.responses.ErrMessage
import gamification.LeaderboardVM
import leaderboard.LeaderboardProgressView
import modules.common.features.gamification.models.LeaderboardDetail

/** The home screen's overlay: the signed-in user's leaderboard progress (badge, points, next milestone). */
@Composable
fun MainOverlay(
    authModel: AuthManager,
    leaderboardVM: LeaderboardVM,
    leaderboard: CacheResult<Either<ErrMessage, LeaderboardDetail>>,
) {
    // When signed out, nothing is drawn and leaderboardVM.load is never handed out.
    if (authentication(authModel).isAuthenticated()) {
        // The view receives a load trigger and draws the cached result supplied by the caller.
        LeaderboardProgressView(onLaunchNewCoroutine = { leaderboardVM.load() }, remoteData = leaderboard)
    }
}
