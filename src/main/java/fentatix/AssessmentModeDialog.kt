/*
 * Shows a dialog for choosing between two assessment modes, Learn and Practice, each mapped to a
 * Boolean (Learn is true). The caller owns the choice. It passes the current value in as selected
 * and receives taps through onSelected. It must then recompose with the new value for the
 * highlight to move, because the dialog keeps no state of its own. The option rows, a short
 * explanation text and spacers are built into one composable lambda, which AppDialog hosts along
 * with the title and surface colours.
 */
package fentatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dialogs.AppDialog
import app.display.VerticalSpacer
import strings.AppStrings

/**
 * With the default selected = false, the Practice row starts highlighted. onDismissed is forwarded
 * to AppDialog as its dismiss request.
 */
@Composable
fun AssessmentModeSelectDialog(
    onDismissed: () -> Unit,
    selected: Boolean = false,
    onSelected: (Boolean) -> Unit,
) {

    val dialogParams = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
    )

    // Kept as a value so it can be passed whole to AppDialog's content parameter below.
    val dialogContent = @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // mapOf keeps insertion order, so Learn is drawn above Practice. Each entry's Boolean
            // drives both the highlight test and the value sent to onSelected.
            mapOf(
                "Learn" to true,
                "Practice" to false
            ).forEach {
                // Background and foreground colours of the option row
                (
                        if (selected == it.value) {
                            MaterialTheme.colorScheme.primary to MaterialTheme.colorScheme.onPrimary
                        } else {
                            // Unselected rows pair the secondary fill with onSurface text rather
                            // than onSecondary.
                            MaterialTheme.colorScheme.secondary to MaterialTheme.colorScheme.onSurface
                        }
                        ).let { pairs ->
                    val bgColor = pairs.first
                    val fgColor = pairs.second

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(50))
                            .background(bgColor)
                            .clickable {
                                // Reports the tapped option only. The dialog neither closes nor
                                // repaints itself, so tapping the already selected row just
                                // reports the same value again.
                                onSelected(it.value)
                            }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The filled icon marks the selected option and the outlined icon marks
                        // the other, both tinted in the label's colour.
                        Icon(
                            imageVector = if (selected == it.value) Icons.Filled.CheckCircle else Icons.Outlined.CheckCircle,
                            contentDescription = AppStrings.optionIcon.text,
                            tint = fgColor
                        )
                        Text(
                            modifier = Modifier,
                            text = it.key,
                            color = fgColor,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    VerticalSpacer()
                }
            }

            VerticalSpacer(2)

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier,
                    text = "-\tLearn: Guess first, then reveal to enhance memory.\n" +
                            "-\tPractice: Select, Answer and track progress",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            VerticalSpacer()
        }

    }

    AppDialog(
        modifier = Modifier.fillMaxWidth(),
        title = "Assessment Mode",
        colors = dialogParams,
        onDismissRequest = onDismissed,
        content = dialogContent,
    )
}
