/*
 * Renders the accuracy card's body: a large whole-number percentage, a rounded 16dp bar filled to
 * the same value, and a caption, with two faint icons pinned to the top corners behind them. The
 * bar and track colours are fixed when the object is built. drawCardContent is called from inside
 * a Card's column content, as FentaTixView does for the accuracy card.
 */
package fentatix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modules.common.features.social.qa.models.UserFentaTix
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_accuracy
import app.display.VerticalSpacer

/**
 * Keeps no state of its own beyond the three constructor values, so every drawCardContent call
 * reads whatever stat holds at that moment.
 */
class AccuracyCardContent(
    private val stat: UserFentaTix,
    private val color: Color,
    private val trackColor: Color
) {

    /**
     * Divides the percentage by 100 to get the fraction the progress bar takes, e.g. 87.5 becomes
     * 0.875; nothing here clamps values below 0 or above 100.
     */
    private fun accuracyFraction(stat:UserFentaTix) = stat.accuracyPercent.toFloat()/100

    @Composable
    fun drawCardContent(scope: ColumnScope) {
        // A Box stacks its children in order, so the icons declared first are drawn under the
        // centred column and take no layout space from it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Background Icons
            Icon(
                painter = painterResource(Res.drawable.ic_accuracy),
                contentDescription = "Accuracy Icon",
                modifier = Modifier.padding(start = 8.dp, top = 8.dp).size(24.dp).align(Alignment.TopStart),
                tint = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.1f)
            )
            // The arrow hints that the card can be tapped; the auto-mirrored variant flips in
            // right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "Enter Icon",
                modifier = Modifier.padding(top = 8.dp, end = 8.dp).size(24.dp).align(Alignment.TopEnd),
                tint = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.1f)
            )

            // The headline uses toInt, which truncates, so 87.9 reads as 87% while the bar below
            // is drawn at 0.879.
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Percentage Text
                Text(
                    text = "${stat.accuracyPercent.toInt()}%",
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Thin
                )
                VerticalSpacer()
                // Progress is passed as a lambda, so the fraction is read when the bar draws
                // rather than during composition.
                LinearProgressIndicator(
                    progress = { accuracyFraction(stat) },
                    modifier = Modifier.fillMaxWidth().height(16.dp),
                    color = color,
                    trackColor = trackColor,
                    strokeCap = StrokeCap.Round
                )

                // Label
                Text(
                    text = "Accuracy",
                    modifier = Modifier.padding(top = 4.dp),
                    fontSize = 14.sp,
                )
            }
        }
    }
}
