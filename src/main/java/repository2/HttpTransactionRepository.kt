/*
 * Implements TransactionRepository around a private HttpClient and declares no members.
 */
package repository2

import io.ktor.client.HttpClient

class HttpTransactionRepository(
    private val http: HttpClient,
) : TransactionRepository {

}
