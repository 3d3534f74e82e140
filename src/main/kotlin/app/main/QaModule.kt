package app.main

import app.qa.AssessmentViewModel
import app.qa.QaStatisticsViewModel
import app.qa.QuestionViewModel
import app.qa.QuestionnaireViewModel
import app.questionnaire.QuestionnaireApi
import org.koin.dsl.module
import progress.ProgressDataSource
import qa.MessagesViewModel
import progress.ProgressRepository
import qa.network.QaDataSource
import qa.network.QaRemoteDataSource
import qa.statistics.QaStatisticsApi
import questionnaire.QuestionnaireDataSource

/** Questions, answers and questionnaires (HTTP sources, the caching service), progress statistics and assessments. */
val qaModule = module {
    single<QaDataSource> { QaRemoteDataSource(get()) }
    single<QuestionnaireApi> { app.questionnaire.QuestionnaireRepository(get()) }
    single<QuestionnaireDataSource> { questionnaire.QuestionnaireRepository(get()) }
    single<ProgressDataSource> { ProgressRepository(get()) }
    single { QaStatisticsApi(get()) }
    factory { QuestionnaireViewModel(get(), get()) }
    factory { QuestionViewModel(get(), get()) }
    factory { QaStatisticsViewModel(get()) }
    // One assessment at a time: the learning screen looks its view model up on each composition.
    single { MessagesViewModel() }
    single { AssessmentViewModel(get(), get(), get()) }
}
