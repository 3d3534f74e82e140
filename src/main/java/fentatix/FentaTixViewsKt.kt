/*
 * Builds the two-card stats row and the chart dialog that opens from it. FentaTixView shows a
 * progress card and an accuracy card for the user's stats; tapping either card records which stat
 * was tapped and opens ProgressChartDialog. That dialog wraps ProgressBarChart, which plots the
 * chosen stat from a cached map of stats. The dialog can only appear when the caller passes a data
 * result, and both the open flag and the chosen stat live in remembered state inside the stateful
 * surface's content.
 */
package fentatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import arrow.core.Either
import cache.CacheResult
import components.drawBarChart
import ui.dialogs.showCustomDialog
import ui.dialogs.statefulSurface
import components.statelessSurface
import progress.ProgressType
import progress.rememberChartData
import app.display.VerticalSpacer
import data.responses.ErrMessage
import modules.common.features.social.qa.models.UserFentaTix
import state.ChartModel

/**
 * Plots one stat from the cached result and shows the shared loading indicator for the loading
 * case; highlighted only switches the label text between dark and light grey.
 */
@Composable
fun ProgressBarChart(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    selectedStat: ProgressType = ProgressType.PROGRESS,
    data: CacheResult<Either<ErrMessage, Map<String, UserFentaTix>>>,
    highlighted: Boolean = false
){
    // The theme's secondary colour becomes the chart's card colour.
    val surfaceColor = MaterialTheme.colorScheme.secondary

    // The container colour is applied as a background on the caller's modifier, so one CardColors
    // value drives both this background and the bar chart.
    statelessSurface(
        cacheState = data,
        modifier = modifier.background(colors.containerColor),
        loading = QaFentaTixComposables.progressIndicatorContent
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Builds the bar data for the selected stat from the loaded value passed into this
            // block.
            val chartData = rememberChartData(it, selectedStat)

            drawBarChart(
                chartData = chartData,
                modifier = Modifier.fillMaxSize(),
                colors = colors,
                cardColor = surfaceColor,
                textColor = if (highlighted) Color.DarkGray else Color.LightGray,
                screenHeight = 100
            )
        }
    }
}

/**
 * Shows the chart for one stat in a draggable dialog titled with the stat's label; the chart and
 * its footnote go into the dialog's buttons slot, and onDismissed is how the caller learns the
 * dialog closed.
 */
@Composable
fun ProgressChartDialog(
    selectedStat: ProgressType = ProgressType.PROGRESS,
    data: CacheResult<Either<ErrMessage, Map<String, UserFentaTix>>>,
    highlighted: Boolean = false,
    onDismissed: () -> Unit
){
    // The 16dp horizontal padding keeps the full-width dialog off the screen edges.
    showCustomDialog(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        title = selectedStat.label,
        draggable = true,
        buttons = {
            ProgressBarChart(
                modifier = Modifier.fillMaxSize(),
                selectedStat = selectedStat,
                data = data,
                highlighted = highlighted
            )
            VerticalSpacer()
            VerticalSpacer()
            Text(
                text = "Determined based on your practice exercises",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            VerticalSpacer()
        },
        onDismissed = onDismissed
    )
}

@Composable
fun FentaTixView(
    modifier: Modifier = Modifier,
    state: ChartModel,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    data: CacheResult<Either<ErrMessage, Map<String, UserFentaTix>>>? = null,
    highlighted: Boolean = false
) {

    // The shared empty and loading composables are passed for those cases; the block below
    // receives the user's stats as userProgress.
    statefulSurface<UserFentaTix>(
        state = state,
        emptyState = QaFentaTixComposables.emptyContent,
        loadingComposable = QaFentaTixComposables.progressIndicatorContent
    ) { userProgress ->

        var dialogOpen by remember { mutableStateOf(false) }

        // Holds the stat the dialog plots; it starts as PROGRESS and keeps its value after
        // dismissal, changing only on the next tap.
        var selected by remember { mutableStateOf(ProgressType.PROGRESS) }

        // Without chart data there is nothing to plot, so a tap still sets dialogOpen but no
        // dialog appears.
        if(data != null){
            if (dialogOpen) {
                ProgressChartDialog(
                    selectedStat = selected,
                    data = data,
                    highlighted = highlighted
                ) {
                    // Dismissal clears only the open flag; selected keeps its last value.
                    dialogOpen = false
                }
            }
        }


        // Each card below gets weight(1f), so the two split the row's width equally after the 16dp
        // gap.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val surfaceColor = MaterialTheme.colorScheme.secondary
            // This grey is the bar track in both cards; highlighted picks dark grey, the same rule
            // the chart uses for its text colour.
            val chartColor = if (highlighted) Color.DarkGray else Color.LightGray

            // Tapping a card opens the chart dialog for that stat
            Card(
                modifier = Modifier.weight(1f).clickable {
                    // Both assignments are snapshot state writes, so they show up together on the
                    // next recomposition and their order does not matter.
                    dialogOpen = true
                    selected = ProgressType.PROGRESS
                },
                colors = colors
            ) {
                // A new content object is built on each recomposition of this card; it holds only
                // the stats and colours, so rebuilding it is how changed values reach the card.
                val progressCardContent = ProgressCardContent(
                    stat = userProgress,
                    color = surfaceColor,
                    trackColor = chartColor,
                )
                // The Card's ColumnScope receiver is passed on as this.
                progressCardContent.drawCardContent(this)
            }

            // Works like the progress card but selects ACCURACY for the dialog.
            Card(
                modifier = Modifier.weight(1f).clickable {
                    dialogOpen = true
                    selected = ProgressType.ACCURACY
                },
                colors = colors
            ) {
                val accuracyCardContent = AccuracyCardContent(
                    stat = userProgress,
                    color = surfaceColor,
                    trackColor = chartColor,
                )
                accuracyCardContent.drawCardContent(this)
            }
        }
    }
}
