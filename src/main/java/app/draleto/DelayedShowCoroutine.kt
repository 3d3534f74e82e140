package app.draleto

import app.auth.Authentication
import app.qa.QuestionListViewModel
import kotlinx.coroutines.delay
import l1.d_2

suspend fun delayedShow(
    questions: QuestionListViewModel,
    screen: DraleTo,
    auth: Authentication
) {
    // Waits 100 ms before loading; being a suspend call, cancelling the caller's scope during the
    // wait skips the load.
    delay(100)
    // Reads the authentication state after the delay, not when the call started.
    questions.loadQuestions(
        parentId = screen.parentId,
        title = screen.title,
        isAuthenticated = auth.isAuthenticated(),
        d_2.b.a().a()
    )
}
