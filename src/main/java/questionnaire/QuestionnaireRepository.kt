/*
 * Wraps the QuestionnaireApi calls, reshapes their results and keeps offline copies for three of
 * the loaders. The brief-page, last-interacted and detail loaders each write a successful result
 * as JSON into the prefs service from KoinLocator, under a key built from the request. On a
 * NetworkErrorResult they read that key back, and a missing, blank or undecodable copy yields the
 * original error. The single-questionnaire loaders mark each question completed when its id
 * appears in votedPolls, while the detail loader derives completion from answeredQuestions before
 * caching.
 */
package questionnaire

import app.display.KoinLocator
import app.questionnaire.QuestionnaireApi
import auth.AuthToken
import cache.CacheKeys
import completion.CompletionStatus
import data.Page
import errors.ApiError
import kotlinx.serialization.json.Json
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.common.features.social.qa.models.QuestionnaireDetail
import modules.common.features.social.qa.models.QuestionnaireResult
import modules.common.features.social.qa.models.QuestionnaireSingle
import prefs.PrefsRepository
import cache.EmptyState
import cache.FoundState
import results.Result
import results.ResultFactory

/**
 * Every remote call goes through the injected QuestionnaireApi held in the constructor parameter,
 * and the class holds no other state.
 */
class QuestionnaireRepository(private val questionnaireRepository: QuestionnaireApi) : QuestionnaireDataSource {
    override suspend fun fetchQuestionnaire(id: Long): Result<QuestionnaireDetail> {
        // Passes an empty tag set and returns the API result as it is, with no completion mapping
        // and no offline copy, unlike loadQuestionnaireDetail.
        return questionnaireRepository.fetchDetail(id, emptySet())
    }

    /**
     * The API result is returned unchanged and is not cached.
     */
    override suspend fun loadResult(id: Long): Result<QuestionnaireResult> = questionnaireRepository.fetchResult(id)

    override suspend fun loadQuestionnaireBrief(
        isQuiz: Boolean,
        override: Boolean,
        categoryId: Long?,
        status: String?,
        token: AuthToken
    ): Result<Page<QuestionnaireBrief>> {
        val result =
            questionnaireRepository.fetchPage(isQuiz, override, categoryId, status, token)
        // Key of the offline copy used when the network is unavailable
        val key =
            "questionnaire_${isQuiz}_${categoryId}_${status}_${token.value()}"
        // The key above puts a null categoryId or status in as the text "null", for example
        // "questionnaire_true_null_null_<token>". Because override is not part of the key,
        // requests that differ only in override share one copy, while different token values get
        // separate copies.
        val prefs = KoinLocator().service
        when (result) {
            is Result.Success -> {
                // Each success overwrites the previous copy, so the fallback always returns the
                // latest page that loaded for these arguments.
                prefs.putValue(
                    CacheKeys.key("offline_${key}"),
                    Json.encodeToString(Page.serializer(QuestionnaireBrief.serializer()), result.data),
                )

                return ResultFactory.success(result.data)
            }

            is Result.Failure -> {
                // Only a NetworkErrorResult falls back to the stored copy, and every other error
                // is returned as a failure at once.
                return when (result.error) {
                    is ApiError.ApiResultErrors.NetworkErrorResult -> {
                        // getValueBlocking reads the stored copy synchronously inside this suspend
                        // function, and the key must be built exactly as in the write above for
                        // the lookup to match.
                        when (val data = prefs.getValueBlocking(CacheKeys.key("offline_${key}"))) {
                            is EmptyState -> {
                                ResultFactory.failure(result.error)
                            }

                            is FoundState -> {
                                // A stored value that is present but blank is treated the same as
                                // no copy.
                                if (data.value.isBlank()) {
                                    ResultFactory.failure(result.error)
                                } else {
                                    // A stored value that no longer matches the Page serializer
                                    // fails with the original network error.
                                    try {
                                        ResultFactory.success(
                                            Json.decodeFromString(
                                                Page.serializer(QuestionnaireBrief.serializer()),
                                                data.value
                                            )
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        ResultFactory.failure(result.error)
                                    }
                                }
                            }
                        }

                    }

                    else -> {
                        ResultFactory.failure(result.error)
                    }
                }
            }
        }
    }


    /**
     * Each question's completed flag is true only when its id equals some entry in votedPolls, so
     * votedPolls [3, 7] marks question 7 completed and question 5 not. Each any call scans the
     * whole list, and a failure is returned unchanged.
     */
    override suspend fun loadSingleQuestionnaires(ids: Set<String>): Result<QuestionnaireSingle> {
        when (val result = questionnaireRepository.fetchSingles(ids)) {
            is Result.Success -> {
                val data = result.data.copy(questionDetails = result.data.questionDetails.map {
                    it.copy(completed = result.data.votedPolls.any { poll -> poll == it.id })
                })
                return Result.Success(data)
            }

            is Result.Failure -> {
                return result
            }
        }
    }

    override suspend fun loadSingleQuestionnaire(
        id: Long,
        whiteLabelIds: Set<String>
    ): Result<QuestionnaireSingle> {
        // Applies the same votedPolls marking as loadSingleQuestionnaires, with whiteLabelIds
        // passed through to the lookup by id.
        when (val result = questionnaireRepository.fetchSingleById(id, whiteLabelIds)) {
            is Result.Success -> {
                val data = result.data.copy(questionDetails = result.data.questionDetails.map {
                    it.copy(completed = result.data.votedPolls.any { poll -> poll == it.id })
                })
                return Result.Success(data)
            }

            is Result.Failure -> {
                return result
            }
        }
    }

    override suspend fun loadSingleQuestionnaireByKey(
        questionnaireKey: String,
        whiteLabelIds: Set<String>
    ): Result<QuestionnaireSingle> {
        // Applies the same marking again, but the lookup is by the questionnaireKey string instead
        // of a numeric id.
        when (val result = questionnaireRepository.fetchSingleByLabel(questionnaireKey, whiteLabelIds)) {
            is Result.Success -> {
                val data = result.data.copy(questionDetails = result.data.questionDetails.map {
                    it.copy(completed = result.data.votedPolls.any { poll -> poll == it.id })
                })
                return Result.Success(data)
            }

            is Result.Failure -> {
                return result
            }
        }
    }

    override suspend fun loadLastInteractedPage(): Result<Page<QuestionnaireBrief>> {
        // fetchBriefs returns a wrapper whose inner data field holds the page, and only that page
        // is kept and cached.
        val interactionResult = questionnaireRepository.fetchBriefs()

        val resultData: Result<Page<QuestionnaireBrief>> = when (interactionResult) {
            is Result.Success -> {
                Result.Success(interactionResult.data.data)
            }

            is Result.Failure -> {
                interactionResult
            }
        }

        val prefs = KoinLocator().service
        when (resultData) {
            is Result.Success -> {
                // The key is fixed and carries no token or argument, so one shared copy holds the
                // last successful page for every caller.
                prefs.putValue(
                    CacheKeys.key("offline_last_interacted"),
                    Json.encodeToString(Page.serializer(QuestionnaireBrief.serializer()), resultData.data),
                )

                return ResultFactory.success(resultData.data)
            }

            is Result.Failure -> {
                // Uses the same fallback rules as loadQuestionnaireBrief: only a network error
                // reads the copy, and a blank or undecodable copy returns the error.
                return when (resultData.error) {
                    is ApiError.ApiResultErrors.NetworkErrorResult -> {
                        when (val data = prefs.getValueBlocking(CacheKeys.key("offline_last_interacted"))) {
                            is EmptyState -> {
                                ResultFactory.failure(resultData.error)
                            }

                            is FoundState -> {
                                if (data.value.isBlank()) {
                                    ResultFactory.failure(resultData.error)
                                } else {
                                    try {
                                        ResultFactory.success(
                                            Json.decodeFromString(
                                                Page.serializer(QuestionnaireBrief.serializer()),
                                                data.value
                                            )
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        ResultFactory.failure(resultData.error)
                                    }
                                }
                            }
                        }

                    }

                    else -> {
                        ResultFactory.failure(resultData.error)
                    }
                }
            }
        }
    }

    override suspend fun loadQuestionnaireDetail(id: Long, tags: Set<String>): Result<QuestionnaireDetail> {
        // Declared as var because a success is replaced by a copy with derived completion before
        // caching.
        var result = questionnaireRepository.fetchDetail(id, tags)

        when (result) {
            is Result.Success -> {
                // For each question, a matching answeredQuestions key gives completed true.
                // Completion is then NOT_COMPLETED with no entry, CompletionStatus.fromValue of
                // the entry's value for value-based questions, and COMPLETED otherwise. The mapped
                // list is collected back into a Set.
                val data = result.data.copy(
                    questions = result.data.questions.map { question ->
                        // Find the matching entry by question ID to get the completion status
                        val foundEntry = result.data.answeredQuestions.entries.find { it.key == question.id }
                        // Map the question, copying the new completion status
                        question.copy(
                            completed = foundEntry != null,
                            completion = when {
                                foundEntry == null -> CompletionStatus.NOT_COMPLETED
                                question.isValueBased -> CompletionStatus.fromValue(foundEntry.value)
                                else -> CompletionStatus.COMPLETED
                            }
                        )
                    }.toSet()
                )
                // Replacing result here means the cached copy already holds the derived
                // completion, so an offline read needs no mapping.
                result = Result.Success(data)
            }

            is Result.Failure -> {

            }
        }

        // For id 5 and tags {"a","b"} the key is "questionnaire_detail_5_a,b", and an empty tag
        // set gives "questionnaire_detail_5_". joinToString follows the set's iteration order, so
        // the same tags in another order would give another key.
        val key = "questionnaire_detail_${id}_${tags.joinToString(",")}"
        val prefs = KoinLocator().service

        when (result) {
            is Result.Success -> {
                // The whole detail, including the mapped questions, is serialized with the
                // QuestionnaireDetail serializer.
                prefs.putValue(
                    CacheKeys.key("offline_$key"),
                    Json.encodeToString(QuestionnaireDetail.serializer(), result.data),
                )

                return ResultFactory.success(result.data)
            }

            is Result.Failure -> {
                // A failure from fetchDetail skips the mapping above and takes the fallback path,
                // and only a network error reads the stored detail.
                return when (result.error) {
                    is ApiError.ApiResultErrors.NetworkErrorResult -> {
                        when (val data = prefs.getValueBlocking(CacheKeys.key("offline_$key"))) {
                            is EmptyState -> {
                                ResultFactory.failure(result.error)
                            }

                            is FoundState -> {
                                if (data.value.isBlank()) {
                                    ResultFactory.failure(result.error)
                                } else {
                                    try {
                                        ResultFactory.success(
                                            Json.decodeFromString(
                                                QuestionnaireDetail.serializer(),
                                                data.value
                                            )
                                        )
                                    } catch (e: IllegalArgumentException) {
                                        // A copy that no longer decodes with the current
                                        // QuestionnaireDetail serializer returns the original
                                        // network error.
                                        ResultFactory.failure(result.error)
                                    }
                                }
                            }
                        }

                    }

                    else -> {
                        ResultFactory.failure(result.error)
                    }
                }
            }
        }
    }
}
