/*
 * Builds a Material 3 top app bar that shows a clickable logo in its navigation slot and centers
 * the title across the slot's width. AppBarTop passes the logo to HeaderAppLogo, which wraps it in
 * a box. When HeaderAppLogo is given a description, it exposes the logo to accessibility services
 * as an image. A single contentColor sets the colors of the navigation icon, the title and the
 * actions. The container keeps the same color whether or not content is scrolled under the bar.
 */
package ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarTop(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    logo: @Composable () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onNavigationClick: () -> Unit = {},
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The full-width box centers the title within the title slot, not across the
                // screen, so a navigation icon and actions of unequal width shift it off the
                // screen's middle.
                title()
            }
        },
        modifier = modifier,
        navigationIcon = {
            Box(
                modifier = Modifier.clickable { onNavigationClick() },
                contentAlignment = Alignment.TopStart
            ) {
                // The click handler sits on the outer box, which wraps the 16dp padding, so the
                // padding enlarges the touch area around the logo.
                HeaderAppLogo(
                    modifier = Modifier.padding(16.dp),
                    logo = logo,
                    contentDescription = "Open Drawer"
                )
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = containerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = contentColor,
            actionIconContentColor = contentColor
        ),
        scrollBehavior = scrollBehavior
    )
}

@Composable
fun HeaderAppLogo(
    modifier: Modifier = Modifier,
    logo: @Composable () -> Unit,
    contentDescription: String?
) {
    Box(
        modifier = modifier
            .then(
                if (contentDescription != null) {
                    // When the description is null, no semantics are added here, and only the
                    // logo's own content supplies any.
                    Modifier.semantics {
                        this.contentDescription = contentDescription
                        this.role = Role.Image
                    }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        logo()
    }
}
