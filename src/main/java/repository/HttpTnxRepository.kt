/*
 * Declares an HttpClient-holding TnxCategoryRepository with no body of its own.
 */
package repository

import io.ktor.client.HttpClient

class HttpTnxRepository(val http: HttpClient) : TnxCategoryRepository
