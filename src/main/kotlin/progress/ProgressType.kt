package progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import modules.common.features.social.qa.models.UserFentaTix
import ui.dialogs.BarChartData
import ui.dialogs.BarChartItem

/** Which statistic a progress card or chart shows; [label] titles its chart. */
enum class ProgressType(val label: String) {
    PROGRESS("Progress"),
    ACCURACY("Accuracy"),
}

/** One bar per label (its key in [stats]) with the percent of [type]. */
@Composable
fun rememberChartData(stats: Map<String, UserFentaTix>, type: ProgressType): BarChartData =
    remember(stats, type) {
        // One bar per map entry, in the map's order; it is recomputed only when stats or type
        // change.
        BarChartData(
            stats.map { (label, stat) ->
                BarChartItem(label, if (type == ProgressType.PROGRESS) stat.progressPercent else stat.accuracyPercent)
            },
            null,
        )
    }
