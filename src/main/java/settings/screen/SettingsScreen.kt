/*
 * Renders the settings screen as a Voyager Screen whose Content takes three Koin screen models,
 * builds every row through settingsPrefs and lays the rows out in titled sections inside a
 * LazyColumn. Stored preference values reach the rows as Compose state collected from PrefVM
 * flows, each with a fallback while the cache reports empty, and edits go back through
 * PrefVM.putItem. Changing the theme or dynamic colours sets showContent to false, which swaps the
 * whole scaffold for a loading view until a delayed effect restores it. The account rows depend on
 * the auth state: logout asks for confirmation, and the account status view sends deletion or
 * recovery requests.
 */
package settings.screen

import settings.components.DeleteAccountButton as AccountStatusView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material.icons.outlined.QuestionAnswer
import androidx.compose.material.icons.outlined.Style
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefs.PrefKeys as AppPrefKeys
import assessment.AssessmentStyle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import components.HomeLayout
import components.showAlertDialog
import kotlinx.coroutines.delay
import ui.dialogs.loadingView as LoadingView
import modules.common.features.account.AccountVM
import modules.common.features.auth.AuthState
import modules.common.features.auth.AuthVM
import modules.common.features.auth.rememberAuthState
import prefs.PrefItem
import prefs.ItemAction as PrefItemType
import modules.common.features.preferences.PrefItemView
import app.prefs.PrefKeys
import prefs.prefSection as PrefSection
import modules.common.features.preferences.PrefVM
import org.jetbrains.compose.resources.stringResource
import app.main.AnalyticsEvent
import app.main.EventType
import app.main.Platform
import app.main.UrlOpener
import app.main.getPlatform
import app.main.logEvent as logEventWithDefault
import profile.ProfileScreen
import resources.Res
import resources.privacy_policy_url
import resources.terms_of_use_url
import scaffold.AppScaffold
import cache.EmptyState as DataLoading
import cache.FoundState as DataSuccess
import results.Result as Resource
import cache.emptyCacheResult as initialDataState
import theme.LoginColor
import theme.LogoutColor
import app.display.VerticalSpacer
import app.display.showSnackbar
import welcome.WelcomeScreen

/**
 * Declared as an object, so every push of SettingsScreen uses one shared instance; state for a
 * visit lives in remember blocks and in the screen-scoped models, not in the object.
 */
object SettingsScreen : Screen {
    @Composable
    override fun Content() {
        // koinScreenModel ties each model to this screen in Voyager, so the models survive
        // recomposition and are not rebuilt on every frame.
        val authViewModel = koinScreenModel<AuthVM>()
        val preferencesViewModel = koinScreenModel<PrefVM>()
        val accountViewModel = koinScreenModel<AccountVM>()
        // currentOrThrow throws when no Navigator is provided above this screen, so the screen
        // must always be shown inside one.
        val navigator = LocalNavigator.currentOrThrow
        // Starts true; it is false only between a theme or dynamic-colour change and the delayed
        // reset below.
        var showContent by remember { mutableStateOf(true) }
        // Content hidden by a theme change is shown again after half a second
        LaunchedEffect(showContent) {
            // Keyed on showContent, so each flip to false restarts this effect. For example,
            // picking DARK sets the flag to false, the effect relaunches, waits 500 ms and sets it
            // to true. On first composition it waits and writes true over a value that is already
            // true.
            delay(500)
            showContent = true
        }
        // While hidden, the scaffold and all state remembered inside it, such as the logout dialog
        // flag, leave composition and start fresh when the content returns.
        if (!showContent) {
            LoadingView()
        } else {
            // The scaffold lambda hands over padding values and a snackbar handle; its first
            // parameter is ignored here.
            AppScaffold(showSnackbarHost = true) { _, paddingValues, snackbar ->
                val authState = rememberAuthState(authViewModel)
                val profileColor = MaterialTheme.colorScheme.primary
                // Keyed on authState, so account data is collected again whenever a new auth state
                // is produced, but only when that state is authenticated.
                LaunchedEffect(authState) {
                    if (authState.isAuthenticated) {
                        accountViewModel.collectData()
                    }
                }
                // settingsPrefs collects the preference flows as state, so calling it here
                // subscribes this scaffold to them and recomposes it whenever a stored value
                // changes.
                val prefs = settingsPrefs(authState, preferencesViewModel, profileColor)
                LazyColumn(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top
                ) {
                    // One item holds all five sections, so the lazy list treats them as a single
                    // unit; the version footer is the second item.
                    item {
                        PrefSection(title = "PROFILE") {
                            PrefItemView(
                                item = prefs.profileItem,
                                color = prefs.profileItem.color,
                                onClick = {
                                    authState.authenticate {
                                        // Navigation and the analytics event are handed to
                                        // authenticate as a callback, so AuthState decides whether
                                        // and when they run.
                                        navigator.push(ProfileScreen)
                                        logEventWithDefault(
                                            AnalyticsEvent(
                                                screenName = "Profile",
                                                type = EventType.Screen.VIEW
                                            )
                                        )
                                    }
                                }
                            )
                        }
                        PrefSection(title = "ASSESSMENT") {
                            // The dropdown choices are the enum entries' values, and the stored
                            // value shown as selected comes from homeLayoutItem.
                            PrefItemView(
                                item = prefs.homeLayoutItem,
                                color = prefs.homeLayoutItem.color,
                                values = HomeLayout.entries.map { it.value }.toSet(),
                                type = PrefItemType.DROPDOWN,
                                onValueChange = { preferencesViewModel.putItem(it) }
                            )
                            PrefItemView(
                                item = prefs.assessmentStyleItem,
                                color = prefs.assessmentStyleItem.color,
                                values = AssessmentStyle.entries.map { it.value }.toSet(),
                                type = PrefItemType.DROPDOWN,
                                onValueChange = { preferencesViewModel.putItem(it) }
                            )
                        }
                        PrefSection(title = "APP SETTINGS") {
                            // Theme values are plain strings; the fallback used in settingsPrefs
                            // while loading is "DEFAULT", one of these three.
                            PrefItemView(
                                item = prefs.themeItem,
                                color = prefs.themeItem.color,
                                values = setOf("DEFAULT", "DARK", "LIGHT"),
                                type = PrefItemType.DROPDOWN,
                                onValueChange = {
                                    preferencesViewModel.putItem(it)
                                    showContent = false
                                }
                            )
                            // The dynamic colours row is composed only on Android.
                            if (getPlatform() == Platform.ANDROID) {
                                PrefItemView(
                                    item = prefs.dynamicColorsItem,
                                    color = prefs.themeItem.color,
                                    values = setOf(true, false),
                                    type = PrefItemType.DROPDOWN,
                                    onValueChange = {
                                        preferencesViewModel.putItem(it)
                                        showContent = false
                                    }
                                )
                            }
                            // Changing sounds does not touch the theme, so showContent is left
                            // alone and the screen is not hidden.
                            PrefItemView(
                                item = prefs.inAppSoundsItem,
                                color = prefs.themeItem.color,
                                values = setOf(true, false),
                                type = PrefItemType.DROPDOWN,
                                onValueChange = { preferencesViewModel.putItem(it) }
                            )
                        }
                        PrefSection(title = "ABOUT") {
                            // The opener is created and its context captured during composition,
                            // before either click handler below can call openUrl.
                            val urlOpener = UrlOpener()
                            urlOpener.captureContext()
                            // stringResource is composable, so both URLs are resolved here; the
                            // onClick lambdas could not call it.
                            val privacyPolicyUrl = stringResource(Res.string.privacy_policy_url)
                            val termsOfUseUrl = stringResource(Res.string.terms_of_use_url)
                            PrefItemView(
                                item = prefs.privacyPolicyItem,
                                color = prefs.privacyPolicyItem.color,
                                type = PrefItemType.GENERIC_ACTION,
                                onClick = { urlOpener.openUrl(privacyPolicyUrl) }
                            )
                            PrefItemView(
                                item = prefs.termsItem,
                                color = prefs.termsItem.color,
                                type = PrefItemType.GENERIC_ACTION,
                                onClick = { urlOpener.openUrl(termsOfUseUrl) }
                            )
                            // No colour is passed, so PrefItemView's own default applies to this
                            // row.
                            PrefItemView(
                                item = prefs.welcomeItem,
                                type = PrefItemType.GENERIC_ACTION,
                                onClick = { navigator.push(WelcomeScreen) }
                            )
                        }
                        PrefSection(title = "ACCOUNT") {
                            if (authState.isAuthenticated) {
                                // Remembered inside the authenticated branch, so the flag is
                                // dropped on logout and starts false again after the next login.
                                var opened by remember { mutableStateOf(false) }
                                if (opened) {
                                    // Dismiss and confirm both close the dialog, and logout is
                                    // called only on confirm.
                                    showAlertDialog(
                                        title = "Are you sure?",
                                        message = "Are you sure you want to logout?",
                                        onDismiss = { opened = false },
                                        onConfirm = {
                                            authViewModel.logout()
                                            opened = false
                                        }
                                    )
                                }
                                PrefItemView(
                                    item = prefs.logoutItem,
                                    color = prefs.logoutItem.color,
                                    onClick = { opened = true }
                                )
                            } else {
                                // authenticate gets an empty block: only the auth flow runs, with
                                // no follow-up action.
                                PrefItemView(
                                    item = prefs.loginItem,
                                    color = prefs.loginItem.color,
                                    onClick = { authState.authenticate { } }
                                )
                            }
                        }
                    }
                    item {
                        VerticalSpacer()
                        VerticalSpacer()
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (authState.isAuthenticated) {
                                // Account status is collected only while the authenticated branch
                                // is composed.
                                val accountStatus = accountViewModel.accountStatus.collectAsState().value
                                // The Boolean passed to the callback picks the action: false
                                // requests deletion and true recovers the account. Either way the
                                // same snackbar shows as soon as the call returns, without waiting
                                // for a result.
                                AccountStatusView(accountStatus) { recover ->
                                    if (!recover) {
                                        accountViewModel.requestDeletion()
                                        snackbar.showSnackbar("Request Sent")
                                    } else {
                                        accountViewModel.recoverAccount()
                                        snackbar.showSnackbar("Request Sent")
                                    }
                                }
                            }
                            VerticalSpacer()
                            Text(
                                text = "Version 1.0.1",
                                style = MaterialTheme.typography.labelSmall
                            )
                            VerticalSpacer()
                            VerticalSpacer()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Holder for the rows settingsPrefs builds; a new instance is made each time settingsPrefs
 * recomposes.
 */
private class SettingsPrefs(
    val profileItem: PrefItem,
    val welcomeItem: PrefItem,
    val showAnsweredItem: PrefItem,
    val assessmentStyleItem: PrefItem,
    val homeLayoutItem: PrefItem,
    val themeItem: PrefItem,
    val inAppSoundsItem: PrefItem,
    val dynamicColorsItem: PrefItem,
    val loginItem: PrefItem,
    val logoutItem: PrefItem,
    val privacyPolicyItem: PrefItem,
    val termsItem: PrefItem,
)

/**
 * Builds every row the screen can show. Each stored preference is read with
 * collectAsState(initialDataState()), so the first composition sees DataLoading and uses the
 * fallback, then recomposes with DataSuccess once the flow emits.
 */
@Composable
private fun settingsPrefs(authState: AuthState, prefVM: PrefVM, profileColor: Color): SettingsPrefs {
    /**
     * The when covers only Success and Failure, so Resource must have no other subtype reaching
     * here, or this would not compile. A successful user with a null name falls back to the same
     * "Profile" label as the error branch.
     */
    val profileItem = when (val user = authState.user) {
        is Resource.Success -> PrefItem(
            label = user.data.name ?: "Profile",
            icon = Icons.Outlined.AccountCircle,
            key = stringPreferencesKey("pref:user-name"),
            value = "user-name",
            color = profileColor
        )
        is Resource.Failure -> PrefItem(
            label = "Profile",
            icon = Icons.Outlined.AccountCircle,
            key = stringPreferencesKey("pref:user-name"),
            value = "user-name",
            color = profileColor
        )
    }
    /**
     * The key and value here are fixed strings; this row only navigates and does not edit a stored
     * preference.
     */
    val welcomeItem = PrefItem(
        label = "Welcome",
        icon = Icons.Outlined.AccountCircle,
        key = stringPreferencesKey("pref:welcome-screen"),
        value = "welcome-screen",
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * The cache state is either DataLoading or DataSuccess; until the cache reports a found value,
     * answered questions are treated as hidden.
     */
    val showAnswered = when (val state = prefVM.getFlow(AppPrefKeys.showAnsweredQuestions).collectAsState(initialDataState()).value) {
        is DataLoading -> false
        is DataSuccess -> state.value
    }
    val showAnsweredItem = PrefItem(
        label = "Show Answered Questions",
        description = "Turning it on will show previously answered questions in assessment screen.",
        icon = Icons.Outlined.QuestionAnswer,
        key = AppPrefKeys.showAnsweredQuestions,
        value = showAnswered,
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * The loading fallback is an entry of the same enum the assessment dropdown lists, so the row
     * always shows a valid choice.
     */
    val assessmentStyle = when (val state = prefVM.getFlow(AppPrefKeys.assessmentStyle).collectAsState(initialDataState()).value) {
        is DataLoading -> AssessmentStyle.CHAT_STYLE.value
        is DataSuccess -> state.value
    }
    val assessmentStyleItem = PrefItem(
        label = "Assessment/exam style",
        icon = Icons.Outlined.Style,
        key = AppPrefKeys.assessmentStyle,
        value = assessmentStyle,
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * Falls back to the list layout, an entry of HomeLayout, until the stored value arrives.
     */
    val homeLayout = when (val state = prefVM.getFlow(AppPrefKeys.homeLayout).collectAsState(initialDataState()).value) {
        is DataLoading -> HomeLayout.LIST_STYLE.value
        is DataSuccess -> state.value
    }
    val homeLayoutItem = PrefItem(
        label = "Home screen layout",
        icon = Icons.AutoMirrored.Filled.List,
        key = AppPrefKeys.homeLayout,
        value = homeLayout,
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * PrefKeys and AppPrefKeys both import app.prefs.PrefKeys, so theme and the other keys come
     * from the same object.
     */
    val theme = when (val state = prefVM.getFlow(PrefKeys.theme).collectAsState(initialDataState()).value) {
        is DataLoading -> "DEFAULT"
        is DataSuccess -> state.value
    }
    val themeItem = PrefItem(
        label = "Theme",
        icon = Icons.Outlined.DarkMode,
        key = PrefKeys.theme,
        value = theme,
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * getFlowOrDefault supplies true when nothing is stored, and the loading branch also gives
     * true, so sounds show as on both before loading and when unset.
     */
    val inAppSounds = when (val state = prefVM.getFlowOrDefault(PrefKeys.inAppSounds, true).collectAsState(initialDataState()).value) {
        is DataLoading -> true
        is DataSuccess -> state.value
    }
    val inAppSoundsItem = PrefItem(
        label = "In-app sounds",
        icon = Icons.Outlined.MusicNote,
        key = PrefKeys.inAppSounds,
        value = inAppSounds,
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * Unlike sounds, this uses plain getFlow, so it reads false until the cache reports a stored
     * value.
     */
    val dynamicColors = when (val state = prefVM.getFlow(PrefKeys.dynamicColors).collectAsState(initialDataState()).value) {
        is DataLoading -> false
        is DataSuccess -> state.value
    }
    val dynamicColorsItem = PrefItem(
        label = "Dynamic theme colors",
        icon = Icons.Outlined.Palette,
        key = PrefKeys.dynamicColors,
        value = dynamicColors,
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * Login and logout use fixed keys and values because they are action rows; their colours come
     * from the theme's LoginColor and LogoutColor.
     */
    val loginItem = PrefItem(
        label = "Login",
        icon = Icons.AutoMirrored.Filled.Login,
        key = stringPreferencesKey("pref:login"),
        value = "login",
        color = LoginColor
    )
    val logoutItem = PrefItem(
        label = "Logout",
        icon = Icons.AutoMirrored.Outlined.Logout,
        key = stringPreferencesKey("pref:logout"),
        value = "logout",
        color = LogoutColor
    )
    /**
     * The privacy and terms rows share one icon and differ only in label, key and value.
     */
    val privacyPolicyItem = PrefItem(
        label = "Privacy policy",
        icon = Icons.Outlined.Policy,
        key = stringPreferencesKey("pref:privacypolicy"),
        value = "privacypolicy",
        color = MaterialTheme.colorScheme.onSurface
    )
    val termsItem = PrefItem(
        label = "Terms of use",
        icon = Icons.Outlined.Policy,
        key = stringPreferencesKey("pref:termsofuse"),
        value = "termsofuse",
        color = MaterialTheme.colorScheme.onSurface
    )
    /**
     * Named arguments follow the constructor's parameter order, so adding a field means adding it
     * both to SettingsPrefs and to this call.
     */
    return SettingsPrefs(
        profileItem = profileItem,
        welcomeItem = welcomeItem,
        showAnsweredItem = showAnsweredItem,
        assessmentStyleItem = assessmentStyleItem,
        homeLayoutItem = homeLayoutItem,
        themeItem = themeItem,
        inAppSoundsItem = inAppSoundsItem,
        dynamicColorsItem = dynamicColorsItem,
        loginItem = loginItem,
        logoutItem = logoutItem,
        privacyPolicyItem = privacyPolicyItem,
        termsItem = termsItem,
    )
}
