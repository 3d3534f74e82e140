/*
 * AppLayout builds the shared screen scaffold around a caller's content. It reads the theme and
 * dark preferences through a Koin-injected PrefsRepository, resolves dark mode, and passes
 * GenericLayout a leading icon, a navigation lambda, a search box or banner, action icons, an
 * optional add button and a bottom navigation bar. AppLayout, actions and AppBottomNavigation all
 * drive the same Voyager Navigator taken from LocalNavigator. The remembered bottomBarVisible flag
 * is written by a nested scroll connection and read by the bottom bar's AnimatedVisibility, so
 * scrolling the content shows or hides the bar.
 */
package layouts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.views.layouts.GenericLayout
import app.navigation.Screen as NavScreen
import org.jetbrains.compose.resources.painterResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.PrefKeys
import prefs.PrefsRepository
import resources.Res
import resources.logo
import cache.EmptyState
import cache.FoundState
import screens.ActionsScreen
import settings.ThemeMode
import app.main.DataItem
import app.main.Platform
import app.main.ContentType as ScreenType
import app.main.getPlatform as currentPlatform
import app.main.logEvent
import ui.dialogs.SubtitleX as TextView
import theme.AppTheme
import kotlinx.coroutines.CoroutineScope

@Composable
fun AppLayout(
    centerTitle: Boolean = false,
    title: String? = null,
    canSearch: Boolean = false,
    searchEnabled: Boolean = false,
    onSearch: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    showTopBar: Boolean = true,
    canGoBack: Boolean = false,
    hideBottomBar: Boolean = false,
    banner: (@Composable () -> Unit)? = null,
    topBarActions: @Composable RowScope.() -> Unit = {},
    showActions: Boolean = true,
    withSnackbar: Boolean = false,
    withSystemBarPadding: Boolean = false,
    onPause: () -> Unit = {},
    isLoading: Boolean = false,
    generateQa: Boolean = false,
    onFabClick: (() -> Unit)? = null,
    overlayContent: (@Composable () -> Unit)? = null,
    bottomSheetContent: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.(Boolean, PaddingValues, Pair<SnackbarHostState, CoroutineScope>) -> Unit,
) {
    // currentOrThrow throws when no Navigator is provided above this composable, so AppLayout must
    // be composed inside a Voyager Navigator.
    val current = LocalNavigator.currentOrThrow
    // The order of this list is the left-to-right order of the bottom navigation items.
    val items = listOf(
        NavScreen.Home,
        NavScreen.Roadmap,
        NavScreen.Dashboard,
        NavScreen.Exam,
        NavScreen.Settings
    )

    // An anonymous KoinComponent lets this function use Koin's inject delegate; reading .prefs
    // resolves PrefsRepository from the Koin container.
    val settings = object : KoinComponent {
        val prefs: PrefsRepository by inject()
    }.prefs
    // The result is destructured into one value for the theme key and one for the dark key, and
    // each is matched as EmptyState or FoundState below.
    val (themeResult, darkResult) = settings.get(PrefKeys.KEY_THEME, PrefKeys.KEY_DARK)
    // An unset theme falls back to DEFAULT, and a stored string is parsed with valueOf, which
    // throws IllegalArgumentException if it names no ThemeMode constant.
    val themeMode = when (themeResult) {
        is EmptyState -> ThemeMode.DEFAULT
        is FoundState -> ThemeMode.valueOf(themeResult.value)
    }
    // DEFAULT follows the system setting, while LIGHT and DARK override it; a stored "DARK" gives
    // isDark true even under a light system theme.
    val isDark = when (themeMode) {
        ThemeMode.DEFAULT -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }

    // The bar starts visible, and remember keeps the flag across recompositions.
    var bottomBarVisible by remember { mutableStateOf(true) }

    // Hides the bottom bar while content scrolls down and shows it again on scrolling up
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A drag that delivers y = -12f sets the flag to false, and y = 0f or 5f sets it
                // to true. Returning Offset.Zero consumes nothing, so the scrolling child still
                // receives the whole delta.
                bottomBarVisible = available.y >= 0f
                return Offset.Zero
            }
        }
    }

    // An unset dark key counts as false; the stored value goes to AppTheme alongside the resolved
    // isDark.
    val darkPreference = when (darkResult) {
        is EmptyState -> false
        is FoundState -> darkResult.value
    }

    // onPause runs on every ON_PAUSE event of the current lifecycle owner, not only the first.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onPause() }

    // Everything inside reads MaterialTheme.colorScheme under the theme that AppTheme sets up from
    // these two flags.
    AppTheme(isDark, darkPreference) {
        // The nestedScroll modifier lets scrolls inside the layout reach the connection above, and
        // systemBarsPadding is added only when requested. With showActions false the action slot
        // gets an empty lambda, which drops both topBarActions and the edit button. The add button
        // is composed only when onFabClick is non-null.
        GenericLayout(
            Modifier.nestedScroll(nestedScrollConnection).then(if (withSystemBarPadding) Modifier.systemBarsPadding() else Modifier),
            {
                // The leading icon mirrors the navigation lambda below: an arrow when canGoBack,
                // otherwise the logo.
                if (canGoBack) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.fillMaxHeight(),
                        tint = MaterialTheme.colorScheme.primaryContainer
                    )
                } else {
                    // The 30 percent white tint in Lighten mode brightens darker pixels of the
                    // logo and leaves lighter ones unchanged.
                    Image(
                        painter = painterResource(Res.drawable.logo),
                        contentDescription = "App Logo",
                        modifier = Modifier.clip(CircleShape),
                        colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.3f), BlendMode.Lighten)
                    )
                }
            },
            {
                // With canGoBack one screen is popped; if the stack holds only one screen, canPop
                // is false and that screen is replaced by Home instead.
                if (canGoBack) {
                    if (current.canPop) {
                        current.pop()
                    } else {
                        current.replaceAll(NavScreen.Home.screen)
                    }
                } else {
                    // popAll leaves just the root, and replaceAll then swaps it for Home, so the
                    // stack ends as the single Home screen.
                    current.popAll()
                    current.replaceAll(NavScreen.Home.screen)
                }
            },
            {
                // The search box takes the slot only when canSearch is true; otherwise the banner
                // is shown if one was given, and the slot stays empty if not.
                if (canSearch) {
                    RoundedSearchBox(
                        enabled = searchEnabled,
                        onSearch = onSearch,
                        onClick = onSearchClick
                    )
                } else {
                    banner?.invoke()
                }
            },
            MaterialTheme.colorScheme.surfaceBright,
            MaterialTheme.colorScheme.onSurfaceVariant,
            if (showActions) actions(topBarActions) else ({}),
            isDark,
            centerTitle,
            title ?: "",
            64.dp,
            showTopBar,
            { onFabClick?.let { FloatingActionButton(onClick = it) { Icon(Icons.Default.Add, contentDescription = "Add") } } },
            bottomBar = {
                if (!hideBottomBar) {
                    // hideBottomBar removes the bar entirely, while bottomBarVisible only animates
                    // it in and out.
                    AnimatedVisibility(visible = bottomBarVisible) {
                        // showTopBar is passed on because it decides the bar's bottom inset on
                        // iOS.
                        AppBottomNavigation(items, current, showTopBar)
                    }
                }
            },
            withSnackbar = withSnackbar,
            isLoading = isLoading,
            overlay = overlayContent,
            bottomSheet = bottomSheetContent,
            content = content,
        )
    }
}

/**
 * The Navigator is read here, during composition, because the returned onClick lambda is not
 * composable and cannot read LocalNavigator itself.
 */
@Composable
private fun actions(block: @Composable RowScope.() -> Unit = {}): @Composable RowScope.() -> Unit {
    val current = LocalNavigator.currentOrThrow
    return {
        // The caller's actions come first, so the edit button is always the last item in the row.
        block()
        // The button toggles ActionsScreen: if it is already on top of the stack it is popped,
        // otherwise it is pushed.
        IconButton(
            onClick = {
                if (current.lastItem == ActionsScreen) {
                    current.pop()
                } else {
                    current.push(ActionsScreen)
                }
            },
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.primaryContainer
            )
        ) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "Create"
            )
        }
    }
}

/**
 * When enabled is false the field is disabled, and tapping it calls onClick through
 * clickable(enabled = !enabled). When enabled is true, typing updates the text and reports it to
 * onSearch.
 */
@Composable
fun RoundedSearchBox(
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = false,
    onSearch: (String) -> Unit = {},
    trailing: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The text lives only in this remembered state, so callers see it only through onSearch.
    var searchText by remember { mutableStateOf("") }

    Box(modifier = modifier) {
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.surfaceContainerHighest), RoundedCornerShape(50))
                .clickable(enabled = !enabled, onClick = { onClick() }),
            value = searchText,
            shape = RoundedCornerShape(50),
            colors = TextFieldDefaults.colors(
                unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                focusedIndicatorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh
            ),
            onValueChange = {
                if (enabled) {
                    // onSearch receives the full current text on every change, so typing "ab"
                    // calls onSearch("a") and then onSearch("ab").
                    searchText = it
                    onSearch(it)
                }
            },
            placeholder = {},
            trailingIcon = { trailing() },
            enabled = enabled,
            singleLine = true
        )
        // This overlay label is drawn on top of the field only while searchText is empty,
        // because the placeholder slot is left empty.
        if (searchText.isEmpty()) {
            // The label sits vertically centred at the start edge with a 32dp inset, and it
            // disappears as soon as the first character is typed.
            TextView(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 32.dp),
                text = "Search..",
                fontStyle = FontStyle.Italic
            )
        }
    }
}

/**
 * Draws one NavigationBarItem per entry of items and marks an item selected when its screen equals
 * the Navigator's top screen.
 */
@Composable
internal fun AppBottomNavigation(
    items: List<NavScreen>,
    current: Navigator,
    showTopBar: Boolean
) {
    NavigationBar(
        containerColor = MaterialTheme.colorScheme.surfaceBright,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        tonalElevation = 4.dp,
        windowInsets = if (showTopBar && currentPlatform() == Platform.IOS) {
            // Only on iOS with the top bar shown does the bar reserve a 16dp bottom inset; in
            // every other case it uses no window insets.
            WindowInsets(bottom = 16.dp)
        } else {
            WindowInsets(0.dp)
        }
    ) {
        // The click lambdas compare against this value as captured in this composition, not
        // against the stack at the moment of the click.
        val currentScreen = current.lastItem
        items.forEach { item ->
            NavigationBarItem(
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = MaterialTheme.colorScheme.surface,
                    selectedIconColor = MaterialTheme.colorScheme.onSurface
                ),
                selected = currentScreen == item.screen,
                onClick = {
                    if (currentScreen != item.screen) {
                        // Tapping the already selected item does nothing; any other tap first logs
                        // a DataItem with the item's label and the Screen content type.
                        logEvent(
                            DataItem(
                                item.label,
                                screenType = ScreenType.Screen
                            )
                        )
                        // replaceAll leaves the chosen tab as the only screen on the stack, so
                        // going back from a tab does not return to the previous tab.
                        current.replaceAll(item.screen)
                    }
                },
                icon = {
                    Icon(
                        painter = item.icon(),
                        contentDescription = item.label,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                },
                label = {
                    Text(
                        text = item.label,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center
                    )
                },
                alwaysShowLabel = true
            )
        }
    }
}
