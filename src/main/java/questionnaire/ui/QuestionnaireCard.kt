/*
 * Builds one clickable questionnaire card. The QuestionnaireBrief is first turned into
 * FlexCardData, together with two theme colors and the image arguments, and that data goes to the
 * shared FlexCard renderer along with the style, colors, click handler, line limit and expanded
 * flag. The renderer gets two slots. The content slot shows a centered "Completed" badge only for
 * completed questionnaires. The itemContent slot shows the description only when showDescription
 * is true.
 */
package questionnaire.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Badge
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.display.SectionDimens
import mapping.toFlexCardData
import modules.common.features.social.qa.models.QuestionnaireBrief
import ui.dialogs.CardStyle
import ui.dialogs.FlexCardData
import ui.dialogs.TextViews.WMetaText
import ui.dialogs.FlexCard as renderFlexCard

/**
 * A key part of the Questionnaire UI, this card represents one of the questionnaires available for the user to complete
 * It is clickable to delve further into this questionnaire
 *
 * @param questionnaire The questionnaire to represent
 * * showDescription - default true - whether the description is shown
 *   (visual only - has no impact on logic)
 */
@Composable
fun QuestionnaireCardContent(
    modifier: Modifier = Modifier,
    questionnaire: QuestionnaireBrief,
    maxLines: Int = 3,
    cardStyle: CardStyle = CardStyle.ImageTop(null),
    expanded: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(),
    showDescription: Boolean = true,
    image: String?=null,
    hasImage : Boolean=false,
    onClick: (FlexCardData) -> Unit,
) {
    // The theme colors are read during composition, so the card data follows whatever
    // MaterialTheme is active around this card.
    val data = toFlexCardData(questionnaire,
        amenityColor = MaterialTheme.colorScheme.onPrimaryContainer,
        textColor = MaterialTheme.colorScheme.primaryContainer,
        image,
        hasImage
    )
    // renderFlexCard is FlexCard imported under another name. Some arguments here are named and
    // some are positional, so the positional ones must stay in the order of FlexCard's parameters.
    renderFlexCard(
        modifier = modifier,
        data,
        style = cardStyle,
        colors = colors,
        onClick,
        maxLines,
        expanded,
        content = {
        //card with the Badge
        if (questionnaire.isCompleted) {
            // The row spans the full card width and centers the badge both horizontally and
            // vertically.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically)

            {
                // The badge's inner content comes from one shared lambda, so every completed card
                // shows the same icon and label.
                Badge(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    contentColor = MaterialTheme.colorScheme.tertiary,
                    content =QuestionnaireViewSingletons.getBadgeContent()
                )
            }
            // The gutter space sits inside the isCompleted branch, so cards that are not completed
            // get neither the badge nor the gap.
            Spacer(modifier = Modifier.height(SectionDimens.gutterSize))
        }
    },
        itemContent = {
            if (showDescription) {
               // A null description is shown as empty text. Tapping the text passes the
               // FlexCardData that itemContent receives to the same onClick handler given to the
               // card.
               WMetaText(
                    text = questionnaire.description ?: "",
                   modifier = Modifier.clickable(onClick = { onClick(it) }),
                    color = MaterialTheme.colorScheme.tertiary
                )
            }
        }
    )
}
