package repository2

import http.HttpClient

/**
 * Implements TransactionRepository on top of the injected HttpClient; declares no members of its
 * own.
 */
class HttpTransactionRepository(
    private val http: HttpClient,
) : TransactionRepository {

}
