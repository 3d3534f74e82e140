/*
 * Maps auth failures onto the app's error model. isAuthForbidden reads the failed response body as
 * AuthErr and returns its isForbidden flag. toErrResponse wraps a ClientException in a FORBIDDEN
 * ErrResponseV2 stamped with the current time.
 */
package app.display

import errors.ClientException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.datetime.Clock
import modules.common.features.auth.models.AuthErr
import modules.common.models.ErrData
import modules.common.models.ErrResponseV2
import modules.common.models.ErrStatus
import modules.common.models.ResponseType

suspend fun ResponseException.isAuthForbidden(): Boolean {
    return try {
        response.body<AuthErr>().isForbidden
    } catch (e: ClientException) {
        // Only ClientException failures map to false; any other exception still propagates.
        false
    }
}

fun ClientException.toErrResponse(): ErrResponseV2 {
    // A null exception message becomes an empty string in both ErrData text fields.
    return ErrResponseV2(
        ResponseType.ERROR,
        ErrStatus.FORBIDDEN,
        ErrStatus.FORBIDDEN.code,
        Clock.System.now(),
        ErrData(
            "Error",
            message ?: "",
            ErrStatus.FORBIDDEN,
            message ?: "",
            emptySet()
        )
    )
}
