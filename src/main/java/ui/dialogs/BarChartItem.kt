/*
 * Pairs one bar's text label with its numeric value.
 */
package ui.dialogs

data class BarChartItem(
    val label: String,
    val value: Double
)
