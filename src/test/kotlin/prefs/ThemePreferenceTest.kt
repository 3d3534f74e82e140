package prefs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.display.isDarkTheme
import app.main.appModules
import app.prefs.PrefKeys
import arrow.core.Some
import modules.common.features.preferences.PrefItemView
import modules.common.features.preferences.PrefVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import theme.AppTheme
import theme.darkScheme
import theme.lightScheme

@RunWith(RobolectricTestRunner::class)
class ThemePreferenceTest {

    @get:Rule val rule = createComposeRule()

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModules)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun choosingDarkStoresTheThemeAndTheAppThemeTurnsDark() {
        val prefVM = GlobalContext.get().get<PrefVM>()
        val prefs = GlobalContext.get().get<PrefsRepository>()
        var background = Color.Unspecified
        // The theme row as the settings screen builds it, inside the theme that observes the stored value.
        rule.setContent {
            AppTheme(darkTheme = prefs.isDarkTheme()) {
                background = MaterialTheme.colorScheme.background
                PrefItemView(
                    item = PrefItem("Theme", Icons.Outlined.DarkMode, PrefKeys.theme, "DEFAULT", Color.Blue),
                    values = setOf("DEFAULT", "DARK", "LIGHT"),
                    type = ItemAction.DROPDOWN,
                    onValueChange = { prefVM.putItem(it) },
                )
            }
        }
        assertEquals(lightScheme.background, background)

        rule.onNodeWithText("Theme").performClick()
        rule.onNodeWithText("DARK").performClick()
        rule.waitUntil(5_000) { background == darkScheme.background }
        assertEquals(Some("DARK"), prefs.getValueBlocking(PrefKeys.KEY_THEME))
        assertEquals("Theme: DARK", ShadowToast.getTextOfLatestToast())
    }
}
