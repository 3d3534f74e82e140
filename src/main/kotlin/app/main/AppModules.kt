package app.main

import app.account.datasource.AccountDeletionApi
import app.account.datasource.AccountDeletionDataSource
import app.auth.AuthManager
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.auth.AuthService
import app.auth.AuthServiceImpl
import app.auth2.createAuthClient
import app.labels.LabelRemoteDataSource
import app.labels.LabelRepository
import app.labels.LabelRepositoryImpl
import app.labels.LabelService
import app.leaderboard.LeaderboardFetcher
import app.leaderboard.LeaderboardSource
import app.notifications.NotificationApiClient
import app.notifications2.NotificationViewModel
import app.events.EventsViewModel
import app.remote.EventApi
import app.remote.HttpEventApi
import config.AppConfig
import gamification.LeaderboardVM
import modules.common.features.account.AccountVM
import modules.common.features.preferences.PrefVM
import modules.labels.viewmodel.LabelVM
import navigation.AuthNavigator
import oauth.OAuthConfig
import org.koin.dsl.module
import prefs.PrefsRepository
import viewmodels.LeaderboardSocketViewModel

/** The HTTP client (signed in with the stored tokens) and the preference store. */
val coreModule = module {
    single<OAuthConfig> { OAuthConfig.from(AppConfig.settings) }
    single { createAuthClient(get()) }
    single { PrefsRepository(get()) }
    factory { PrefVM(get()) }
}

val labelModule = module {
    single<LabelRepository> { LabelRemoteDataSource(get()) }
    single<LabelService> { LabelRepositoryImpl(get()) }
    factory { LabelVM(get()) }
}

/** Sign-in: one AuthManager for the whole app, so the deep link finishes the flow a screen started. */
val authModule = module {
    single<AuthRepository> { AuthRemoteDataSource(get()) }
    single<AuthService> { AuthServiceImpl(get()) }
    single { AuthManager(get(), get(), get(), get()) }
    single { AuthNavigator() }
}

/** Account deletion of the signed-in user, and the profile's lists of their questions. */
val accountModule = module {
    single<AccountDeletionDataSource> { AccountDeletionApi(get()) }
    factory { AccountVM(get()) }
    factory { profile.QuestionViewModel(get()) }
}

val notificationModule = module {
    single { NotificationApiClient(get()) }
    factory { NotificationViewModel(get()) }
}

val leaderboardModule = module {
    single<LeaderboardSource> { LeaderboardFetcher(get()) }
    factory { LeaderboardVM(get()) }
    factory { LeaderboardSocketViewModel(get()) }
}

/** The reminder dialog's events. */
val eventModule = module {
    single<EventApi> { HttpEventApi(get()) }
    factory { EventsViewModel(get()) }
}

/** Every module the app starts koin with. */
val appModules = listOf(module, coreModule, labelModule, authModule, qaModule, notificationModule, eventModule, postModule, pollModule, accountModule, leaderboardModule)
