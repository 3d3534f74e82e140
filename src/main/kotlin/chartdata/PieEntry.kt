package chartdata

import androidx.compose.ui.graphics.Color

/** One slice of a pie chart. */
data class PieEntry(val value: Double, val color: Color, val label: String)
