package design

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The line between two rows of a list. */
@Composable
fun itemDivider() = HorizontalDivider(Modifier.padding(horizontal = 16.dp))
