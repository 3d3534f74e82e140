package questionnaire.ui

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modules.common.features.social.qa.models.QuestionnaireBrief
import ui.dialogs.CardStyle

/**
 * A questionnaire's card in a list: [QuestionnaireCardContent] with its image, [subtitle] in the
 * card's badge, and a tap handing back the questionnaire.
 */
@Composable
fun QuestionnaireCard(
    modifier: Modifier = Modifier,
    item: QuestionnaireBrief,
    maxLines: Int = 3,
    style: CardStyle = CardStyle.ImageTop(null),
    expanded: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(),
    subtitle: String? = null,
    onClick: (QuestionnaireBrief) -> Unit,
) = QuestionnaireCardContent(modifier, item, maxLines, style, expanded, colors, image = subtitle, hasImage = true) { onClick(item) }
