package app.auth2

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp

/** The HTTP engine of the app's clients. */
fun httpEngineFactory(): HttpClientEngineFactory<*> = OkHttp
