package ui.dialogs

import androidx.compose.runtime.Composable

// Empty slot content of the learning path view.
internal val LearningPathTitleLambda: @Composable () -> Unit = {}
