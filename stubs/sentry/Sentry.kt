// Stand-in for sentry-kotlin-multiplatform's Android API (its Android artifact is not served):
// hands on to the served Sentry Java SDK, which does the reporting.
package io.sentry.kotlin.multiplatform

import android.content.Context

class SentryOptions {
    var dsn: String? = null
}

object Sentry {
    fun init(context: Context, configuration: (SentryOptions) -> Unit) {
        val options = SentryOptions().also(configuration)
        // Only the DSN is passed on, while the library's options carry many more settings.
        io.sentry.Sentry.init { it.dsn = options.dsn }
    }

    fun captureException(throwable: Throwable) {
        io.sentry.Sentry.captureException(throwable)
    }
}
