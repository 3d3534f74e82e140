/*
 * Tests EventsViewModel against StubServer. A picked time becomes a stored, repeating, active
 * reminder, and selecting it later makes it inactive. Without sign-in, the list load yields the
 * server's 401.
 */
package app.events

import app.auth.awaitValue
import app.auth.signIn
import app.main.appRules
import kotlinx.datetime.Instant
import modules.common.features.events.models.EventTypes
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EventsViewModelTest {

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server)

    /**
     * Runs a callback-style action, then idles the main looper until its completion callback
     * fires. awaitValue fails after 10 s.
     */
    private fun EventsViewModel.await(action: EventsViewModel.(() -> Unit) -> Unit) {
        var done = false
        action { done = true }
        awaitValue { done.takeIf { it } }
    }

    @Test
    fun aReminderAtThePickedTimeIsStoredListedAndSwitchedOff() {
        signIn()
        val vm = GlobalContext.get().get<EventsViewModel>()
        val at = Instant.parse("2026-12-15T19:30:00Z")
        // selectTime takes epoch milliseconds and reports completion through the callback.
        vm.await { selectTime(at.toEpochMilliseconds(), it) }

        // The list is reloaded so the new reminder is read back from the server.
        vm.reload()
        val reminder = awaitValue { vm.eventsState.value.getOrNull()?.getOrNull()?.content }.single()
        assertEquals(EventTypes.REMINDER, reminder.type)
        assertEquals(at, reminder.startAt)
        assertEquals(true, reminder.repetitive)
        assertEquals(true, reminder.active)

        // Selecting the stored reminder leaves it inactive, as the reload below shows.
        vm.await { selectEvent(reminder, it) }
        vm.reload()
        awaitValue { vm.eventsState.value.getOrNull()?.getOrNull()?.content?.single()?.takeIf { !it.active } }
    }

    @Test
    fun signedOutTheListIsTheServersError() {
        val vm = GlobalContext.get().get<EventsViewModel>()
        vm.reload()
        val error = awaitValue { vm.eventsState.value.getOrNull()?.leftOrNull() }
        assertEquals(401, error.code)
    }
}
