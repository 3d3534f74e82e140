package mapping

import androidx.compose.ui.graphics.Color
import modules.common.features.social.qa.models.QuestionnaireBrief
import ui.dialogs.FlexCardData

/**
 * A questionnaire as a flex card: its title and description in [amenityColor] on [textColor],
 * [badge] in the card's round badge, and its first image when [hasImage].
 */
fun toFlexCardData(questionnaire: QuestionnaireBrief, amenityColor: Color, textColor: Color, badge: String?, hasImage: Boolean) =
    FlexCardData(
        questionnaire.id, questionnaire.title, questionnaire.description, null, badge,
        questionnaire.images.firstOrNull()?.takeIf { hasImage }, amenityColor, textColor, null,
    )
