/*
 * Fills the search icon slot with a spinner while HomeContent's preview flag reads true, and with
 * the search icon otherwise.
 */
package app.home

import V.c_2
import Y.s_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SearchIconContent(
    private val expanded: MutableState<Boolean>
) {

    @Composable
    fun drawSearchIcon() {
        // Both branches are sized 24 dp, so the slot keeps the same footprint when it switches
        // between spinner and icon.
        if (HomeContent.readPreviewFlag(expanded)) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp)
            )
        } else {
            Icon(
                imageVector = s_2.a(c_2.a.a()),
                contentDescription = "Search Icon",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.P()
            )
        }
    }
}
