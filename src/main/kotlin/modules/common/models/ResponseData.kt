package modules.common.models

import kotlinx.serialization.Serializable

/** The server's envelope around a single result. */
@Serializable
data class ResponseData<T>(val data: T)
