/*
 * Renders a horizontal row of circular icon shortcuts, each with a scrolling label, and tapping
 * one passes its QuickLink to the caller's onClick. QuickLinks runs onLaunch once when it enters
 * composition. It then draws a QuickLinkItem for each visible entry in set iteration order, spaced
 * evenly across the full width.
 */
package app.home.views

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import models.QuickLink

import app.display.CardDimens
import app.display.SectionDimens

/**
 * The fixed 72dp width keeps items uniform, and the whole column, icon and label together, is the
 * click target.
 */
@Composable
fun QuickLinkItem(data: QuickLink, onClick: (QuickLink) -> Unit) {
	Column(
		modifier = Modifier.wrapContentSize().width(72.dp).clickable { onClick(data) },
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Card(
			modifier = Modifier.padding(top = SectionDimens.DividerDimens.tinySpacing),
			shape = CircleShape,
			colors =
				CardDefaults.cardColors(
					containerColor = MaterialTheme.colorScheme.surface,
					contentColor = MaterialTheme.colorScheme.onSurface,
				)
		) {
			// The label text also serves as the icon's accessibility description.
			Icon(
				data.icon,
				contentDescription = data.label.text,
				modifier =
					Modifier.padding(
						horizontal = CardDimens.chipSpacing,
						vertical = CardDimens.chipSpacing,
					),
				tint = MaterialTheme.colorScheme.primary,
			)
		}
		// basicMarquee scrolls a label too long for the 72dp column instead of clipping it.
		Text(
			text = data.label.text,
			modifier =
				Modifier.padding(
					horizontal = SectionDimens.DividerDimens.iconGapSpacing,
					vertical = SectionDimens.DividerDimens.tinySpacing,
				).basicMarquee(),
			fontSize = 14.sp,
		)
	}
}

@Composable
fun QuickLinks(modifier: Modifier = Modifier.wrapContentSize(), data: Set<QuickLink>, onLaunch: suspend () -> Unit, onClick: (QuickLink) -> Unit) {
	// Keyed on Unit, so onLaunch runs once per entry into composition and is not restarted when
	// data or callbacks change.
	LaunchedEffect(Unit) { onLaunch() }
	Row(
		modifier = modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceEvenly,
		verticalAlignment = Alignment.CenterVertically,
	) {
		for (link in data) {
			// Hidden links are skipped, so the even spacing is shared only among visible ones.
			if (link.isVisible) {
				QuickLinkItem(link, onClick)
			}
		}
	}
}
