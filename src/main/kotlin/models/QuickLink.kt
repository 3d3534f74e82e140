package models

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import app.home.models.QuickLinkType

/** A shortcut on the dashboard: its kind, name and icon; [locked] marks the exams while they are not paid for. */
data class QuickLink(
    val type: QuickLinkType,
    val label: AnnotatedString,
    val icon: ImageVector,
    val isVisible: Boolean = true,
    val locked: Boolean = false,
)
