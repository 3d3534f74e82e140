/*
 * Draws a card that switches between a collapsed view (text, optional extra content and a button)
 * and an expanded view that shows a QuestionnaireScroll for the given ChartModel. Whether it is
 * open lives in one remembered MutableState<Boolean>, read and written only through the two
 * private helpers. Tapping the collapsed card or its button opens it and calls onClick. Tapping
 * the open area closes it, and tapping the scroll title closes it and then calls onClick. onToggle
 * runs once when the card first enters composition.
 */
package ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animations.CuteAnimation
import app.auth.Authentication
import app.display.HorizontalSpacer
import app.display.SpacerDimens
import app.display.VerticalSpacer
import state.ChartModel
import fentatix.QuestionnaireScroll

/**
 * Reads and writes the open flag, so every toggle in the card goes through one place.
 */
private fun isToggled(state: MutableState<Boolean>) = state.value
private fun setToggled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The collapsed height comes from collapsedHeight, and the open height from height plus 50dp. With
 * the defaults the card is 250dp closed and 180 + 50 = 230dp open, so opening it makes it shorter
 * unless height is raised above 200dp.
 */
@Composable
fun ToggledCard(
    modifier: Modifier = Modifier,
    text: String,
    btnText: String,
    icon: Painter? = null,
    cardColors: CardColors,
    btnColors: ButtonColors,
    alignment: Alignment = Alignment.BottomStart,
    contentViewIcon: ImageVector,
    contentViewTitle: String,
    state: ChartModel,
    onToggle: () -> Unit = {},
    authentication: Authentication,
    collapsedHeight: Dp = 250.dp,
    height: Dp = 180.dp,
    onClick: () -> Unit,
    onItemClick: (Any?) -> Unit,
    content: (@Composable (Any?) -> Unit)? = null,
    proContent: (@Composable () -> Unit)? = null
) {

    // The same value sets the open card height and is passed as the height of QuestionnaireScroll.
    val maxHeight = height
    // The card starts closed. remember keeps the flag across recompositions but not when the
    // composable leaves composition.
    val toggledState = remember { mutableStateOf(false) }

    // The Unit key makes this run once per entry into composition, not on each later toggle.
    LaunchedEffect(Unit) {
        onToggle()
    }

    // The open card is 50dp taller than the given height
    val cardHeight = if (isToggled(toggledState)) maxHeight + 50.dp else collapsedHeight

    // The open card uses the default Material card colors, and only the closed card uses the
    // cardColors passed in.
    val colors = if (isToggled(toggledState)) CardDefaults.cardColors() else cardColors
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight)
            .padding(horizontal = SpacerDimens.spacingSmall, vertical = 0.dp),
        colors = colors,
    ) {
        if (isToggled(toggledState)) {
            // A click anywhere on the open column that no child handles closes the card without
            // calling onClick.
            Column(
                modifier = Modifier.fillMaxSize().clickable {
                    setToggled(toggledState, false)
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowUp,
                    contentDescription = "Collapse Icon",
                    modifier = Modifier.padding(top = 8.dp)
                )
                CuteAnimation {
                    // Writing the state here, during composition, makes Compose recompose into the
                    // closed branch. An empty model therefore never stays open.
                    if (state is ChartModel.Empty) {
                        // Nothing to show: fold the card back
                        setToggled(toggledState, false)
                    } else {
                        // onItemClick and content are passed through unchanged. Only the title
                        // click is wrapped, so it closes the card before calling onClick.
                        QuestionnaireScroll(
                            modifier = Modifier.padding(bottom = 8.dp),
                            icon = rememberVectorPainter(contentViewIcon),
                            title = contentViewTitle,
                            state = state,
                            authentication = authentication,
                            height = maxHeight,
                            onTitleClick = {
                                setToggled(toggledState, false)
                                onClick()
                            },
                            onClick = onItemClick,
                            content = content
                        )
                    }
                }
            }
        } else {
            CuteAnimation {
                // Opening happens before onClick runs, so onClick sees the card already open.
                Box(
                    modifier = Modifier.fillMaxSize().clickable {
                        setToggled(toggledState, true)
                        onClick()
                    }
                ) {
                    // The text column is pinned to the top start, while the button uses the
                    // alignment parameter (BottomStart by default) within the same Box.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .align(Alignment.TopStart)
                    ) {
                        Text(
                            text = text,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        VerticalSpacer()
                        // The extra content is drawn only when proContent is given. Otherwise only
                        // the spacer follows the text.
                        proContent?.let {
                            Box(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                it()
                            }
                        }
                    }

                    // Does the same as a tap on the card body: it opens the card, then calls
                    // onClick.
                    Button(
                        onClick = {
                            setToggled(toggledState, true)
                            onClick()
                        },
                        modifier = Modifier.align(alignment).padding(24.dp),
                        colors = btnColors
                    ) {
                        // When icon is null, the button shows only btnText with no leading spacer.
                        icon?.let {
                            Icon(
                                painter = it,
                                contentDescription = "pro icon",
                                modifier = Modifier.height(18.dp)
                            )
                            HorizontalSpacer()
                        }
                        Text(
                            text = btnText,
                            fontSize = 18.sp
                        )
                    }
                }
            }
        }
    }

}
