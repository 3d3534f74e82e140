package config

/** Where the app finds its backend; by default the server on this machine. */
data class AppSettings(
    val baseUrl: String = "http://localhost:8080",
    val authorizationEndpoint: String = "$baseUrl/oauth2/authorize",
    val tokenEndpoint: String = "$baseUrl/oauth2/token",
    val clientId: String = "exam-prep-app",
    // The code of the label whose tree is the learning path (the Roadmap tab).
    val learningLabel: String = "CISSP",
    val redirectUri: String = "examprep://auth",
    // Joined into the authorization URL as it is, so it stays query-safe.
    val scope: String = "openid%20profile",
    // Comma-separated ids of the users the generated exams are open to; none by default.
    val allowedUsers: String = "",
    // Comma-separated subscription tiers that entitle a user to full results.
    val subscriptionTiers: String = "premium",
    // Where crashes are reported (a Sentry DSN); empty: nowhere, Sentry stays off.
    val sentryDsn: String = "",
) {
    /**
     * Returns the raw comma-separated string; callers do the splitting.
     */
    fun tiers(): String = subscriptionTiers
}

object AppConfig {
    /**
     * This is mutable and global: replacing settings changes what every later current() call
     * returns.
     */
    var settings = AppSettings()

    /**
     * Reads the field on each call, so callers see the latest assignment.
     */
    fun current(): AppSettings = settings
}
