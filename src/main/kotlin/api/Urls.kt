package api

import auth.AuthToken
import config.AppConfig
import io.ktor.http.encodeURLPathPart
import java.net.URLEncoder

/** An API address on the configured server; null parameters are left out. */
fun apiUrl(path: String, params: Map<out String?, Any?> = emptyMap(), token: AuthToken? = null): String {
    // The token's parameters come first, so a key in params with the same name replaces them.
    // Entries whose key or value is null are dropped.
    val query = (token?.toParams().orEmpty() + params)
        .filter { (k, v) -> k != null && v != null }
        .entries.joinToString("&") { (k, v) -> "${encode(k!!)}=${encode(v.toString())}" }
    // Trailing slashes are cut from the base, so a base ending in "/" plus the path "/labels"
    // still gives one slash before "api/v1/labels".
    return AppConfig.settings.baseUrl.trimEnd('/') + "/api/v1" + path + if (query.isEmpty()) "" else "?$query"
}

/**
 * This is form encoding, so a space becomes "+", not "%20".
 */
private fun encode(s: String) = URLEncoder.encode(s, Charsets.UTF_8)

/** Label requests: a page of a label's sub-labels, its sorted tree, the label and its detail. */
object LabelRequests {
    // The id is encoded as one path part. Only this request and search carry the token's
    // parameters.
    fun labelPage(labelId: String, authToken: AuthToken, params: Map<String, Any?>) =
        apiUrl("/labels/${labelId.encodeURLPathPart()}/children", params, authToken)

    fun sortedNodes(labelId: String, params: Map<String, Any?>) = apiUrl("/labels/${labelId.encodeURLPathPart()}/tree", params)

    fun label(labelId: String) = apiUrl("/labels/${labelId.encodeURLPathPart()}")

    fun labelDetail(labelId: String) = apiUrl("/labels/${labelId.encodeURLPathPart()}/detail")

    fun create(name: String) = apiUrl("/labels", mapOf("name" to name))
}

object JsonSerializers {
    val requests = LabelRequests
}

/** The progress of the signed-in user for a label. */
object QueryParams {
    /**
     * Calling QueryParams(params) builds the address without a token.
     */
    operator fun invoke(params: Map<String, Any?>) = apiUrl("/progress", params)
}

object AnswerUrls {
    fun answer(questionId: Long) = apiUrl("/questions/$questionId/answers")
}

object QuestionUrls {
    fun byId(id: Long) = apiUrl("/questions/$id")
    /**
     * A null key in params is allowed; it is dropped from the query.
     */
    fun search(token: AuthToken, params: Map<String?, Any?>) = apiUrl("/questions/search", params, token)
    fun list(token: AuthToken) = apiUrl("/questions", token = token)
}
