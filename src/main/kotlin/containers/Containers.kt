package containers

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The full-width frame a tree is drawn in. */
@Composable
fun ContentContainer(content: @Composable () -> Unit) = Box(Modifier.fillMaxWidth()) { content() }

/** The frame of an opened tree node's children; it grows and shrinks with them. */
@Composable
fun ExpandedContainer(content: @Composable () -> Unit) = Box(Modifier.fillMaxWidth().animateContentSize()) { content() }
