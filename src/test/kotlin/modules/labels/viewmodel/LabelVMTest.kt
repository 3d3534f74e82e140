/*
 * Exercises LabelVM and LabelRepository against the stub server: loading a label page and its
 * children, answering from cache once the server stops, mapping an error body to an ApiError, and
 * creating a label. View model results arrive on StateFlows, so await polls them while idling
 * Robolectric's main looper. Each newVM call asks Koin for a LabelVM. The offline test expects the
 * second one to find what the first one loaded.
 */
package modules.labels.viewmodel

import android.os.Looper
import app.auth.awaitValue
import app.auth.signIn
import app.labels.LabelRepository
import app.main.appRules
import arrow.core.Either
import data.responses.ErrMessage
import errors.ApiError
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import modules.common.features.labels.models.LabelBrief
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.Result
import state.ChartModel
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LabelVMTest {

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server)

    private fun newVM(): LabelVM = GlobalContext.get().get()

    /**
     * Polls every 10 ms for up to 10 s. Idling the main looper runs work posted to it, which would
     * otherwise sit queued while this loop blocks. On timeout, the message carries the last value
     * seen.
     */
    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!done(flow.value)) {
            check(System.currentTimeMillis() < end) { "timed out at ${flow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    /**
     * Waits for the first Loaded state and casts its payload. The cast is unchecked, so a payload
     * of another type fails only when an element is used.
     */
    private fun loaded(flow: StateFlow<ChartModel>): Either<ErrMessage, List<LabelBrief>> {
        @Suppress("UNCHECKED_CAST")
        return (await(flow) { it is ChartModel.Loaded<*> } as ChartModel.Loaded<List<LabelBrief>>).result
    }

    @Test
    fun loadsLabelPageAndChildList() {
        val vm = newVM()
        vm.loadLabelsByCode("CISSP")
        assertEquals((1..8).map { "CISSP-D$it" }, loaded(vm.labelList).getOrNull()!!.map { it.code })

        vm.loadChildLabels("CISSP-D1")
        assertEquals(
            listOf("CISSP-D1-CIA", "CISSP-D1-GOV", "CISSP-D1-RISK", "CISSP-D1-BCP"),
            loaded(vm.parentLabels).getOrNull()!!.map { it.code },
        )
        assertEquals("Security and Risk Management", await(vm.brief) { it.isSome() }.getOrNull()!!.name)
    }

    @Test
    fun servesCachedPageWhenServerIsUnreachable() {
        newVM().let { vm ->
            vm.loadLabelsByCode("CISSP")
            assertTrue(loaded(vm.labelList).isRight())
        }
        // From here no request can reach the server.
        server.stop()

        val offline = newVM()
        offline.loadLabelsByCode("CISSP")
        assertEquals((1..8).map { "CISSP-D$it" }, loaded(offline.labelList).getOrNull()!!.map { it.code })
        // Nothing was cached for this one, so the network error shows.
        offline.loadChildLabels("CISSP-D3")
        assertEquals(-1, loaded(offline.parentLabels).leftOrNull()!!.code)
    }

    @Test
    fun serverErrorBodyBecomesTheMappedApiError() {
        // Calls the repository directly to see the raw failure before the view model turns it into
        // an ErrMessage.
        val failure = runBlocking { GlobalContext.get().get<LabelRepository>().fetchLabel("CISSP-D9") }
        val error = (failure as Result.Failure).value as ApiError
        assertTrue(error is ApiError.ApiResultErrors.ClientErrorResult)
        // The HTTP status is carried in token, and the decoded server body in error.
        assertEquals(404, error.token)
        assertEquals("Label CISSP-D9 not found", error.error.getOrNull()!!.error.message)

        val vm = newVM()
        vm.loadLabelsByCode("CISSP-D9")
        assertEquals(ErrMessage(404, "Label CISSP-D9 not found"), loaded(vm.labelList).leftOrNull())
    }

    @Test
    fun aSignedInUserCreatesALabel() {
        signIn()
        val vm = newVM()
        var created: Long? = null
        // create is called first with the callback that receives the new label's id. createLabel
        // then sends the name. awaitValue blocks until the id arrives, and only then is the label
        // loaded by its LABEL-<id> code.
        vm.create("Create label") { created = it }
        vm.createLabel("My notes")
        val id = awaitValue { created }
        vm.load("LABEL-$id")
        assertEquals("My notes", awaitValue { (vm.selectedLabel.value as? Result.Success)?.value }.name)
    }
}
