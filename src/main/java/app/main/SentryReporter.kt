/*
 * Starts Sentry with a given DSN and the held Android context, and offers a static capture for
 * throwables.
 */
package app.main

import android.content.Context
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.SentryOptions

class SentryReporter(private val context: Context) {

    fun init(dsn: String) {
        Sentry.init(context,
            configurer(dsn))
    }

    private fun configurer(dsn: String): (SentryOptions) -> Unit {

        // Only the DSN is set, so every other option keeps its default.
        return { options -> options.dsn = dsn }

    }

    companion object {

        fun capture(throwable: Throwable) {

            Sentry.captureException(throwable = throwable)

        }

    }

}
