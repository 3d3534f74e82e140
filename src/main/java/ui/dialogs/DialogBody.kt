/*
 * Renders a dialog as an elevated, rounded Card that holds an optional header row followed by the
 * caller's content. Calling the instance runs invoke, which builds the Card and passes its body to
 * DialogCardContent. That function draws the header only when hasHeader is true, then chooses an
 * eager Column or a one-item LazyColumn based on scrollable. Both paths end in mainContent, which
 * applies the padded flag and puts a spacer above the content.
 */
package ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.display.HorizontalSpacer
import app.display.VerticalSpacer

class DialogBody(
    private val modifier: Modifier,
    private val colors: CardColors,
    private val hasHeader: Boolean,
    private val scrollable: Boolean,
    private val padded: Boolean,
    private val content: @Composable () -> Unit,
    private val title: String,
    private val subtitle: String?,
    private val footer: (@Composable () -> Unit)?,
    private val showCloseIcon: Boolean,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The default fill, wrap and 16dp padding come first and the caller's modifier is chained
        // after them, so any padding the caller adds widens the 16dp gap instead of replacing it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                .then(modifier),
            shape = RoundedCornerShape(10.dp),
            border = null,
            colors = colors,
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
        ) {
            DialogCardContent()
        }
    }

    @Composable
    private fun DialogBody.DialogCardContent() {
        // The footer and close icon live inside this header row, so when hasHeader is false
        // neither is drawn, even if footer is set or showCloseIcon is true.
        if (hasHeader) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the title column take whatever width the trailing footer and
                // close button leave, so a long title wraps instead of pushing them out of the
                // row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // A null subtitle skips both the spacer and the text, leaving only the title
                    // in this column.
                    subtitle?.let {
                        VerticalSpacer(0.5f)
                        Text(
                            text = it,
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                HorizontalSpacer(0.5f)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The footer is drawn before the close button, so it sits to the button's left
                    // with 2dp between them.
                    footer?.invoke()
                    if (showCloseIcon) {
                        IconButton(
                            onClick = onDismiss,
                            colors = IconButtonColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                                disabledContainerColor = MaterialTheme.colorScheme.surface,
                                disabledContentColor = MaterialTheme.colorScheme.onSurface
                            )
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
        }

        // When set, the content is laid out eagerly; otherwise it goes into a lazy list
        if (scrollable) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                mainContent(padded, content)
            }
        } else {
            // The lazy list gets a single item that holds all of the content, built by
            // buildLazyColumn.
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                buildLazyColumn(padded, content)
            }
        }
    }

    @Composable
    private fun mainContent(padded: Boolean, content: @Composable () -> Unit) {
        // With padded true the content gets 16dp on each side and 8dp below it; with false it runs
        // to the card's edges.
        Column(
            modifier = if (padded) Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp) else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer sits above the content on both the eager and the lazy path, whatever
            // padded is.
            VerticalSpacer()
            content()
        }
    }

    /**
     * One item wraps the whole content, so the list treats it as a single unit and does not split
     * it into separate items.
     */
    private fun LazyListScope.buildLazyColumn(padded: Boolean, content: @Composable () -> Unit) {
        item {
            mainContent(padded, content)
        }
    }
}
