package surface

import state.ChartModel

/** The load state a surface shows. */
typealias SurfaceChartData = ChartModel
