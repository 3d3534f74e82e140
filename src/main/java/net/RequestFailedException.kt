package net

/**
 * 请求失败异常，携带请求 URL、可选的状态码与附加说明。
 */
open class RequestFailedException(
    val url: String,
    val statusCode: Int? = null,
    val detail: String? = null,
    message: String = RequestFailedMessage.build(url, statusCode, detail),
    cause: Throwable? = null
) : ClientException(message, cause)
