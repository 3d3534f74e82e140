package components

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.dialogs.BarChart
import ui.dialogs.BarChartData

/** [BarChart] with the progress card's names: bars [screenHeight] dp high on [cardColor] tracks. */
@Composable
fun drawBarChart(
    chartData: BarChartData,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    cardColor: Color,
    textColor: Color,
    screenHeight: Int,
) = BarChart(chartData, modifier, colors.copy(contentColor = textColor), trackColor = cardColor, barHeight = screenHeight)
