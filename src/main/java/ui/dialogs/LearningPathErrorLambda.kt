package ui.dialogs

import androidx.compose.runtime.Composable
import data.responses.ErrMessage

// Empty error content of the learning path view.
internal val LearningPathErrorLambda: @Composable (ErrMessage) -> Unit = {}
