package app.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.home.MainScreen
import app.prefs.PrefKeys
import cafe.adriel.voyager.navigator.Navigator
import config.AppConfig
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import prefs.PrefsRepository
import settings.ThemeMode
import theme.AppTheme

/** The app's start: crash reporting, koin with every module, then the theme the settings store around the tabs' navigator. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SentryReporter(applicationContext).init(AppConfig.settings.sentryDsn)
        // Compose resources read through the manifest's AndroidContextProvider: Android starts it
        // before any activity, Robolectric only once it is asked for, as here.
        contentResolver.acquireContentProviderClient("$packageName.resources.AndroidContextProvider")?.close()
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(applicationContext)
                modules(appModules)
            }
        }
        // The same preferences, read the same way, as AppLayout's theme, so both agree; observed,
        // so a change in the settings redraws the app in the new theme.
        val prefs = get<PrefsRepository>()
        val (storedTheme, storedDark) = prefs.get(PrefKeys.KEY_THEME, PrefKeys.KEY_DARK)
        setContent {
            val theme by remember { prefs.observeValue(PrefKeys.KEY_THEME) }.collectAsState(storedTheme)
            val dark by remember { prefs.observeValue(PrefKeys.KEY_DARK) }.collectAsState(storedDark)
            val isDark = when (theme.fold({ ThemeMode.DEFAULT }, { ThemeMode.valueOf(it) })) {
                ThemeMode.DEFAULT -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
            // The screens' view models come from the koin started above, also after a restart.
            KoinContext {
                AppTheme(isDark, dark.getOrNull() ?: false) {
                    Navigator(MainScreen)
                }
            }
        }
    }
}
