/*
 * Draws a small circular progress ring for one node by looking up the node's id in the progress
 * map. Nothing is drawn when the id has no entry.
 */
package app.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modules.common.features.social.qa.models.UserFentaTix
import utils.Node
import utils.NodeData

internal class ProgressBarItem(
    private val node: Node<NodeData>
) {

    @Composable
    fun drawProgress(progressData: Map<String, UserFentaTix>) {
        // A missing id yields null, which skips the ring entirely instead of showing zero.
        val stat = progressData[node.data.id]
        if (stat != null) {
            // The ring is colored from the current theme: primary for progress, surfaceVariant for
            // the track.
            MaterialTheme.colorScheme.let { scheme ->
                CircularProgressIndicator(
                    progress = { progressPercent(stat) },
                    modifier = Modifier.size(24.dp),
                    color = scheme.primary,
                    strokeWidth = 4.dp,
                    trackColor = scheme.surfaceVariant
                )
            }
        }
    }

    /**
     * For example, a progressPercent of 45 gives 0.45 on the ring.
     */
    companion object {
        // Percent value (0..100) scaled to the 0..1 range of the indicator
        private fun progressPercent(stat: UserFentaTix): Float =
            stat.progressPercent.toFloat() / 100f
    }
}
