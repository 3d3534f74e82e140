/*
 * Groups a chart's list of bar items with a title that may be null.
 */
package ui.dialogs

data class BarChartData(
    val bars: List<BarChartItem>,
    val title: String?
)
