/*
 * Draws the pie in a square centred on the canvas, starting at twelve o'clock and going clockwise,
 * with a disc of the content colour over its middle so it reads as a ring. It then lists one row
 * per entry with its share of the sum. The arcs and the percentages both divide by the same total.
 */
package chartlegend

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import chartconfig.LegendPosition
import chartdata.PieEntry
import ui.chart.ChartDescription

/** A pie of [data] with its legend (each slice's colour, label and share in percent) under it. */
@Composable
fun PieChartLegend(
    modifier: Modifier = Modifier,
    data: List<PieEntry>,
    labelTextStyle: TextStyle,
    valueTextStyle: TextStyle,
    contentColor: Color,
    containerColor: Color,
    position: LegendPosition = LegendPosition.BOTTOM,
) {
    val total = data.sumOf { it.value }
    Column(modifier.background(containerColor).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Canvas(Modifier.fillMaxWidth().weight(1f)) {
            // The shorter side keeps the pie round: on a 300 x 200 canvas the square is 200 wide
            // and set 50 in from the left.
            val side = minOf(size.width, size.height)
            val topLeft = androidx.compose.ui.geometry.Offset((size.width - side) / 2, (size.height - side) / 2)
            // Arcs measure from three o'clock, so -90 degrees puts the first slice's start at the
            // top.
            var start = -90f
            data.forEach { entry ->
                val sweep = (entry.value / total * 360).toFloat()
                // useCenter is true, so each slice is a filled wedge rather than a bare arc.
                drawArc(entry.color, start, sweep, true, topLeft, androidx.compose.ui.geometry.Size(side, side))
                start += sweep
            }
            // The pie's radius is side / 2, so this disc hides the inner half of every wedge.
            drawCircle(contentColor, side / 4)
        }
        data.forEach { entry ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                ChartDescription(entry.color, entry.label, labelTextStyle)
                // toInt truncates, so the figures can add up to less than 100: three equal slices
                // each show 33%.
                Text("${(entry.value / total * 100).toInt()}%", style = valueTextStyle)
            }
        }
    }
}
