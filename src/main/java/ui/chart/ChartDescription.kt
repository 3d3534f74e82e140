/*
 * Draws one chart legend entry: an 8dp dot filled with the given color, followed by the chart name
 * in the given text style. The row centers both vertically, so the dot lines up with the text.
 */
package ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun ChartDescription(color : Color , chartName : String , descriptionStyle: TextStyle) {
        Row (verticalAlignment = Alignment.CenterVertically){
            // Clip comes before background so the fill is painted inside the circle; in the
            // opposite order the dot would be a square.
            Box(
                modifier =  Modifier
                    .clip(CircleShape)
                    .background(color)
                    .width(8.dp)
                    .height(8.dp)
            )
            // The 10dp start padding keeps the label from touching the dot.
            Text(
                text = chartName,
                modifier = Modifier
                    .padding(start = 10.dp),
                style = descriptionStyle
            )
        }
}
