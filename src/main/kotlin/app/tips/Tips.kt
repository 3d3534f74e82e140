/*
 * Two Compose views for tips. TipCard shows one tip with a header and its actions and holds no
 * state, sending every action back through lambdas. TipsBottomSheet lists ArticleBrief tips in a
 * modal sheet with a share button per row, reports its container colour when it appears and, when
 * asked, steps the list every five seconds, wrapping to the first tip after the last.
 */
package app.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import modules.common.features.social.articles.models.ArticleBrief
import kotlin.time.Duration.Companion.seconds

/** The daily tip: its text with copy, next and view-all actions. */
@Composable
fun TipCard(title: String, text: String, icon: Painter, onViewAll: () -> Unit, onCopy: () -> Unit, onNext: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // No content description, because the title text beside it already names the card.
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                // Weight 1 takes the row's free width, pushing View all to the end.
                Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                TextButton(onClick = onViewAll) { Text("View all") }
            }
            Text(text, style = MaterialTheme.typography.bodyLarge)
            // End arrangement keeps Copy and Next together at the right edge.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCopy) { Text("Copy") }
                TextButton(onClick = onNext) { Text("Next") }
            }
        }
    }
}

/**
 * Every tip in a sheet, each with share; with [autoScroll] the list moves on to the next tip every
 * few seconds. The sheet hands its colour to [onColorChange] for the system bar while it shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TipsBottomSheet(
    tips: List<ArticleBrief>,
    visible: Boolean,
    onColorChange: (Color) -> Unit,
    autoScroll: Boolean,
    onShare: (ArticleBrief) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early drops the sheet from composition, which also cancels the colour effect and
    // the scroll loop.
    if (!visible) return
    val color = MaterialTheme.colorScheme.surfaceContainerLow
    // Keyed on the colour, so onColorChange fires when the sheet appears and again only if the
    // theme colour changes.
    LaunchedEffect(color) { onColorChange(color) }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = color) {
        // Remembered inside the sheet, so each time the sheet opens again the list starts at its
        // top.
        val listState = rememberLazyListState()
        // The emptiness check also keeps the modulo below from dividing by zero.
        if (autoScroll && tips.isNotEmpty()) {
            // Keyed on tips: a new list restarts the loop, which otherwise runs until the sheet
            // leaves composition.
            LaunchedEffect(tips) {
                while (true) {
                    delay(5.seconds)
                    // It steps from whatever is first visible, so a manual scroll moves the
                    // starting point; with 3 tips and index 2 showing, (2 + 1) % 3 = 0 scrolls
                    // back to the top.
                    listState.animateScrollToItem((listState.firstVisibleItemIndex + 1) % tips.size)
                }
            }
        }
        LazyColumn(state = listState, contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Items carry no explicit key, so rows are identified by position.
            itemsIndexed(tips) { _, tip ->
                Card(Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(tip.title, style = MaterialTheme.typography.titleSmall)
                            Text(tip.text, style = MaterialTheme.typography.bodyMedium)
                        }
                        // Each row's lambda captures its own tip, so share reports the tapped
                        // article.
                        IconButton(onClick = { onShare(tip) }) { Icon(Icons.Filled.Share, contentDescription = "Share") }
                    }
                }
            }
        }
    }
}
