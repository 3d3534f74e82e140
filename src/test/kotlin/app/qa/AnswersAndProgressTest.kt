/*
 * Checks answer grading, per-user results, label progress and generated exams against the
 * StubServer, through view models fetched from Koin. The private answer wraps the shared
 * app.qa.answer and unwraps its loaded chart model down to the AnswerDetail verdict. progress
 * loads one label's statistics and waits until they are either an error or carry a user. Tests
 * sign in before answering, because results are recorded per user; progress is also called once
 * before signing in, to see the refusal.
 */
package app.qa

import app.auth.awaitValue
import app.auth.signIn
import app.main.appRules
import arrow.core.Either
import common.state.UiState
import data.Page
import data.responses.ErrMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.common.features.social.qa.models.AnswerDetail
import modules.common.features.social.qa.models.QuestionnaireBrief
import modules.common.features.social.qa.models.UserFentaTix
import modules.common.models.ResponseData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import state.ChartModel
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AnswersAndProgressTest {

    private val server = StubServer().start()

    @get:Rule val rules: RuleChain = appRules(server)

    /**
     * Each call asks Koin again; whether that yields a new view model depends on how the module
     * declares it.
     */
    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    /** Answers question [id] with the option titled [title] and returns the server's verdict. */
    private fun answer(id: Long, title: String): AnswerDetail {
        // The cast is unchecked, so another payload type would throw only at .data; getOrNull()!!
        // throws when the verdict is an error.
        @Suppress("UNCHECKED_CAST")
        val loaded = app.qa.answer(id, title) as ChartModel.Loaded<ResponseData<AnswerDetail>>
        return loaded.result.getOrNull()!!.data
    }

    /**
     * Signed out, the loaded value is Left. Signed in, the state can first hold stats with an
     * empty userId, and the wait skips those until the user's own stats arrive.
     */
    private fun progress(code: String): Either<ErrMessage, UserFentaTix> {
        val vm = vm<QaStatisticsViewModel>()
        vm.loadLabel(code)
        @Suppress("UNCHECKED_CAST")
        return awaitValue { (vm.labelsFlow.value as? UiState.Loaded<Either<ErrMessage, UserFentaTix>>)?.takeIf { it.data.isLeft() || it.data.getOrNull()!!.userId.isNotEmpty() } }.data
    }

    @Test
    fun answersAreCheckedAndRecordedForTheUser() {
        signIn()
        // The dollar sign is escaped because Kotlin treats an unescaped $ in a string as the start
        // of a template.
        assertEquals(true, answer(10, "\$50,000").isCorrect)
        val wrong = answer(11, "\$10,000")
        assertEquals(false, wrong.isCorrect)
        // A wrong verdict still names the correct options through its question.
        assertEquals(setOf("\$5,000"), wrong.question.correctOptions.map { it.name }.toSet())

        val vm = vm<QuestionViewModel>()
        // loadResult reads the recorded vote back: the earlier wrong answer appears as the user's
        // own vote, counted once.
        vm.loadResult(11)
        val result = awaitValue { vm.listFlow.value.getOrNull() }
        assertEquals(setOf("\$10,000"), result.selfVoteOptions)
        assertEquals(1L, result.votes["\$10,000"])
    }

    @Test
    fun progressAndAccuracyComeFromTheUsersAnswers() {
        // Before sign-in the statistics call fails with code 401.
        assertEquals(401, progress("CISSP-D1-RISK").leftOrNull()!!.code)

        signIn()
        answer(10, "\$50,000")
        answer(11, "\$10,000")
        val stats = progress("CISSP-D1-RISK").getOrNull()!!
        // 5 questions under the label, 2 answered and 1 right give progress 2/5 = 40 % and
        // accuracy 1/2 = 50 %.
        assertEquals(listOf(5L, 2L, 1L), listOf(stats.totalQuestions, stats.totalAnswers, stats.correctAnswers))
        assertEquals(40.0, stats.progressPercent, 0.0)
        assertEquals(50.0, stats.accuracyPercent, 0.0)
    }

    @Test
    fun examIsGeneratedFromTheUsersPractice() {
        // signIn returns the auth manager; its first stored user is unwrapped through two nested
        // results to reach the id.
        val user = runBlocking { signIn().storedUser().first() }.getOrNull()!!.getOrNull()!!
        fun exams(): List<QuestionnaireBrief> {
            val vm = vm<QuestionnaireViewModel>()
            vm.loadGeneratedExams(user.id, "Generated exam ")
            @Suppress("UNCHECKED_CAST")
            return awaitValue { vm.generatedExams.value as? ChartModel.Loaded<Page<QuestionnaireBrief>> }.result.getOrNull()!!.content
        }
        // With no answers nothing is generated; after one wrong answer the list holds one exam.
        assertEquals(emptyList<QuestionnaireBrief>(), exams())

        answer(11, "\$10,000")
        assertEquals(1, exams().size)
    }
}
