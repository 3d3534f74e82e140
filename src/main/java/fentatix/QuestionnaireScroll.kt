/*
 * Shows a titled row of questionnaire cards that scrolls sideways, built from a Page of
 * QuestionnaireBrief that statefulSurface passes in. When that page is empty, it shows a centred
 * placeholder instead. Tapping the icon and title row goes to onTitleClick. Tapping a card runs
 * its handler inside authentication.runWhenAuthenticated, which logs an analytics event chosen by
 * completion status and then hands the brief to onClick. The first card uses the primary colour
 * scheme, and every other card uses the secondary container scheme.
 */
package fentatix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import app.display.SectionDimens.DividerDimens
import app.display.VerticalSpacer
import app.display.SpacerDimens
import app.display.Section.Status
import app.main.AnalyticsEvents
import app.main.ContentType
import app.main.DataItem
import modules.common.features.social.qa.models.QuestionnaireBrief
import questionnaire.ui.QuestionnaireCardContent
import strings.subtitle
import surface.SurfaceChartData
import ui.dialogs.CardStyle
import ui.dialogs.TextViews.WTitleText
import ui.dialogs.statefulSurface
import data.Page

/**
 * Passes state and header to statefulSurface with a retry callback that does nothing, and the
 * trailing lambda receives the loaded page. Both outer Columns apply modifier, and height sets the
 * height of every card.
 */
@Composable
fun QuestionnaireScroll(modifier: Modifier = Modifier,
                        icon: Painter,
                        title: String,
                        state: SurfaceChartData,
                        authentication: Authentication,
                        height: Dp = 180.dp,
                        onTitleClick: () -> Unit = {},
                        onClick: (QuestionnaireBrief) -> Unit,
                        header: @Composable () -> Unit = {},
                        content: (@Composable ColumnScope.() -> Unit)? = null) =
    statefulSurface<Page<QuestionnaireBrief>>(state, onRetry = {}, header) { questionnaires ->
        if (!questionnaires.empty) {
            // In the non-empty branch, this column fills the width so the LazyRow below can span
            // it.
            Column(
                modifier = modifier
                    .fillMaxWidth() .padding(horizontal = SpacerDimens.spacingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The whole row is clickable, and the title text is also given onTitleClick, so
                // both the row and the text lead to the same callback.
                Row(
                    modifier = Modifier.clickable{
                                             onTitleClick()
                },
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon tint and the title colour both use onSurface. The title also serves
                    // as the icon's content description.
                    val textColor = MaterialTheme.colorScheme.onSurface
                    Icon(
                        painter = icon,
                        contentDescription = title,
                        tint = textColor
                    )
                    WTitleText(title, titleColor = textColor, onClick = { onTitleClick() })
                }

                VerticalSpacer()
                LazyRow(
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = DividerDimens.tinySpacing),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Items are addressed by position: the count is content.size, and each slot
                    // reads content[index], so the row shows the page's entries in order.
                    items(questionnaires.content.size) { index ->
                        val questionnaireBrief = questionnaires.content[index]
                        val cardModifier = Modifier
                            .width(200.dp)
                            .height(height)
                        // Only index 0 gets primary and onPrimary. For example, with three briefs,
                        // card 0 is primary while cards 1 and 2 use secondaryContainer and
                        // onSecondaryContainer.
                        val cardColors = if (index == 0) {
                            CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            )
                        } else {
                            CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                            )
                        }

                        // Computed from the brief's name with the argument 1, then passed as the
                        // card's image parameter.
                        val subtitle = subtitle(questionnaireBrief.name, 1)
                        // Each card has a fixed width of 200.dp and the caller's height. The two
                        // positional false arguments fill parameters that are not named here.
                        QuestionnaireCardContent(
                            modifier = cardModifier,
                            questionnaire = questionnaireBrief,
                            maxLines = 2,
                            cardStyle = CardStyle.BackgroundImage,
                            expanded = true,
                            colors = cardColors,
                            false,
                            image = subtitle,
                            false
                        ) {
                            // The tap body is handed to runWhenAuthenticated, so the logging and
                            // onClick below run only when that call runs the lambda.
                            authentication.runWhenAuthenticated {
                                // Briefs that are not completed log a default event, and completed
                                // ones log the same DataItem with Status.Completed.
                                if (!questionnaireBrief.isCompleted) {
                                    AnalyticsEvents.logEventWithDefault(
                                        DataItem(
                                            questionnaireBrief.name,
                                            type = ContentType.Questionnaire
                                        )
                                    )
                                } else {
                                    AnalyticsEvents.logEventWithData(
                                        DataItem(
                                            questionnaireBrief.name,
                                            type = ContentType.Questionnaire
                                        ), status = Status.Completed
                                    )
                                }
                                // Called after logging, so the analytics event is recorded before
                                // the caller's handler runs.
                                onClick(questionnaireBrief)
                            }
                        }
                    }
                }

            }
        } else {
            // In the empty branch, the column fills the height and centres its child both
            // vertically and horizontally.
            Column(
                modifier = modifier.fillMaxHeight().padding(horizontal = SpacerDimens.spacingSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When the caller supplies a content slot, it replaces the default message
                // entirely.
                if (content != null) {
                    content()
                } else {
                    Text("No item yet!\nCarry on with a topic to get suggestions here.",
                        textAlign = TextAlign.Center)
                }
            }


        }
    }
