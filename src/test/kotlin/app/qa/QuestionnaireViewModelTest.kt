/*
 * Checks QuestionnaireViewModel's paging, sub-label filter, search and offline copy against the
 * StubServer. page polls the questionnaires StateFlow until it holds a Loaded model or 10 seconds
 * pass, idling the main Looper between checks so that work posted to it can run. The tests take
 * new view models from Koin for each load. The offline test loads a label while the server runs,
 * stops the server, then loads that label again and also loads a label it never loaded before.
 */
package app.qa

import android.os.Looper
import app.main.appRules
import arrow.core.Either
import data.Page
import data.responses.ErrMessage
import kotlinx.coroutines.flow.StateFlow
import modules.common.features.social.qa.models.QuestionnaireBrief
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.ChartModel
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class QuestionnaireViewModelTest {

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server)

    private fun newVM(): QuestionnaireViewModel = GlobalContext.get().get()

    private fun page(flow: StateFlow<ChartModel>): Either<ErrMessage, Page<QuestionnaireBrief>> {
        val end = System.currentTimeMillis() + 10_000
        // Robolectric's main Looper stays paused, so without idle() results posted to it would
        // never be delivered and the loop would time out.
        while (flow.value !is ChartModel.Loaded<*>) {
            // The failure message carries the last state seen, showing where loading stopped.
            check(System.currentTimeMillis() < end) { "timed out at ${flow.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        return (flow.value as ChartModel.Loaded<Page<QuestionnaireBrief>>).result
    }

    private fun titles(flow: StateFlow<ChartModel>) = page(flow).getOrNull()!!.content.map { it.title }

    @Test
    fun pagesALabelsQuestionnairesAndFiltersBySubLabel() {
        val vm = newVM()
        // CISSP-D1 and its sub-labels hold seven questionnaires, in serial order.
        vm.loadQuestionnaires(labelId = 2, page = 1, pageSize = 3)
        val second = page(vm.questionnaires).getOrNull()!!
        assertEquals(listOf("Due Care and Due Diligence", "Quantitative Risk Analysis", "Threat Modeling"), second.content.map { it.title })
        // Pages count from zero: page 1 of size 3 holds items 4 to 6 of the seven, so it is
        // neither first nor last, and ceil(7 / 3) = 3 pages.
        assertEquals(listOf(false, false, 3), listOf(second.first, second.last, second.totalPages))

        val tagged = newVM()
        // Filtering by a single sub-label returns only its two questionnaires, in the same order.
        tagged.loadQuestionnaires(labelId = 12)
        assertEquals(listOf("Quantitative Risk Analysis", "Threat Modeling"), titles(tagged.questionnaires))
    }

    @Test
    fun searchWithoutMatchGivesAnEmptyPage() {
        val vm = newVM()
        // A query that matches nothing still gives a Loaded Right page, with an empty content
        // list.
        vm.loadQuestionnaires(query = "kerberos", labelId = 2)
        assertEquals(emptyList<String>(), titles(vm.questionnaires))
    }

    @Test
    fun servesTheOfflineCopyWhenTheServerIsDown() {
        newVM().let { vm ->
            vm.loadQuestionnaires(labelId = 4)
            assertTrue(page(vm.questionnaires).isRight())
        }
        // After this, every request fails, so the next loads depend only on what the first load
        // stored.
        server.stop()

        val offline = newVM()
        offline.loadQuestionnaires(labelId = 4)
        // Label 4 was loaded while the server ran, so its stored copy is served.
        assertEquals(listOf("Symmetric and Asymmetric Cryptography", "Security Models"), titles(offline.questionnaires))
        // Nothing was stored for this label, so the network error shows.
        val other = newVM()
        other.loadQuestionnaires(labelId = 6)
        // The network failure surfaces as Left with code -1.
        assertEquals(-1, page(other.questionnaires).leftOrNull()!!.code)
    }
}
