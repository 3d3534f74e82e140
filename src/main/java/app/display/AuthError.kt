package app.display

import J7.v_2
import X7.e_2
import modules.common.features.auth.models.AuthErr
import modules.common.models.ErrData
import modules.common.models.ErrResponseV2
import modules.common.models.ErrStatus
import kotlin.reflect.typeOf

suspend fun v_2.isAuthForbidden(): Boolean {
    return try {
        // The reified type is built so the body can be read as AuthErr.
        val type = typeOf<AuthErr>()
        val typeInfo = g8.b_2.c(N8.w_2.f(type), AuthErr::class, type)
        (a().F0().a(typeInfo) as AuthErr).isForbidden
    } catch (e: e_2) {
        // Only e_2 failures map to false; any other exception still propagates.
        false
    }
}

fun e_2.toErrResponse(): ErrResponseV2 {
    // Status is always FORBIDDEN regardless of the exception; a null message becomes an empty
    // string.
    return ErrResponseV2(
        Ub.h_2.ERROR,
        ErrStatus.FORBIDDEN,
        ErrStatus.FORBIDDEN.code,
        pa.a_2.a.a(),
        ErrData(
            "Error",
            message ?: "",
            ErrStatus.FORBIDDEN,
            message ?: "",
            emptySet()
        )
    )
}
