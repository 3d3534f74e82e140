/*
 * Models sign-in settings as typed string wrappers; from copies the app settings into a code-flow
 * config whose grant type defaults to authorization_code.
 */
package oauth

import config.AppSettings

/**
 * As a value class, it is a type distinct from String but is usually stored as the bare string.
 */
@JvmInline
value class ConfigValue(val value: String)

/** How the app signs in; the code flow with PKCE is the one it uses. */
sealed class OAuthConfig {
    abstract val tokenEndpoint: ConfigValue
    abstract val clientId: ConfigValue

    data class OAuthCodeConfig(
        val authorizationEndpoint: ConfigValue,
        override val tokenEndpoint: ConfigValue,
        override val clientId: ConfigValue,
        val redirectUri: ConfigValue,
        val scope: ConfigValue,
        val grantType: ConfigValue = ConfigValue("authorization_code"),
    ) : OAuthConfig()

    companion object {
        /**
         * grantType is not read from settings, so it always keeps its default.
         */
        fun from(settings: AppSettings) = OAuthCodeConfig(
            ConfigValue(settings.authorizationEndpoint),
            ConfigValue(settings.tokenEndpoint),
            ConfigValue(settings.clientId),
            ConfigValue(settings.redirectUri),
            ConfigValue(settings.scope),
        )
    }
}
