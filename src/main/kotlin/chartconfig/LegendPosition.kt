package chartconfig

/** Where a chart's legend sits. */
enum class LegendPosition { BOTTOM }
