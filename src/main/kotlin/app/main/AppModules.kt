package app.main

import app.auth2.createAuthClient
import app.labels.LabelRemoteDataSource
import app.labels.LabelRepository
import app.labels.LabelRepositoryImpl
import app.labels.LabelService
import config.AppConfig
import modules.common.features.preferences.PrefVM
import modules.labels.viewmodel.LabelVM
import oauth.OAuthConfig
import org.koin.dsl.module
import prefs.PrefsRepository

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

/** Every module the app starts koin with. */
val appModules = listOf(module, coreModule, labelModule)
