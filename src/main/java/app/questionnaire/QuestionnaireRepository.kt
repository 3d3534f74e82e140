/*
 * Fetches questionnaire data with the injected Ktor client and turns each outcome into an
 * ApiResult, so callers get a success value or a typed failure instead of an exception in most
 * cases. Each method builds a URL from QuestionnaireEndpoints or LabelEndpoints, issues a GET and
 * decodes the body into its model, then runs the same error chain: a ResponseException is mapped
 * through the server's error body, a success body that fails JSON conversion becomes a server
 * error, and any other Exception becomes a network error. On an emulator, that JSON conversion
 * failure is rethrown instead. The class keeps no state besides the client, so the methods can be
 * called in any order.
 */
package app.questionnaire

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import auth.AuthToken
import app.endpoints.LabelEndpoints
import app.endpoints.QuestionnaireEndpoints
import errors.ApiError.ApiResultErrors
import errors.ApiResultWrapper
import data.Page
import modules.common.features.auth.models.AuthErr
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.common.features.social.qa.models.QuestionnaireDetail
import modules.common.features.social.qa.models.QuestionnaireResult
import modules.common.features.social.qa.models.QuestionnaireSingle
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.main.EmulatorDetector
import results.ResultFactory.failure
import app.result.getErrorFactory
import results.ResultFactory.success
import results.ApiResult

/**
 * Decoding relies on a content converter registered on the supplied HttpClient; body<T>() raises
 * JsonConvertException when the JSON does not fit T, and NoTransformationFoundException when no
 * converter matches the content type.
 */
class QuestionnaireRepository (
    private val http: HttpClient
) : QuestionnaireApi {
    /**
     * Loads the result for one label. The empty request block adds nothing to the GET, so labelId
     * reaches the server only through the URL built by resultUrl.
     */
    override suspend fun fetchResult(labelId: Long): ApiResult<QuestionnaireResult> {
        return try {
            // A body that does not decode as QuestionnaireResult throws JsonConvertException here
            // and lands in the outer JsonConvertException handler, not in the ResponseException
            // one.
            val call = http.get(
                QuestionnaireEndpoints.resultUrl(labelId),
            ) {}.body<QuestionnaireResult>()
            success(call)
        } catch (e: ResponseException) {
            // Ktor raises ResponseException for non-success statuses when response validation is
            // enabled on the client; the response is still attached, so its body can be read for
            // the server's description.
            try {
                val errorBody = e.response.body<ErrResponseV2>()
                // The original exception is paired with the factory from the decoded body, so
                // callers keep both the HTTP failure and the server's own error data.
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                // Extra logging happens only on an emulator, and responses flagged by
                // isAuthForbidden are skipped so routine auth rejections stay out of the log; on a
                // device nothing is logged on this path.
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    // If the AuthErr decode fails too, toErrResponse builds an ErrResponseV2 from
                    // the conversion exception itself, so an undecodable error body still produces
                    // a failure result.
                    ex2.toErrResponse()
                }
                // An exception raised inside this handler is not caught by the sibling catch
                // clauses of the outer try and leaves the method.
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            // Reached when the success body does not match the expected model. On an emulator, the
            // exception is logged at debug level and rethrown to the caller; elsewhere, it is
            // logged as an error and reported as a ServerErrorResult.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            // Catch-all, listed last so the specific handlers above take precedence. It also
            // receives a NoTransformationFoundException from the success body, since the inner
            // handler only covers the error body.
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }

    /**
     * Same request and error chain as fetchResult, but the URL comes from LabelEndpoints.detailUrl
     * and the body decodes as QuestionnaireDetail.
     */
    override suspend fun fetchDetail(labelId: Long, languageCodes: Set<String>): ApiResult<QuestionnaireDetail> {
        return try {
            val call = http.get(
                LabelEndpoints.detailUrl(labelId)
            ) {}.body<QuestionnaireDetail>()
            success(call)
        } catch (e: ResponseException) {
            try {
                // Error-body fallback order matches fetchResult: ErrResponseV2 first, then
                // AuthErr, then an error derived from the conversion exception.
                val errorBody = e.response.body<ErrResponseV2>()
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    ex2.toErrResponse()
                }
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            // As in fetchResult, only emulator runs let the conversion failure propagate.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }

    /**
     * Requests the singles for several languages in one call; the languages travel as a single
     * comma-joined query value.
     */
    override suspend fun fetchSingles(languageCodes: Set<String>): ApiResult<QuestionnaireSingle> {
        // The codes are joined in the set's iteration order; for example, setOf("en", "de") gives
        // "en,de", which becomes the "languages" entry passed to singlesUrl.
        val langConcat = languageCodes.joinToString(separator = ",")
        return try {
            val call = http.get(
                QuestionnaireEndpoints.singlesUrl(
                    mapOf(
                        "languages" to langConcat
                    )
                )
            ) {}.body<QuestionnaireSingle>()
            success(call)
        } catch (e: ResponseException) {
            try {
                // Error handling from here on mirrors fetchResult; only the decoded success type
                // differs.
                val errorBody = e.response.body<ErrResponseV2>()
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    ex2.toErrResponse()
                }
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }

    /**
     * Looks up a single questionnaire by its label text; the label goes to singleByLabelUrl and
     * decodes as QuestionnaireSingle.
     */
    override suspend fun fetchSingleByLabel(
        label: String,
        languageCodes: Set<String>
    ): ApiResult<QuestionnaireSingle> {
        return try {
            val call = http.get(
                QuestionnaireEndpoints.singleByLabelUrl(label)
            ) {}.body<QuestionnaireSingle>()
            success(call)
        } catch (e: ResponseException) {
            try {
                val errorBody = e.response.body<ErrResponseV2>()
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                if (EmulatorDetector.isEmulator()) {
                    // Emulator-only logging, with forbidden-auth responses skipped as in the other
                    // methods.
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    ex2.toErrResponse()
                }
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }

    /**
     * Fetches one page of questionnaire briefs. withSort picks both the argument set and the
     * endpoint builder, and authToken is handed to the endpoint builder rather than set on the
     * request.
     */
    override suspend fun fetchPage(
        withSort: Boolean,
        unassignable: Boolean,
        labelId: Long?,
        assignableId: String?,
        authToken: AuthToken
    ): ApiResult<Page<QuestionnaireBrief>> {
        return try {
            // With sorting, the map adds fixed sort_by SERIAL and sort_direction ASC plus
            // unassigned_only, so unassignable only takes effect when withSort is true. For
            // example, withSort = false and labelId = 7 give label_id = 7, slice = true and
            // assignee_id = assignableId.
            val args: Map<String, Any?> = if (withSort) {
                // labelId and assignableId are nullable and enter the map as they are; what a null
                // entry becomes in the URL is left to the endpoint builder.
                mapOf(
                    "label_id" to labelId,
                    "slice" to true,
                    "sort_by" to "SERIAL",
                    "unassigned_only" to unassignable,
                    "sort_direction" to "ASC",
                    "assignee_id" to assignableId,
                )
            } else {
                mapOf(
                    "label_id" to labelId,
                    "slice" to true,
                    "assignee_id" to assignableId,
                )
            }
            // The sorted and unsorted pages use different URL builders, both fed the map built
            // above.
            val qUrl = if (withSort) {
                QuestionnaireEndpoints.sortedPageUrl(authToken, args)
            } else {
                QuestionnaireEndpoints.pageUrl(
                    authToken,
                    args,
                )
            }
            // Logs the complete URL at debug level before the request is sent.
            debug(LogTag, qUrl)
            // The page is decoded straight into Page<QuestionnaireBrief>, with no ResponseData
            // wrapper, unlike fetchBriefs.
            val call = http.get(qUrl) {}.body<Page<QuestionnaireBrief>>()
            success(call)
        } catch (e: ResponseException) {
            try {
                // From here the error path follows the same chain as fetchResult.
                val errorBody = e.response.body<ErrResponseV2>()
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    ex2.toErrResponse()
                }
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }
    /**
     * Fetches the brief list with no parameters; unlike fetchPage, the page arrives inside a
     * ResponseData wrapper.
     */
    override suspend fun fetchBriefs(): ApiResult<ResponseData<Page<QuestionnaireBrief>>> {
        return try {
            val call = http.get(
                QuestionnaireEndpoints.briefsUrl()
            ) {
                // Only this method sets a Content-Type header, marking the GET as JSON although it
                // sends no body.
                contentType(ContentType.Application.Json)
            }.body<ResponseData<Page<QuestionnaireBrief>>>()
            success(call)
        } catch (e: ResponseException) {
            try {
                val errorBody = e.response.body<ErrResponseV2>()
                // Same error-body decoding and fallbacks as the other methods.
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    ex2.toErrResponse()
                }
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }
    /**
     * Fetches a single questionnaire by numeric id; the URL is built before the request so the try
     * block covers URL construction as well.
     */
    override suspend fun fetchSingleById(
        questionnaireId: Long,
        languageCodes: Set<String>
    ): ApiResult<QuestionnaireSingle> {
        return try {
            // An exception thrown by singleByIdUrl is caught by the final catch-all and reported
            // as a NetworkErrorResult.
            val qUrl = QuestionnaireEndpoints.singleByIdUrl(questionnaireId)
            val call = http.get(
                qUrl
            ) {
            }.body<QuestionnaireSingle>()
            // Success wraps the decoded QuestionnaireSingle unchanged.
            success(call)
        } catch (e: ResponseException) {
            try {
                val errorBody = e.response.body<ErrResponseV2>()
                failure(ApiResultWrapper(e, errorBody.getErrorFactory()))
            } catch (ex: JsonConvertException) {
                if (EmulatorDetector.isEmulator()) {
                    if (!e.isAuthForbidden()) error(AuthLogTag, e.message.orEmpty())
                }
                // The error body is not an ErrResponseV2, so read it as an AuthErr instead
                val authError: ErrResponseV2? = try {
                    e.response.body<AuthErr>().errorResponse
                } catch (ex2: JsonConvertException) {
                    ex2.toErrResponse()
                }
                failure(ApiResultWrapper(e, (authError as ErrResponseV2).getErrorFactory()))
            } catch(ex: NoTransformationFoundException) {
                error(LogTag, ex.toString())
                failure(
                    ApiResultErrors.ClientErrorResult(
                        ex,
                        -1,
                        getErrorFactory(),
                    )
                )
            }
        } catch(e: JsonConvertException) {
            // Emulator runs rethrow the conversion failure; other runs return a ServerErrorResult.
            if (EmulatorDetector.isEmulator()) {
                debug(AuthLogTag, e.message.orEmpty())
                throw e
            }
            error(AuthLogTag, e.toString())
            failure(
                ApiResultErrors.ServerErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        } catch (e: Exception) {
            // Any remaining exception is logged under LogTag and mapped to a NetworkErrorResult,
            // as in every method of this class.
            error(LogTag, e.toString())
            failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    getErrorFactory(),
                )
            )
        }
    }

}
