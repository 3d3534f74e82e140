/*
 * Suspending wrapper that reloads the events view model on refresh.
 */
package app.home

import app.events.EventsViewModel

internal class DialogRefreshLambda(
    private val viewModel: EventsViewModel
) {

    suspend fun startSuspend() {
        viewModel.reload()
    }
}
