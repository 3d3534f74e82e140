package app.main

import androidx.test.core.app.ApplicationProvider
import config.AppConfig
import config.AppSettings
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer

/**
 * The app as the tests run it, around [inner] (a screen test's compose rule): Res readable, sounds
 * playable, the base URL at [server] and koin with appModules. Koin and the server outlive the
 * composition, so work still running when it closes finds them.
 */
fun appRules(server: StubServer, inner: TestRule = RuleChain.emptyRuleChain()): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        // This gives Compose resources an Android context; without it, Res cannot be read.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        // Every sound reports 100 ms of length and no preparation delay, so the shadow player can
        // play it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The settings are set before startKoin, so the modules see the server's URL when they are
        // built.
        AppConfig.settings = AppSettings(baseUrl = server.baseUrl)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModules)
        }
    }

    override fun after() {
        // Settings go back to their defaults, so the next test starts without this server's URL.
        stopKoin()
        server.stop()
        AppConfig.settings = AppSettings()
    }
}).around(inner)
