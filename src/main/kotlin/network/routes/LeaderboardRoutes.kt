package network.routes

/** Live-update destination of a user's points. */
object LeaderboardRoutes {
    /**
     * E.g. updates("42") is "/users/42/updates".
     */
    fun updates(userId: String) = "/users/$userId/updates"
}
