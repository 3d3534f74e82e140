/*
 * Fetches labels, a label page and a sorted node list over HTTP and creates labels, turning most
 * outcomes into an ApiResultWrapper instead of letting exceptions escape. Each fetch method takes
 * the same path: it sends a GET built by JsonSerializers.requests and decodes the body into the
 * declared model. On a ResponseException it tries the error body as ErrResponseV2, then as
 * AuthErr, and finally converts the decoding exception itself. Failures without a usable error
 * body become ClientErrorResult, ServerErrorResult or NetworkErrorResult, each carrying -1 and
 * ErrorFactory.empty(). On an emulator, a ClientException outside the error handler is logged and
 * rethrown rather than wrapped, and createLabel uses a shorter chain with no AuthErr step.
 */
package app.labels

import api.JsonSerializers
import app.display.AuthLogTag
import app.display.ExceptionTags
import app.display.debug
import app.display.error
import app.display.isAuthForbidden
import app.display.toErrResponse
import app.main.EmulatorDetector
import errors.ClientException
import data.Page
import errors.ApiError
import errors.ApiResultWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import modules.common.features.auth.models.AuthErr
import modules.common.features.labels.models.LabelBrief
import modules.common.models.ErrResponseV2
import modules.common.models.ResponseData
import results.ErrorFactory
import results.ResultFactory
import auth.AuthToken
import errors.ApiCallException as ResourcesClientException
import utils.Node
import utils.NodeData

/**
 * Holds no state besides the injected client, so its methods can be called in any order. The four
 * fetch methods differ only in the request they build and the model type they decode.
 */
class LabelRemoteDataSource(
    private val httpClient: HttpClient
) : LabelRepository {
    /**
     * Only this method sends an auth token. Its request is built from the label id, the token and
     * an empty parameter map.
     */
    override suspend fun fetchLabelPage(labelId: String, authToken: AuthToken): ApiResultWrapper<Page<LabelBrief>> {
        try {
            val response: HttpResponse = httpClient.get(
                JsonSerializers.requests.labelPage(labelId, authToken, emptyMap())
            )
            // The declared model type selects how body() decodes the JSON, so changing this type
            // changes the parsing.
            val model: Page<LabelBrief> = response.body()
            return ResultFactory.success(model)
        } catch (re: ResponseException) {
            // A return here ends the method. Control reaches the AuthErr fallback below only when
            // decoding throws ClientException.
            try {
                val errResponse: ErrResponseV2 = re.response.body()
                return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; fall back to the auth error format below
            } catch (ec: ResourcesClientException) {
                // A ResourcesClientException while reading the error body stops the chain: no
                // AuthErr decode is tried, and the result is a ClientErrorResult instead of one
                // built from the response.
                ExceptionTags.error(ec.toString())
                return ResultFactory.error(ApiError.ApiResultErrors.ClientErrorResult(ec, -1, ErrorFactory.empty()))
            }
            // Logging happens only on an emulator, and a forbidden-auth response is not logged
            // even there. The returned result is the same on any device.
            if (EmulatorDetector.isEmulator()) {
                if (!re.isAuthForbidden()) { AuthLogTag.error(re.message ?: "") }
            }
            // Decodes the body as AuthErr and converts it with errorResponse(). If that also
            // throws ClientException, the exception is turned into the error response instead. Any
            // other exception thrown inside this catch block leaves the method, because the
            // sibling catch clauses below do not cover it.
            val authErrResponse = try {
                re.response.body<AuthErr>().errorResponse()
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(authErrResponse)))
        } catch (ce: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.debug(ce.message ?: "")
                // On an emulator the exception reaches the caller instead of becoming a
                // ServerErrorResult.
                throw ce
            }
            AuthLogTag.error(ce.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.ServerErrorResult(ce, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            ExceptionTags.error(e.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Uses the same error chain as fetchLabelPage. The request carries a parameter map with sorted
     * set to true and no token.
     */
    override suspend fun fetchSortedNodes(labelId: String): ApiResultWrapper<ResponseData<List<Node<NodeData>>>> {
        try {
            val response: HttpResponse = httpClient.get(
                JsonSerializers.requests.sortedNodes(labelId, mapOf("sorted" to true))
            )
            // Decodes a list of Node<NodeData> wrapped in ResponseData. The declared type drives
            // the decoding, as in fetchLabelPage.
            val model: ResponseData<List<Node<NodeData>>> = response.body()
            return ResultFactory.success(model)
        } catch (re: ResponseException) {
            try {
                val errResponse: ErrResponseV2 = re.response.body()
                return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; fall back to the auth error format below
            } catch (ec: ResourcesClientException) {
                ExceptionTags.error(ec.toString())
                return ResultFactory.error(ApiError.ApiResultErrors.ClientErrorResult(ec, -1, ErrorFactory.empty()))
            }
            if (EmulatorDetector.isEmulator()) {
                if (!re.isAuthForbidden()) { AuthLogTag.error(re.message ?: "") }
            }
            val authErrResponse = try {
                re.response.body<AuthErr>().errorResponse()
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(authErrResponse)))
        } catch (ce: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.debug(ce.message ?: "")
                throw ce
            }
            AuthLogTag.error(ce.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.ServerErrorResult(ce, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            ExceptionTags.error(e.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Uses the same error chain as fetchLabelPage. The request is built from the label id alone.
     */
    override suspend fun fetchLabel(labelId: String): ApiResultWrapper<ResponseData<LabelBrief>> {
        try {
            val response: HttpResponse = httpClient.get(JsonSerializers.requests.label(labelId))
            val model: ResponseData<LabelBrief> = response.body()
            return ResultFactory.success(model)
        } catch (re: ResponseException) {
            try {
                val errResponse: ErrResponseV2 = re.response.body()
                return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; fall back to the auth error format below
            } catch (ec: ResourcesClientException) {
                ExceptionTags.error(ec.toString())
                return ResultFactory.error(ApiError.ApiResultErrors.ClientErrorResult(ec, -1, ErrorFactory.empty()))
            }
            if (EmulatorDetector.isEmulator()) {
                if (!re.isAuthForbidden()) { AuthLogTag.error(re.message ?: "") }
            }
            val authErrResponse = try {
                re.response.body<AuthErr>().errorResponse()
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(authErrResponse)))
        } catch (ce: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.debug(ce.message ?: "")
                throw ce
            }
            AuthLogTag.error(ce.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.ServerErrorResult(ce, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            ExceptionTags.error(e.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Matches fetchLabel except that the request comes from labelDetail. Both decode a
     * ResponseData<LabelBrief>.
     */
    override suspend fun fetchLabelDetail(labelId: String): ApiResultWrapper<ResponseData<LabelBrief>> {
        try {
            val response: HttpResponse = httpClient.get(JsonSerializers.requests.labelDetail(labelId))
            val model: ResponseData<LabelBrief> = response.body()
            return ResultFactory.success(model)
        } catch (re: ResponseException) {
            try {
                val errResponse: ErrResponseV2 = re.response.body()
                return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(errResponse)))
            } catch (ce: ClientException) {
                // Body is not an ErrResponseV2; fall back to the auth error format below
            } catch (ec: ResourcesClientException) {
                ExceptionTags.error(ec.toString())
                return ResultFactory.error(ApiError.ApiResultErrors.ClientErrorResult(ec, -1, ErrorFactory.empty()))
            }
            if (EmulatorDetector.isEmulator()) {
                if (!re.isAuthForbidden()) { AuthLogTag.error(re.message ?: "") }
            }
            val authErrResponse = try {
                re.response.body<AuthErr>().errorResponse()
            } catch (ce: ClientException) {
                ce.toErrResponse()
            }
            return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(authErrResponse)))
        } catch (ce: ClientException) {
            if (EmulatorDetector.isEmulator()) {
                AuthLogTag.debug(ce.message ?: "")
                throw ce
            }
            AuthLogTag.error(ce.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.ServerErrorResult(ce, -1, ErrorFactory.empty()))
        } catch (e: Exception) {
            ExceptionTags.error(e.toString())
            return ResultFactory.error(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

    /**
     * Creates a label named [name]. An error answer carries the server's error body when it has
     * one; any other failure is a NetworkErrorResult.
     */
    override suspend fun createLabel(name: String): ApiResultWrapper<ResponseData<LabelBrief>> {
        try {
            // The body type is inferred from the return type, ResponseData<LabelBrief>.
            return ResultFactory.success(httpClient.post(JsonSerializers.requests.create(name)).body())
        } catch (re: ResponseException) {
            // Unlike the fetch methods, a ClientException while decoding ErrResponseV2 goes
            // straight to toErrResponse() with no AuthErr attempt, and nothing here checks for an
            // emulator.
            val errResponse = try { re.response.body<ErrResponseV2>() } catch (ce: ClientException) { ce.toErrResponse() } catch (ec: ResourcesClientException) {
                ExceptionTags.error(ec.toString())
                return ResultFactory.error(ApiError.ApiResultErrors.ClientErrorResult(ec, -1, ErrorFactory.empty()))
            }
            // Pairs the original ResponseException with whichever error response the line above
            // produced.
            return ResultFactory.error(ApiResultWrapper.of(re, ErrorFactory.fromResponse(errResponse)))
        } catch (e: Exception) {
            ExceptionTags.error(e.toString())
            // This method has no separate ClientException clause, so no failure is rethrown on an
            // emulator as the fetch methods do.
            return ResultFactory.error(ApiError.ApiResultErrors.NetworkErrorResult(e, -1, ErrorFactory.empty()))
        }
    }

}
