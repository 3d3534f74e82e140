/*
 * Builds the API addresses for label questionnaires, questionnaire results, singles and pages, and
 * account deletion. Each goes through apiUrl, so they share the configured base and the /api/v1
 * prefix, and null query values are dropped.
 */
package app.endpoints

import api.apiUrl
import auth.AuthToken
import io.ktor.http.encodeURLPathPart

object LabelEndpoints {
    fun detailUrl(labelId: Long) = apiUrl("/labels/$labelId/questionnaire")
}

object QuestionnaireEndpoints {
    fun resultUrl(labelId: Long) = apiUrl("/questionnaires/results/$labelId")
    fun singlesUrl(params: Map<String, Any?>) = apiUrl("/questionnaires/singles", params)
    /**
     * The label text is encoded as a path part; the numeric ids need no encoding.
     */
    fun singleByLabelUrl(label: String) = apiUrl("/questionnaires/singles/labels/${label.encodeURLPathPart()}")
    fun singleByIdUrl(questionnaireId: Long) = apiUrl("/questionnaires/singles/$questionnaireId")
    fun sortedPageUrl(authToken: AuthToken, params: Map<String, Any?>) = apiUrl("/questionnaires/sorted", params, authToken)
    fun pageUrl(authToken: AuthToken, params: Map<String, Any?>) = apiUrl("/questionnaires", params, authToken)
    fun briefsUrl() = apiUrl("/questionnaires/briefs")
}

object AccountEndpoints {
    /**
     * requestDeletionUrl and deletionStatusUrl return the same address.
     */
    fun requestDeletionUrl() = apiUrl("/account/deletion")
    fun deletionStatusUrl() = apiUrl("/account/deletion")
    fun confirmDeletionUrl() = apiUrl("/account/deletion/confirm")
}
