package settings.screen

import account.AccountStatusView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import assessment.AppPrefKeys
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
import modules.common.features.preferences.PrefItemType
import modules.common.features.preferences.PrefItemView
import app.prefs.PrefKeys
import modules.common.features.preferences.PrefSection
import modules.common.features.preferences.PrefVM
import org.jetbrains.compose.resources.stringResource
import app.main.AnalyticsEvent
import app.main.EventType
import app.main.Platform
import app.main.UrlOpener
import app.main.getPlatform
import platform.logEventWithDefault
import profile.ProfileScreen
import resources.Res
import resources.privacy_policy_url
import resources.terms_of_use_url
import scaffold.AppScaffold
import state.DataLoading
import state.DataSuccess
import app.resource.Resource
import state.initialDataState
import theme.LoginColor
import theme.LogoutColor
import app.display.VerticalSpacer
import app.display.showSnackbar
import welcome.WelcomeScreen

object SettingsScreen : Screen {
    @Composable
    override fun Content() {
        val authViewModel = koinScreenModel<AuthVM>()
        val preferencesViewModel = koinScreenModel<PrefVM>()
        val accountViewModel = koinScreenModel<AccountVM>()
        val navigator = LocalNavigator.currentOrThrow
        var showContent by remember { mutableStateOf(true) }
        // Content hidden by a theme change is shown again after half a second
        LaunchedEffect(showContent) {
            delay(500)
            showContent = true
        }
        if (!showContent) {
            LoadingView()
        } else {
            AppScaffold(showSnackbarHost = true) { _, paddingValues, snackbar ->
                val authState = rememberAuthState(authViewModel)
                val profileColor = MaterialTheme.colorScheme.P()
                // Keyed on authState, so account data is collected again whenever the auth state
                // object changes. It is collected only while authenticated; the call is skipped
                // after logout.
                LaunchedEffect(authState) {
                    if (authState.isAuthenticated) {
                        accountViewModel.collectData()
                    }
                }
                val prefs = settingsPrefs(authState, preferencesViewModel, profileColor)
                LazyColumn(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top
                ) {
                    item {
                        PrefSection(title = "PROFILE") {
                            PrefItemView(
                                item = prefs.profileItem,
                                color = prefs.profileItem.color,
                                onClick = {
                                    authState.authenticate {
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
                            // The dynamic colours row is built only when getPlatform() reports
                            // ANDROID. On other platforms the preference is never offered here,
                            // although settingsPrefs still reads its flow.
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
                            // The in-app sounds row borrows the theme row's colour instead of its
                            // own item colour. A theme change is not needed for it to apply, so
                            // showContent is left as is.
                            PrefItemView(
                                item = prefs.inAppSoundsItem,
                                color = prefs.themeItem.color,
                                values = setOf(true, false),
                                type = PrefItemType.DROPDOWN,
                                onValueChange = { preferencesViewModel.putItem(it) }
                            )
                        }
                        PrefSection(title = "ABOUT") {
                            // UrlOpener is created and initialised inside the section on each
                            // composition of it. Both URLs are resolved here, in composable scope,
                            // because stringResource cannot be called from the click lambdas.
                            val urlOpener = UrlOpener()
                            urlOpener.Initialize()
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
                            // No color is passed, so the welcome row uses PrefItemView's default
                            // colour and not welcomeItem.color.
                            PrefItemView(
                                item = prefs.welcomeItem,
                                type = PrefItemType.GENERIC_ACTION,
                                onClick = { navigator.push(WelcomeScreen) }
                            )
                        }
                        PrefSection(title = "ACCOUNT") {
                            // The remember holding the dialog flag lives inside this branch, so
                            // after logout and a later login it starts closed again.
                            if (authState.isAuthenticated) {
                                var opened by remember { mutableStateOf(false) }
                                if (opened) {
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
                                // Collected only while authenticated, so account status is not
                                // observed for a signed-out user.
                                val accountStatus = accountViewModel.accountStatus.collectAsState().value
                                // recover == false means the account is active and the user asked
                                // for deletion. true means deletion is pending and the user asked
                                // to recover. The snackbar is shown right after the request call,
                                // without waiting for a result.
                                AccountStatusView(accountStatus) { recover ->
                                    if (!recover) {
                                        accountViewModel.requestDeletion()
                                        snackbar.showSnackbar("Request Sent")
                                    } else {
                                        accountViewModel.recoverAccount()
                                        snackbar.showSnackbar("Successfully recovered your account")
                                    }
                                }
                            }
                            VerticalSpacer()
                            Text(
                                text = "Version 1.0.1",
                                style = MaterialTheme.typography.m()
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
 * Holds every row model for the settings list. It is rebuilt on each composition of settingsPrefs,
 * so values always reflect the latest collected preference state.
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

@Composable
private fun settingsPrefs(authState: AuthState, prefVM: PrefVM, profileColor: Color): SettingsPrefs {
    /**
     * The when covers only Success and Error, so Resource must have no other subtype reaching
     * here, or this would not compile. A successful user with a null name falls back to the same
     * "Profile" label as the error branch.
     */
    val profileItem = when (val user = authState.user) {
        is Resource.Success -> PrefItem(
            label = user.data.name ?: "Profile",
            icon = Z.a_2.a(V.c_2.b_2.a),
            key = stringPreferencesKey("pref:user-name"),
            value = "user-name",
            color = profileColor
        )
        is Resource.Error -> PrefItem(
            label = "Profile",
            icon = Z.a_2.a(V.c_2.b_2.a),
            key = stringPreferencesKey("pref:user-name"),
            value = "user-name",
            color = profileColor
        )
    }
    val welcomeItem = PrefItem(
        label = "Welcome",
        icon = Z.a_2.a(V.c_2.b_2.a),
        key = stringPreferencesKey("pref:welcome-screen"),
        value = "welcome-screen",
        color = MaterialTheme.colorScheme.J()
    )
    /**
     * Each preference is read as a flow that starts in the loading state. Until the first value
     * arrives, the fallback given in the DataLoading branch is shown. A stored value of the wrong
     * type fails the cast at runtime.
     */
    val showAnswered = when (val state = prefVM.getFlow(AppPrefKeys.showAnsweredQuestions).collectAsState(initialDataState()).value) {
        is DataLoading -> false
        is DataSuccess -> state.data as Boolean
    }
    /**
     * showAnsweredItem is built and returned but no row in Content uses it.
     */
    val showAnsweredItem = PrefItem(
        label = "Show Answered Questions",
        description = "Turning it on will show previously answered questions in assessment screen.",
        icon = Z.T_2.a(V.c_2.b_2.a),
        key = AppPrefKeys.showAnsweredQuestions,
        value = showAnswered,
        color = MaterialTheme.colorScheme.J()
    )
    val assessmentStyle = when (val state = prefVM.getFlow(AppPrefKeys.assessmentStyle).collectAsState(initialDataState()).value) {
        is DataLoading -> AssessmentStyle.CHAT_STYLE.value
        is DataSuccess -> state.data as String
    }
    val assessmentStyleItem = PrefItem(
        label = "Assessment/exam style",
        icon = Z.f_2.a(V.c_2.b_2.a),
        key = AppPrefKeys.assessmentStyle,
        value = assessmentStyle,
        color = MaterialTheme.colorScheme.J()
    )
    val homeLayout = when (val state = prefVM.getFlow(AppPrefKeys.homeLayout).collectAsState(initialDataState()).value) {
        is DataLoading -> HomeLayout.LIST_STYLE.value
        is DataSuccess -> state.data as String
    }
    val homeLayoutItem = PrefItem(
        label = "Home screen layout",
        icon = X.g_2.a(V.b_2.a),
        key = AppPrefKeys.homeLayout,
        value = homeLayout,
        color = MaterialTheme.colorScheme.J()
    )
    /**
     * The "DEFAULT" fallback must stay one of the three values offered by the theme dropdown, or
     * the row would show a value that cannot be chosen.
     */
    val theme = when (val state = prefVM.getFlow(PrefKeys.theme).collectAsState(initialDataState()).value) {
        is DataLoading -> "DEFAULT"
        is DataSuccess -> state.data as String
    }
    val themeItem = PrefItem(
        label = "Theme",
        icon = Z.n_2.a(V.c_2.b_2.a),
        key = PrefKeys.theme,
        value = theme,
        color = MaterialTheme.colorScheme.J()
    )
    /**
     * inAppSounds uses getFlowOrDefault with true, and its loading fallback is also true, so the
     * row reads on both before and after a missing key is resolved.
     */
    val inAppSounds = when (val state = prefVM.getFlowOrDefault(PrefKeys.inAppSounds, true).collectAsState(initialDataState()).value) {
        is DataLoading -> true
        is DataSuccess -> state.data as Boolean
    }
    val inAppSoundsItem = PrefItem(
        label = "In-app sounds",
        icon = Z.c0_2.a(V.c_2.b_2.a),
        key = PrefKeys.inAppSounds,
        value = inAppSounds,
        color = MaterialTheme.colorScheme.J()
    )
    /**
     * Unlike inAppSounds, this uses getFlow without a default. Until a value is stored, the
     * DataLoading branch supplies false.
     */
    val dynamicColors = when (val state = prefVM.getFlow(PrefKeys.dynamicColors).collectAsState(initialDataState()).value) {
        is DataLoading -> false
        is DataSuccess -> state.data as Boolean
    }
    val dynamicColorsItem = PrefItem(
        label = "Dynamic theme colors",
        icon = Z.o_2.a(V.c_2.b_2.a),
        key = PrefKeys.dynamicColors,
        value = dynamicColors,
        color = MaterialTheme.colorScheme.J()
    )
    /**
     * Action rows such as login, logout, privacy and terms reuse PrefItem with a placeholder key
     * and value. Only label, icon and colour matter for them.
     */
    val loginItem = PrefItem(
        label = "Login",
        icon = X.h_2.a(V.b_2.a),
        key = stringPreferencesKey("pref:login"),
        value = "login",
        color = LoginColor
    )
    val logoutItem = PrefItem(
        label = "Logout",
        icon = Z.H_2.a(V.c_2.b_2.a),
        key = stringPreferencesKey("pref:logout"),
        value = "logout",
        color = LogoutColor
    )
    val privacyPolicyItem = PrefItem(
        label = "Privacy policy",
        icon = Z.b0_2.a(V.c_2.b_2.a),
        key = stringPreferencesKey("pref:privacypolicy"),
        value = "privacypolicy",
        color = MaterialTheme.colorScheme.J()
    )
    val termsItem = PrefItem(
        label = "Terms of use",
        icon = Z.b0_2.a(V.c_2.b_2.a),
        key = stringPreferencesKey("pref:termsofuse"),
        value = "termsofuse",
        color = MaterialTheme.colorScheme.J()
    )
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
