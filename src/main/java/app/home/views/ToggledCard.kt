/*
 * Renders a full-width card that switches between two layouts driven by one remembered toggled
 * flag. Collapsed, it shows a title, optional caller content and a button, and tapping the card or
 * the button sets the flag and calls onClick. Expanded, the card takes the theme's primary color
 * and shows a collapse icon above a QuestionnaireScroll built from state, and tapping the area
 * collapses it again. Height and colors are recomputed from the flag on every recomposition.
 */
package app.home.views

import E.Arrangement

import G0.Painter

import F0.ImageVector

import app.auth.Authentication

import animations.CuteAnimation

import c0.ButtonColors
import c0.Button
import c0.Card
import c0.CardColors
import c0.CardDefaults
import c0.Icon
import c0.MaterialTheme
import c0.Text

import state.ChartModel

import fentatix.QuestionnaireScroll

import app.display.HorizontalSpacer

import s1.Dp

import t0.Alignment

import V.Drawables

import Z.collapseIcon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ToggledCard(
    text: String,
    btnText: String,
    proIcon: ImageVector? = null,
    cardColors: CardColors,
    btnColors: ButtonColors,
    contentAlignment: Alignment = Alignment.BottomCenter,
    contentViewIcon: Painter,
    contentViewTitle: String,
    state: ChartModel,
    onStart: suspend () -> Unit = {},
    authentication: Authentication,
    collapsedHeight: Dp = 250.dp, // Initial height of the card
    expandedHeight: Dp = 180.dp, // Height when questionnaire is shown
    onClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    cardContent: (@Composable (Int) -> Unit)? = null,
    composableContent: (@Composable () -> Unit)? = null
) {
    // Keyed on Unit, so onStart runs once when the card enters composition and is not restarted by
    // recompositions; it runs again only if the card leaves composition and comes back.
    LaunchedEffect(Unit) { onStart() }

    // Held per card instance by remember, so it resets to collapsed whenever the card leaves
    // composition.
    var toggled by remember { mutableStateOf(false) }
    val cardHeight =
        if (!toggled) {
            collapsedHeight
        } else {
            // Expanded height adds 50dp to expandedHeight, so the defaults give 180 + 50 = 230dp,
            // which is less than the 250dp collapsed height.
            expandedHeight + 50.dp
        }

    // This local shadows the cardColors parameter, so the caller's colors apply only while the
    // card is collapsed.
    val cardColors =
        if (!toggled) {
            cardColors
        } else {
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary,
            )
        }
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(cardHeight), // Dynamically adjust height
        colors = cardColors,
    ) {
        if (toggled) {
            // A click anywhere in the expanded area collapses the card without calling onClick.
            // The questionnaire's own onClick below instead collapses the card and then forwards
            // to onClick.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clickable { toggled = false }, // Allow collapsing on click
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Collapse icon
                Icon(
                    painter = Drawables.Collapse.collapseIcon,
                    contentDescription = "Collapse Icon",
                    modifier = Modifier.padding(top = 8.dp),
                )
                // With an Empty chart the flag is reset here, so the next recomposition draws the
                // collapsed layout instead of the questionnaire.
                if (state is ChartModel.Empty) {
                    toggled = false
                } else {
                    CuteAnimation {
                        QuestionnaireScroll(
                            modifier = Modifier.padding(bottom = 8.dp),
                            painter = contentViewIcon,
                            text = contentViewTitle,
                            chart = state,
                            authentication = authentication,
                            height = expandedHeight,
                            onClick = {
                                toggled = false
                                onClick()
                            },
                            onItemClick = onItemClick,
                            QuestionnaireStyle.Default,
                            cardContent = cardContent,
                        )
                    }
                }
            }
        } else {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clickable {
                            // This card-wide click and the button below both expand the card and
                            // notify onClick, so either tap behaves the same.
                            toggled = true
                            onClick()
                        },
                contentAlignment = Alignment.TopStart,
            ) {
                // The text column is pinned to the top of the box, while the button is placed by
                // contentAlignment, which is bottom-center by default.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 16.dp).align(Alignment.TopStart),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    CuteAnimation {
                        // Caller content is wrapped in a padded box only when it is provided;
                        // otherwise CuteAnimation receives a block that draws nothing.
                        composableContent?.let {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                it.invoke()
                            }
                        }
                    }
                }
                Button(
                    onClick = {
                        toggled = true
                        onClick()
                    },
                    modifier = Modifier.align(contentAlignment).padding(24.dp),
                    colors = btnColors,
                ) {
                    // The icon and its spacer appear only when proIcon is given, with the icon
                    // held at 18dp tall; without it the button shows the label alone.
                    proIcon?.let {
                        c0.Icon(
                            imageVector = proIcon,
                            "pro icon",
                            Modifier.height(18.dp),
                        )
                        HorizontalSpacer()
                    }
                    Text(text = btnText, fontSize = 18.sp)
                }
            }
        }
    }
}
