/*
 * Draws one home card: a cropped banner, a title row with an optional badge, a subtitle and an
 * action button, then a row of questionnaire cards. The row appears only when the chart state is a
 * loaded Right holding a page. Any other state leaves only the upper part, with no spinner or
 * error shown here. The state is read by casting, not by matching on a typed result, so the page's
 * element type is taken on trust.
 */
package challenge

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.auth.Authentication
import arrow.core.Either
import data.Page
import modules.common.features.social.qa.models.QuestionnaireBrief
import state.ChartModel

/**
 * The home exam card: [painter] as its banner, [title], [subtitle] and a [label] button that runs
 * [onClick], then the questionnaires in [state] as [width] x [height] cards that go
 * to [onQuestionnaireClick]; [premiumBadge] marks the card when given.
 */
@Composable
fun ChallengeSection(
    subtitle: String,
    title: String,
    painter: Painter,
    cardColors: CardColors,
    buttonColors: ButtonColors,
    icon: ImageVector,
    label: String,
    state: ChartModel,
    authentication: Authentication,
    width: Dp,
    height: Dp,
    onClick: () -> Unit,
    onQuestionnaireClick: (QuestionnaireBrief) -> Unit,
    premiumBadge: (@Composable () -> Unit)?,
) {
    // The banner and the column stack inside the card's own column layout, so their order here is
    // their order on screen.
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), colors = cardColors) {
        // Crop fills the whole 120 dp band and cuts off whatever part of the picture does not fit,
        // rather than leaving empty bars.
        Image(painter, contentDescription = null, Modifier.fillMaxWidth().height(120.dp), contentScale = ContentScale.Crop)
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title)
                // With no badge given nothing is invoked, and the row holds only the title.
                premiumBadge?.invoke()
            }
            Text(subtitle)
            Button(onClick = onClick, colors = buttonColors) {
                Text(label)
                Icon(icon, contentDescription = null, Modifier.padding(start = 8.dp).size(18.dp))
            }
        }
        // A state that is not Loaded gives null here, and so does a Loaded whose result is null;
        // both skip the row below.
        val loaded = (state as? ChartModel.Loaded<*>)?.result
        // A Left, a failed load, is skipped the same way.
        if (loaded is Either.Right) {
            @Suppress("UNCHECKED_CAST")
            val questionnaires = (loaded.value as Page<QuestionnaireBrief>).content
            // The row composes only the cards in view, each sized to the width and height passed
            // in.
            LazyRow(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(questionnaires) { questionnaire ->
                    Card(Modifier.size(width, height).clickable { onQuestionnaireClick(questionnaire) }) {
                        // Each card shows only the questionnaire's title; a tap anywhere on the
                        // card reports that questionnaire.
                        Text(questionnaire.title, Modifier.padding(8.dp))
                    }
                }
            }
        }
    }
}
