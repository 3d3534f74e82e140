package app.qa

import app.auth.awaitValue
import modules.common.features.social.qa.models.PollOption
import org.koin.core.context.GlobalContext
import state.ChartModel
import time.Clock

/** Answers question [id] with the option titled [option] as the app does and waits for the server's verdict. */
fun answer(id: Long, option: String): ChartModel.Loaded<*> {
    val vm = GlobalContext.get().get<QuestionViewModel>()
    vm.submitAnswer(id, setOf(PollOption(0, option, emptySet(), Clock.now())))
    // The flow may pass other ChartModel states first; only Loaded ends the wait.
    return awaitValue { vm.answerFlow.value as? ChartModel.Loaded<*> }
}
