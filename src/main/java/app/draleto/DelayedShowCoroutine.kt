/*
 * Waits 100 ms and then reloads the question list. The reload passes the screen's parent id, the
 * screen title as the query, the sign-in state and the current locale's language.
 */
package app.draleto

import app.auth.Authentication
import app.qa.QuestionViewModel as QuestionListViewModel
import androidx.compose.ui.text.intl.Locale
import kotlinx.coroutines.delay

suspend fun delayedShow(
    questions: QuestionListViewModel,
    screen: DraleTo,
    auth: Authentication
) {
    delay(100)
    questions.loadQuestions(
        qId = screen.parentId,
        query = screen.title,
        isMyLabels = auth.isAuthenticated(),
        Locale.current.language
    )
}
