/*
 * Fetches and posts question-and-answer data over the injected HttpClient and turns every outcome
 * into an ApiResult. Each of the four methods builds its URL from AnswerUrls or QuestionUrls,
 * decodes the response body into its model and wraps it with ResultFactory.success. Failures pass
 * through the same ladder of catches: a ResponseException leads to decoding an ErrResponseV2 body,
 * then an AuthErr body, then toErrResponse(). A ClientException thrown outside that handling, or
 * any other Exception, gets a fixed error type with ErrorFactory.unknown(). The class holds no
 * state beyond the client, so calls need no particular order.
 */
package qa.network

import api.AnswerUrls
import api.QuestionUrls
import app.display.AuthLogTag
import app.display.LogTag
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.main.EmulatorDetector
import auth.AuthToken
import data.Page
import errors.ApiError.ApiResultErrors
import errors.ApiCallException
import errors.ApiResultWrapper
import errors.ClientException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import modules.common.features.auth.models.AuthErr
import modules.common.features.social.qa.models.AnswerDetail
import modules.common.features.social.qa.models.AnswerReq
import modules.common.features.social.qa.models.QuestionBrief
import modules.common.features.social.qa.models.QuestionResult
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import results.ErrorFactory
import results.ApiResult
import results.ResultFactory

/**
 * Remote data source for questions and answers. Every method maps a failure to an ApiResult
 * failure instead of throwing, with one exception: a ClientException thrown outside the error-body
 * handling on an emulator is rethrown.
 */
class QaRemoteDataSource(
    private val http: HttpClient
) : QaDataSource {

    /**
     * Sends req as a JSON POST to the answer URL for questionId and decodes the reply as
     * ResponseData<AnswerDetail>.
     */
    override suspend fun submitAnswer(
        questionId: Long,
        req: AnswerReq?
    ): ApiResult<ResponseData<AnswerDetail>?> {
        try {
            // The content type is set before setBody, so the client serializes req as JSON.
            val response = http.post(AnswerUrls.answer(questionId)) {
                contentType(ContentType.Application.Json)
                setBody(req)
            }
            // body<T>() runs inside the try, so a decoding failure of the success body is caught
            // by the clauses below like a transport failure.
            return ResultFactory.success(response.body<ResponseData<AnswerDetail>>())
        } catch (e: ResponseException) {
            // A non-success HTTP response. First try to decode its body as ErrResponseV2. The
            // order of the catches below matters: a decoding failure of type ApiCallException is handled
            // before ClientException.
            return try {
                // For example, a non-success reply whose body decodes as ErrResponseV2 yields
                // ApiResultWrapper.create(e, ErrorFactory.of(thatBody)), which keeps the original
                // exception next to the parsed error.
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(e.response.body<ErrResponseV2>()),
                    )
                )
            } catch (e3: ApiCallException) {
                // The error body could not be read as ErrResponseV2, so the result carries
                // ErrorFactory.unknown() instead of server details.
                error(LogTag, e3.toString())
                ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        e3,
                        -1,
                        ErrorFactory.unknown(),
                    )
                )
            } catch (e2: ClientException) {
                // When decoding the error body throws ClientException, the original ResponseException e is
                // logged, but only on an emulator and only when e.isAuthForbidden() is false. A
                // forbidden response is therefore never logged here.
                if (EmulatorDetector.isEmulator) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }
                // Second fallback: the error payload is read as AuthErr and its errorBody is used.
                // If that decode also throws ClientException, the nested catch builds an
                // ErrResponseV2 from that exception, so this branch still returns a failure.
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(
                            (try {
                                e.response.body<AuthErr>().errorBody
                            } catch (e2: ClientException) {
                                // Here e2 is the exception from the AuthErr decode, not the one
                                // from the ErrResponseV2 decode. The outer handler's e2 is
                                // shadowed.
                                e2.toErrResponse()
                            })
                        ),
                    )
                )
            }
        } catch (e: ClientException) {
            // On an emulator the exception is logged at debug level and escapes to the caller.
            // Elsewhere it is logged as an error and reported as ServerErrorResult.
            return if (EmulatorDetector.isEmulator) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            } else {
                error(AuthLogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ServerErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown(),
                    )
                )
            }
        } catch (e4: Exception) {
            // Anything not caught above reaches this clause, including failures to send the
            // request. It becomes NetworkErrorResult with ErrorFactory.unknown().
            error(LogTag, e4.toString())
            return ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    e4,
                    -1,
                    ErrorFactory.unknown(),
                )
            )
        }
    }

    /**
     * GETs one question by id and decodes the body directly as QuestionResult, without a
     * ResponseData wrapper.
     */
    override suspend fun getQuestion(id: Long): ApiResult<QuestionResult?> {
        return try {
            // The declared type QuestionResult fixes the type argument of body(), so a payload of
            // another shape fails here and falls into the catches.
            val response: QuestionResult = http.get(QuestionUrls.byId(id)).body()
            ResultFactory.success(response)
        } catch (e: ResponseException) {
            // Same fallback chain as submitAnswer: decode ErrResponseV2, then ApiCallException becomes a
            // client error, and ClientException falls back to the AuthErr body.
            try {
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(e.response.body<ErrResponseV2>())
                    )
                )
            } catch (e: ApiCallException) {
                // This e shadows the ResponseException. It is the ApiCallException from the
                // ErrResponseV2 decode.
                error(LogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            } catch (e2: ClientException) {
                // In this clause e still refers to the ResponseException, so isAuthForbidden() and
                // the logged message come from the HTTP failure, not from e2.
                if (EmulatorDetector.isEmulator) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(
                            (try {
                                // Decoding e.response again assumes the client can still read the
                                // error body after the first attempt failed.
                                e.response.body<AuthErr>().errorBody
                            } catch (e2: ClientException) {
                                e2.toErrResponse()
                            })
                        )
                    )
                )
            }
        } catch (e: ClientException) {
            // Same emulator split as in submitAnswer. Only the non-emulator path returns a value.
            if (EmulatorDetector.isEmulator) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            } else {
                error(AuthLogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ServerErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            }
        } catch (e: Exception) {
            // The result is the same NetworkErrorResult shape as in submitAnswer, so callers can
            // treat the methods' failures alike.
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    ErrorFactory.unknown()
                )
            )
        }
    }

    /**
     * GETs a page of question briefs. QuestionUrls.search gets both the token and params, so the
     * URL depends on them.
     */
    override suspend fun searchQuestions(
        params: Map<String?, Any?>,
        token: AuthToken
    ): ApiResult<ResponseData<Page<QuestionBrief>>?> {
        return try {
            // Unlike listQuestions, the page is wrapped in ResponseData, and the success result
            // keeps that wrapper.
            val response = http.get(QuestionUrls.search(token, params)).body<ResponseData<Page<QuestionBrief>>>()
            ResultFactory.success(response)
        } catch (e: ResponseException) {
            try {
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(e.response.body<ErrResponseV2>())
                    )
                )
            } catch (e: ApiCallException) {
                error(LogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            } catch (e2: ClientException) {
                // As in getQuestion, the outer e is the ResponseException here. A forbidden
                // response is never logged in this branch.
                if (EmulatorDetector.isEmulator) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(
                            (try {
                                // Inside the nested catch below, e is rebound to the
                                // ClientException from this AuthErr decode, so toErrResponse()
                                // runs on that exception rather than on the HTTP failure.
                                e.response.body<AuthErr>().errorBody
                            } catch (e: ClientException) {
                                e.toErrResponse()
                            })
                        )
                    )
                )
            }
        } catch (e: ClientException) {
            // The emulator check is read on every failure, so whether this method throws or
            // returns a failure depends on where it runs.
            if (EmulatorDetector.isEmulator) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            } else {
                error(AuthLogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ServerErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            }
        } catch (e: Exception) {
            // The full exception text goes to the log under LogTag, but the result carries only
            // ErrorFactory.unknown().
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    ErrorFactory.unknown()
                )
            )
        }
    }

    /**
     * GETs the question list for token and decodes the body straight into Page<QuestionBrief>,
     * with no ResponseData wrapper.
     */
    override suspend fun listQuestions(
        token: AuthToken
    ): ApiResult<Page<QuestionBrief>?> {
        return try {
            // The explicit type on response selects the body() type argument, matching the
            // method's return type without a cast.
            val response: Page<QuestionBrief> = http.get(QuestionUrls.list(token)).body()
            ResultFactory.success(response)
        } catch (e: ResponseException) {
            try {
                // Same ErrResponseV2, ApiCallException, AuthErr, toErrResponse() chain as the
                // other three methods. A change to the error handling has to be repeated in all
                // four.
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(e.response.body<ErrResponseV2>())
                    )
                )
            } catch (e: ApiCallException) {
                error(LogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ClientErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            } catch (e2: ClientException) {
                if (EmulatorDetector.isEmulator) {
                    if (!e.isAuthForbidden()) {
                        error(AuthLogTag, e.message ?: "")
                    }
                }
                ResultFactory.failure(
                    ApiResultWrapper.create(
                        e,
                        ErrorFactory.of(
                            (try {
                                // Because this catch names its parameter e2, the outer e stays the
                                // ResponseException inside the handler, and e2.toErrResponse()
                                // uses the decode failure.
                                e.response.body<AuthErr>().errorBody
                            } catch (e2: ClientException) {
                                e2.toErrResponse()
                            })
                        )
                    )
                )
            }
        } catch (e: ClientException) {
            // The emulator branch ends in throw, so only the else branch supplies the returned
            // failure.
            if (EmulatorDetector.isEmulator) {
                debug(AuthLogTag, e.message ?: "")
                throw e
            } else {
                error(AuthLogTag, e.toString())
                ResultFactory.failure(
                    ApiResultErrors.ServerErrorResult(
                        e,
                        -1,
                        ErrorFactory.unknown()
                    )
                )
            }
        } catch (e: Exception) {
            // Final fallback for listQuestions. The result type matches searchQuestions and
            // getQuestion except for the success payload.
            error(LogTag, e.toString())
            ResultFactory.failure(
                ApiResultErrors.NetworkErrorResult(
                    e,
                    -1,
                    ErrorFactory.unknown()
                )
            )
        }
    }
}
