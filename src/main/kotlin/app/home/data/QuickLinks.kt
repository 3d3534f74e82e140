package app.home.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.School
import androidx.compose.ui.text.AnnotatedString
import app.home.models.QuickLinkType
import models.QuickLink

/** The dashboard's shortcuts, in the order the row shows them. */
val quickLinks = listOf(
    QuickLink(QuickLinkType.TIPS, AnnotatedString("Tips"), Icons.Filled.Lightbulb),
    QuickLink(QuickLinkType.EXAMS, AnnotatedString("Exams"), Icons.Filled.School),
    QuickLink(QuickLinkType.FEEDBACK, AnnotatedString("Feedback"), Icons.Filled.Feedback),
)
