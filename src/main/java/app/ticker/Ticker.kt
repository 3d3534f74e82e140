/*
 * Runs onTick each time interval passes with no emitTick in between, in a coroutine launched on
 * the given scope that loops until the scope cancels it.
 */
package app.ticker

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class Ticker(val interval: Duration, val onTick: suspend () -> Unit) {
    /**
     * A rendezvous channel: trySend succeeds only while the loop is waiting in select, so ticks
     * sent while onTick runs are dropped.
     */
    private val channel = Channel<Unit>()

    fun emitTick() {
        channel.trySend(Unit)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun start(scope: CoroutineScope): Job {
        return scope.launch {
            while (isActive) {
                // A sent tick restarts the wait; onTick runs only when the interval passes.
                select<Unit> {
                    channel.onReceive {
                    }
                    onTimeout(interval, onTick)
                }
            }
        }
    }
}
