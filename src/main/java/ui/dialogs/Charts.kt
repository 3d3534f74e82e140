/*
 * Draws two simple charts in Compose. BarChart lays out one vertical pill-shaped bar per entry in
 * an evenly weighted row, with each fill height scaled against a single reference maximum. Each
 * bar has a percentage caption above it and a tilted label below it. PiChart sums the entry values
 * first and draws nothing unless the sum is positive. Otherwise it places a PieChartLegend with
 * its legend at the bottom inside a Card, and derives the legend's text styles from the given
 * CardColors.
 */
package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import chartconfig.LegendPosition
import chartdata.PieEntry
import chartlegend.PieChartLegend
import ui.dialogs.TextViews.WLabel

/**
 * The reference maximum is maxValue when given, so that several charts can share one scale.
 * Otherwise it is the largest bar value, or 1.0 when there are no bars. For example, with bars 30
 * and 60 and no maxValue, maxVal is 60 and the 30 bar fills half of barHeight.
 */
@Composable
fun BarChart(
    data: BarChartData,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    barColor: Color = MaterialTheme.colorScheme.primary,
    trackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    barHeight: Int = 100,
    maxValue: Int? = null
) {
    // Calculate the maximum value for scaling
    val maxVal = maxValue?.toDouble() ?: data.bars.maxOfOrNull { it.value } ?: 1.0

    // Only the container colour of colors is applied here as a plain background. No Card shape or
    // elevation is used, unlike PiChart.
    Column(
        modifier = modifier.background(colors.containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title if present
        data.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 16.dp).align(Alignment.CenterHorizontally),
                color = colors.contentColor,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Bars
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Each bar column gets weight 1f, so all bars share the row width equally. When maxVal
            // is zero or below, the fill fraction is forced to 0f to avoid dividing by it.
            data.bars.forEach { bar ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The caption truncates the raw value, so 42.7 shows as "42%". It does not
                    // relate the value to maxVal.
                    Text(
                        text = "${bar.value.toInt()}%",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Vertical bar container
                    Column(
                        modifier = Modifier
                            .width(32.dp)
                            .height(barHeight.dp)
                            .clip(RoundedCornerShape(50))
                            .background(trackColor),
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // Filled portion
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(if (maxVal > 0.0) (bar.value / maxVal).toFloat() else 0f)
                                .clip(RoundedCornerShape(8.dp))
                                .background(barColor)
                        )
                    }

                    // The label is rotated by 25 degrees and kept to one line, so long labels may
                    // overlap their neighbours or be cut off rather than wrap.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Label under bar
                    WLabel(
                        modifier = Modifier.rotate(25f),
                        text = bar.label,
                        color = colors.contentColor,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }
    }
}


/**
 * modifier has no default here, so callers must size the chart themselves. The default colours are
 * the theme's surface and onSurface.
 */
@Composable
fun PiChart(
    modifier: Modifier,
    data: List<PieEntry>,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    )
) {
    val total = data.sumOf { it.value }
    // Returning early with an empty or non-positive total means no Card is emitted at all. For
    // example, entries of 0 and 0 give a total of 0 and leave no space in the layout.
    if (total <= 0) return

    Card(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 10.dp),
        colors = colors
    ) {
        // Labels use the content colour, and values use bold text at the labelLarge font size. The
        // legend is fixed at the bottom position.
        PieChartLegend(
            modifier = Modifier.fillMaxSize(),
            data = data,
            labelTextStyle = TextStyle(color = colors.contentColor),
            contentColor = colors.containerColor,
            containerColor = colors.containerColor,
            valueTextStyle = TextStyle(
                color = colors.contentColor,
                fontSize = MaterialTheme.typography.labelLarge.fontSize,
                fontWeight = FontWeight.Bold
            ),
            position = LegendPosition.BOTTOM
        )
    }
}
