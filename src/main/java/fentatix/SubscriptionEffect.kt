/*
 * Cancels a subscription Job and logs it when Compose disposes the effect that returned it.
 */
package fentatix

import androidx.compose.runtime.DisposableEffectResult
import app.display.Section
import app.display.debug
import kotlinx.coroutines.Job

class SubscriptionEffect(private val subscription: Job) : DisposableEffectResult {
    override fun dispose() {
        subscription.cancel()
        debug(Section.Status.Open, "Unsubscribed")
    }
}
