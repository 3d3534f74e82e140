package ui.dialogs

import androidx.compose.runtime.Composable
import data.responses.ErrMessage

// Shared lambda instances of the learning path view.
internal object LearningPathSingletons {
    /**
     * Empty title, footer and error slots, held so callers share one instance each.
     */
    val `lambda-1`: @Composable () -> Unit = LearningPathTitleLambda
    val `lambda-2`: @Composable () -> Unit = LearningPathFooterLambda
    val `lambda-3`: @Composable (ErrMessage) -> Unit = LearningPathErrorLambda
}
