/*
 * Shows the results of a finished questionnaire. QuestionnaireCompletedView passes a cached
 * QuestionnaireResult to statelessSurface. Once the result is there, it lays out a grid whose
 * first cell is QuestionnaireDetails, followed by one cell per question result.
 * QuestionnaireDetails shows the title, optional post text, count tags and a
 * correct/wrong/unanswered pie chart. Visible results render as QuestionView, and hidden ones as
 * ResultHiddenView, which opens QuestionnaireScreen for questionId when tapped. A close button
 * floats over the bottom of the screen only when onClose is given.
 */
package app.draleto

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cache.CacheResult
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import chartdata.PieEntry
import ui.dialogs.TextViews.AutoResizeText
import components.ExpandableText
import ui.dialogs.FontSizeRange
import ui.dialogs.PiChart as PieChart
import components.ResultLabel
import ui.dialogs.Tag
import ui.dialogs.Tags as TagView
import arrow.core.right
import components.statelessSurface
import modules.common.features.social.qa.models.QuestionResult
import modules.common.features.social.qa.models.QuestionnaireResult
import questions.QuestionView
import app.display.Dimens
import questionnaires.QuestionnaireType

/**
 * The navigator parameter defaults to LocalNavigator.currentOrThrow, so a caller that passes no
 * navigator must be composed under a Voyager Navigator.
 */
@Composable
fun QuestionnaireCompletedView(
    modifier: Modifier = Modifier,
    questionId: Long,
    assessmentStyle: String,
    resultData: CacheResult<QuestionnaireResult>,
    navigator: Navigator = LocalNavigator.currentOrThrow,
    onLoadMore: () -> Unit,
    onClose: (() -> Unit)? = null
) {
    // The caller's modifier is chained after fillMaxSize, so anything it adds applies on top of
    // the full-size box.
    Box(modifier = Modifier.fillMaxSize().then(modifier)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .scrollable(rememberScrollState(), Orientation.Vertical),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each loaded value is wrapped in Arrow's Either.Right to fit statelessSurface's
            // cacheState. The content lambda then receives the QuestionnaireResult itself, which
            // is what QuestionnaireDetails and the grid items read.
            statelessSurface(
                cacheState = resultData.map { it.right() },
                modifier = Modifier.fillMaxWidth()
            ) { qsResult ->
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(250.dp),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = 100.dp)
                ) {
                    // The results are copied into a list so that grid items can reach them by
                    // index. Adaptive(250.dp) fits as many columns of at least 250dp as the width
                    // allows, so a 600dp width gives two columns. The 100dp bottom padding leaves
                    // room under the last cells for the close button that can float there.
                    val results = qsResult.questionResults.toList()
                    // The details header is a plain item with no span, so it takes one grid cell
                    // like any result.
                    item {
                        QuestionnaireDetails(qsResult)
                    }
                    items(results.size) { index ->
                        Box(modifier = Modifier.padding(2.dp)) {
                            val result = results[index]
                            // Each result picks its own view from its isResultVisible flag, so
                            // visible and hidden cells can be mixed in one grid.
                            if (result.isResultVisible) {
                                QuestionView(
                                    Modifier.padding(horizontal = 3.dp, vertical = 10.dp),
                                    result,
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)
                                    )
                                )
                            } else {
                                // Tapping a hidden result opens the questionnaire screen
                                ResultHiddenView(
                                    modifier = Modifier.clickable {
                                        // The screen is pushed with this view's questionId as
                                        // labelId, not with any id taken from the tapped result.
                                        navigator.push(QuestionnaireScreen(labelId = questionId))
                                    },
                                    r = result
                                )
                            }
                        }
                    }
                }
            }
        }
        // The close row is drawn only when onClose is non-null. It is aligned to BottomCenter of
        // the outer Box, so it sits on top of the grid rather than after it.
        onClose?.let { onClose ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .background(Color.Transparent)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 100dp horizontal padding on both sides narrows the full-width button, so a
                // 400dp-wide screen gives a 200dp button.
                Button(
                    onClick = onClose,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 100.dp),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    Text(text = "Close")
                }
            }
        }
    }
}

/**
 * Builds the header cell from one result: a heading, the post text if there is any, four count
 * tags and a pie chart of outcomes.
 */
@Composable
fun QuestionnaireDetails(qs: QuestionnaireResult) {
    Column {
    // System-generated questionnaires get a fixed heading instead of their own title.
    val text =
        if (qs.questionnaire.type == QuestionnaireType.SYSTEM_GENERATED) "Aggregated results for this questionnaire" else qs.questionnaire.title
    // The heading's font size is kept between the theme's titleMedium and headlineMedium sizes.
    AutoResizeText(
        text,
        FontSizeRange(
            MaterialTheme.typography.titleMedium.fontSize,
            MaterialTheme.typography.headlineMedium.fontSize
        ),
        Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
        MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Center
    )
    // The post body is shown only when it has non-blank content, and it reuses the heading text as
    // its first argument.
    if (qs.questionnaire.post.content.isNotBlank()) {
        ExpandableText(
            text,
            qs.questionnaire.post.content,
            Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
            MaterialTheme.colorScheme.onSurface,
            MaterialTheme.colorScheme.surfaceVariant,
            MaterialTheme.colorScheme.secondary,
            maxLines = 2
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The tags use ids 1 to 4. Each count is recomputed over all question results on every
        // composition, and the trailing lambda is left empty.
        TagView(
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.primary,
            tags = listOf(
                Tag(
                    1L,
                    null,
                    value = qs.questionResults.size.toString(),
                    label = "Total",
                    description = "Total"
                ),
                Tag(
                    2L,
                    null,
                    value = qs.questionResults.count { it.hasSelfVotes() }.toString(),
                    label = "Total Answered",
                    description = "Total Answered"
                ),
                Tag(
                    3L,
                    null,
                    value = qs.questionResults.count { it.question.isQuiz }.toString(),
                    label = "Total Quiz",
                    description = "Total Quiz"
                ),
                Tag(
                    4L,
                    null,
                    value = qs.questionResults.count { it.isCorrect }.toString(),
                    label = "Correct Answers",
                    description = "Correct Answers"
                )
            )
        ) { }
    }
    // The slices come from the isCorrect and isWrong flags. Unanswered is whatever is left, so
    // with 10 results, 6 correct and 3 wrong, the third slice is 1.
    val totalCorrect = qs.questionResults.count { it.isCorrect }
    val totalWrong = qs.questionResults.count { it.isWrong }
    // This leftover is not based on hasSelfVotes, so a result the user voted on but that is
    // neither correct nor wrong still counts as Unanswered here while also counting in the Total
    // Answered tag.
    val totalUnanswered = qs.questionResults.size - (totalCorrect + totalWrong)
    // The chart is fixed at 300dp tall and takes the full cell width.
    PieChart(
        Modifier
            .fillMaxWidth()
            .height(300.dp),
        listOf(
            PieEntry(
                value = totalCorrect.toDouble(),
                color = Color(0xFF00E676),
                label = "Correct"
            ),
            PieEntry(value = totalWrong.toDouble(), color = Color(0xFFB00020), label = "Wrong"),
            PieEntry(
                value = totalUnanswered.toDouble(),
                color = MaterialTheme.colorScheme.outline,
                label = "Unanswered"
            )
        )
    )
    }
}

/**
 * Shows a result whose answers are hidden: a "Hidden" card above a label with the question's title
 * and description.
 */
@Composable
fun ResultHiddenView(modifier: Modifier = Modifier, r: QuestionResult) {
    // The card and the row below are stacked in a column, and both take
    // the caller's modifier, so the click handler sits on each of them.
    Column {
    Card(modifier = modifier) {
        Text(text = "Hidden")
    }
    Row(
        modifier = Modifier.padding(Dimens.defaultPadding).then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is drawn in the primary color when the user has votes of their own on this
        // question, and in the error color when they do not.
        val color = if (r.hasSelfVotes()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.error
        }
        ResultLabel(r.question.title, r.question.description, color)
    }
    }
}
