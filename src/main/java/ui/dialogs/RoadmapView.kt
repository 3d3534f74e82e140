/*
 * Draws a vertical roadmap: a Canvas places one circle per milestone, alternating between the left
 * and right edges at fixed vertical steps, and joins the circles with a smooth S-curve. Each
 * milestone's own content is then overlaid near its circle. Both layers use the same index parity
 * and itemHeight spacing, so the drawn points and the overlay boxes stay aligned, and the whole
 * block scrolls vertically.
 */
package ui.dialogs

import app.display.VerticalSpacer
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RoadmapView(
    modifier: Modifier = Modifier,
    milestones: List<Milestone>,
    color: Color = Color.LightGray,
    lineWidth: Dp = 16.dp,
    itemHeight: Dp = 200.dp
) {
    val density = LocalDensity.current
    val scroll = rememberScrollState()

    // Reserves one itemHeight step per milestone. With an empty list the height is zero and
    // nothing is drawn or overlaid. The last circle sits at (n - 1) * itemHeight, which leaves one
    // step of space below it.
    val totalHeight = itemHeight * milestones.size.toFloat()
    // With the default 16dp line, the radius is 19.2dp, so circles stay wider than the stroke.
    val circleRadius = lineWidth * 1.2f

    Column(
        modifier = modifier
            .verticalScroll(scroll)
            .fillMaxWidth()
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(2)

        BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(totalHeight)) {
            // Draw the zigzag path
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Converts the Dp values to pixels. maxWidth comes from the enclosing
                // BoxWithConstraints, so the curve spans the measured width.
                with(density) {
                    val parentWidthPx = maxWidth.toPx()
                    val itemHeightPx = itemHeight.toPx()
                    val lineWidthPx = lineWidth.toPx()
                    val circleRadiusPx = circleRadius.toPx()

                    val path = Path()
                    // Holds the previous point's y, so the first control point is measured from
                    // where the previous segment ended.
                    var lastO = 0f
                    for (i in milestones.indices) {
                        // Even indices sit on the left edge and odd ones on the right edge.
                        val odd = i % 2 != 0
                        val x1 = if (odd) parentWidthPx else 0f
                        val y1 = i * itemHeightPx

                        if (i == 0) {
                            path.moveTo(x1, y1)
                        } else {
                            // The first control point sits a quarter step below the previous point
                            // and the second a quarter step above the new one, with their x values
                            // at 75% and 25% of the width. For example, with a width of 400px and
                            // a step of 200px, segment i = 1 runs from (0, 0) to (400, 200) with
                            // controls (300, 50) and (100, 150).
                            val controlPoint1X = if (odd) parentWidthPx * 0.75f else parentWidthPx * 0.25f
                            val controlPoint1Y = lastO + itemHeightPx * 0.25f
                            val controlPoint2X = if (odd) parentWidthPx * 0.25f else parentWidthPx * 0.75f
                            val controlPoint2Y = y1 - itemHeightPx * 0.25f
                            path.cubicTo(
                                controlPoint1X, controlPoint1Y,
                                controlPoint2X, controlPoint2Y,
                                x1, y1
                            )
                        }

                        // Circles are drawn inside the loop, before drawPath, so the connecting
                        // stroke is painted over them.
                        drawCircle(
                            color = milestones[i].color,
                            radius = circleRadiusPx,
                            center = Offset(x1, y1)
                        )
                        lastO = y1
                    }

                    drawPath(
                        path = path,
                        color = color,
                        style = Stroke(width = lineWidthPx, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    )
                }
            }

            // Overlay each milestone's content at its point
            for (i in milestones.indices) {
                val odd = i % 2 != 0

                // Padding is applied on top only, so item i's box starts at i * itemHeight
                // + 2 * lineWidth. With the defaults (200dp, 16dp), item 2 starts at 432dp, which
                // is 32dp below its circle at 400dp.
                Box(
                    modifier = Modifier
                        .padding(
                            top = itemHeight * i.toFloat() + lineWidth * 2f
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 150dp row is pinned to the same side as its circle.
                    Row(
                        modifier = Modifier
                            .width(150.dp)
                            .align(if(odd) Alignment.TopEnd else Alignment.TopStart),
                        horizontalArrangement = if(odd) Arrangement.End else Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The parity flag is passed on so the content can mirror its own layout.
                        milestones[i].contentView(odd)
                    }
                }
            }
        }
        VerticalSpacer(8)
    }
}
