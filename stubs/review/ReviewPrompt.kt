// Store review stand-in: no store is reached; a request to show the review sheet is only logged.
package app.main

import androidx.compose.runtime.Composable
import co.touchlab.kermit.Logger

class ReviewPrompt {
    @Composable
    fun Setup() {}

    fun show() = Logger.i("Store review requested", tag = "ReviewPrompt")
}
