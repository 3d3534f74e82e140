package leaderboard

/** The assessment screen's name of the live points badge's view model. */
typealias LeaderboardSocketVM = viewmodels.LeaderboardSocketViewModel
