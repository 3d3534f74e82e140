/*
 * Renders user feedback entries in Compose and lets a user file a new one. FeedbackPageView is the
 * entry point: it waits on a cached page result, shows FeedbackList when the page reports at least
 * one element, and otherwise shows the FeedbackUpsert form. FeedbackList shows either a scrolling
 * list of FeedbackView cards or, after a card is tapped, a FeedbackDetailsView of that entry with
 * a back button, keeping the selection in remembered local state. FeedbackView builds each card's
 * header, description and tag row, and categoryColor supplies the category tag color.
 */
package app.feedback.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import categories.FeedbackCategory
import ui.dialogs.showImage as AppImage
import ui.dialogs.loadingView as AppLoading
import components.statelessSurface
import components.AppText
import ui.dialogs.OutlinedTextFieldV2
import components.BodyText
import components.CaptionText
import components.ChipSelector
import components.LabelText
import app.feedback.view.TagsRow
import data.Page
import data.responses.ErrMessage
import app.display.VerticalSpacer
import app.display.Dimens
import app.display.Spacing
import app.display.formatDate
import app.display.parseHexColor
import validation.ValidatedText as FieldState
import validation.validator
import meta.rememberTitle
import modules.common.features.social.feedbacks.models.Feedback
import modules.common.features.social.feedbacks.models.FeedbackReq
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.text.style.TextAlign
import arrow.core.Either
import cache.toResult
import cache.CacheResult
import cache.FoundState
import cache.EmptyState as LoadingState
import results.Result
import cache.emptyCacheResult as loadingState

/**
 * Draws one feedback as a rounded, clickable card with a header holding the author handle and
 * date, then the description, then a wrapping row of tags for category, status and an optional
 * priority. The header layout depends on whether an image is present. With an image, the text sits
 * over the bottom of a 250 dp picture; without one, it is a plain column. The default colors read
 * the Material color scheme, so they follow the current theme.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackView(
    modifier: Modifier = Modifier,
    feedback: Feedback,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    onClick: () -> Unit = {
    }

) {
    // Clipping comes before background and clickable, so both the fill and the click ripple are
    // drawn inside the 16 dp rounded shape.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.containerColor)
            .clickable { onClick() }
    ) {
        // The 300 ms FastOutSlowIn tween animates the card's height whenever its content changes
        // size, for example when the description changes length.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .animateContentSize(tween(300, easing = FastOutSlowInEasing))
        ) {
            if (feedback.image != null) {
                Box(modifier = Modifier.fillMaxWidth().height(250.dp)) {
                    AppImage(
                        url = feedback.image,
                        contentDescription = "Feedback image",
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // Darkens the lower part of the image so the text stays readable
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                    )
                    // Aligned to the bottom-start of the image box, so the author and date land
                    // over the darkest end of the gradient.
                    Column(modifier = Modifier.align(Alignment.BottomStart).padding(vertical = 16.dp)) {
                        // createdBy is optional, and when it is null the handle line is skipped
                        // and only the date shows. For example, createdBy "user1" renders
                        // "@user1".
                        feedback.createdBy?.let { name ->
                            LabelText(
                                modifier = Modifier.shadow(2.dp, RoundedCornerShape(4.dp)),
                                text = "@$name",
                                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                                color = colors.contentColor
                            )
                        }
                        // " • Edited" is appended only when updatedAt is non-null, and the shown
                        // date always comes from createdAt, so an edit never changes the date
                        // itself. Here the text is dimmed to 80 percent of contentColor, while the
                        // no-image branch keeps CaptionText's own color.
                        CaptionText(
                            text = formatDate(feedback.createdAt) + (if (feedback.updatedAt == null) "" else " \u2022 Edited"),
                            color = colors.contentColor.copy(alpha = 0.8f)
                        )
                    }
                }
            } else {
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                    feedback.createdBy?.let { name ->
                        LabelText(
                            text = "@$name",
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                            color = colors.contentColor
                        )
                    }
                    CaptionText(
                        text = formatDate(feedback.createdAt) + (if (feedback.updatedAt == null) "" else " \u2022 Edited")
                    )
                }
            }
            // A null description shows a fixed placeholder instead of an empty line.
            BodyText(
                text = feedback.description ?: "No description provided",
                modifier = Modifier.animateContentSize(),
                color = colors.contentColor
            )
            VerticalSpacer(2)
            // FlowRow moves tags onto further lines when they don't fit the width, with 8 dp
            // between tags on a line.
            FlowRow(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The category tag takes its color from the local categoryColor table. The status
                // and priority tags instead parse a hex string carried on their own objects
                // through parseHexColor.
                TagsRow(
                    text = feedback.category.label,
                    textColor = categoryColor(feedback.category),
                    endIcon = feedback.category.icon
                )
                TagsRow(
                    text = feedback.status.label,
                    textColor = parseHexColor(feedback.status.color),
                    endIcon = Icons.Default.Info
                )
                // Priority is optional, so without it only the category and status tags show.
                if (feedback.priority != null) {
                    TagsRow(
                        text = feedback.priority.label,
                        textColor = parseHexColor(feedback.priority.color),
                        endIcon = Icons.Default.Warning
                    )
                }
            }
        }
    }
}

/**
 * Shows a feedback card and, when the feedback has at least one action, a headed list of those
 * actions, each with its creation date above its comment. A null or empty actions list leaves just
 * the card and a spacer. onClick is passed straight through to the card.
 */
@Composable
fun FeedbackDetailsView(
    modifier: Modifier = Modifier,
    feedback: Feedback,
    onClick: () -> Unit = {
    }

) {
    Column(modifier = modifier) {
        FeedbackView(feedback = feedback, onClick = onClick)
        VerticalSpacer()
        if (!feedback.actions.isNullOrEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(modifier = Modifier.height(Spacing.regular))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(Spacing.regular))
                AppText(text = "Actions", color = MaterialTheme.colorScheme.onSurface)
                Spacer(modifier = Modifier.height(Spacing.regular))
                HorizontalDivider()
                LazyColumn(contentPadding = PaddingValues(vertical = 16.dp)) {
                    // Items are read by index from actions, and the count comes from the same
                    // list, so every index stays in range.
                    items(feedback.actions.size) { index ->
                        val action = feedback.actions[index]
                        Column {
                            CaptionText(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                    .padding(vertical = Spacing.Text.small),
                                text = formatDate(action.createdAt),
                                align = TextAlign.Left
                            )
                            BodyText(
                                text = action.comment,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the feedbacks of a loaded page through statelessSurface, which hands the page to the
 * content lambda. When page.size is 1, that single entry's details show at once, with no list and
 * no back button. Otherwise a list of cards appears, and tapping one replaces the list with that
 * entry's details.
 */
@Composable
fun FeedbackList(
    modifier: Modifier = Modifier,
    feedbacks: CacheResult<Either<ErrMessage, Page<Feedback>>>,
    colors: CardColors
) {
    statelessSurface(cacheState = feedbacks) { page ->
        if (page.size.toInt() == 1) {
            // A single feedback is shown with its details right away
            FeedbackDetailsView(modifier = modifier, feedback = page.content[0], onClick = {})
        } else {
            // selectedFeedback reuses CacheResult as a selection holder: the loading state means
            // no card is chosen and the list shows, while FoundState holds the chosen feedback.
            // Because it is remembered, it survives recomposition but resets when this branch
            // leaves the composition.
            var selectedFeedback by remember { mutableStateOf<CacheResult<Feedback>>(loadingState()) }
            when (val current = selectedFeedback) {
                is LoadingState -> {
                    LazyColumn(modifier = modifier) {
                        // The item count comes from page.size while items are read from
                        // page.content, so content must hold at least page.size entries for every
                        // index to resolve.
                        items(page.size.toInt()) { index ->
                            val feedback = page.content[index]
                            FeedbackView(
                                feedback = feedback,
                                colors = colors,
                                onClick = { selectedFeedback = FoundState(feedback) }
                            )
                        }
                    }
                }

                is FoundState -> {
                    val feedback = current.value
                    Column(horizontalAlignment = Alignment.Start) {
                        // Both the back arrow and a tap on the details card reset the selection,
                        // which returns the view to the list.
                        IconButton(onClick = { selectedFeedback = loadingState() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                        FeedbackDetailsView(
                            modifier = Modifier.fillMaxWidth(),
                            feedback = feedback,
                            onClick = { selectedFeedback = loadingState() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chooses between the feedback list and a new-feedback form from a cached page result. While
 * loading, it shows a loading view. Once the page is found, it reads the page's total element
 * count and shows the list when that count is positive, otherwise the form. onCancel is handed to
 * the form, and onSubmit receives the form's result.
 */
@Composable
fun FeedbackPageView(
    id: Long,
    feedbacks: CacheResult<Either<ErrMessage, Page<Feedback>>>,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    colors: CardColors = CardDefaults.cardColors(
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = MaterialTheme.colorScheme.surfaceContainer
    ),
    onCancel: () -> Unit = {
    },
    onSubmit: (Long?, FeedbackReq) -> Unit = { _, _ -> }
) {
    when (feedbacks) {
        is LoadingState -> AppLoading(modifier = Modifier.wrapContentSize())
        is FoundState -> {
            val res = feedbacks.value
            // toResult turns the cached Either into a Result. A success is narrowed to the page's
            // totalElements, and a failure is kept as it is.
            val total = when (val result = feedbacks.toResult()) {
                is Result.Success -> Result.Success(result.value.totalElements)
                is Result.Failure -> result
            }
            // A failure counts as zero, so an error leads to the form rather than the list. For
            // example, totalElements 3 gives count 3 and the list, while a failure or
            // totalElements 0 gives 0 and the form.
            val count = when (total) {
                is Result.Success -> total.value
                is Result.Failure -> 0L
            }
            if (count > 0L) {
                FeedbackList(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().background(backgroundColor),
                    feedbacks = feedbacks,
                    colors = colors
                )
            } else {
                // After a submit, the form is replaced by a loading view. The flag is set only
                // here and is remembered, so the form does not return while this branch stays in
                // the composition.
                var isSubmitted by remember { mutableStateOf(false) }
                if (isSubmitted) {
                    AppLoading(modifier = Modifier.wrapContentSize())
                } else {
                    FeedbackUpsert(
                        id = id,
                        onCancel = onCancel
                    ) { feedbackId, feedback ->
                        onSubmit(feedbackId, feedback)
                        // The flag is set after onSubmit runs, so the caller receives the request
                        // before the form is swapped out.
                        isSubmitted = true
                    }
                }
            }
        }
    }
}

/**
 * A form for filing a new feedback about the item identified by id. The user first picks one
 * category from chips, and only then do the comment field and the Cancel and Submit buttons
 * appear. Submit stays disabled until the draft is marked valid. It sends null as the first
 * argument, together with a FeedbackReq built from the category, id, comment text and the
 * remembered title. isEnabled is only passed on to FeedbackCategory.items.
 */
@Composable
fun FeedbackUpsert(
    id: Long,
    isEnabled: Boolean = false,
    onCancel: () -> Unit = {
    },
    onSubmit: (Long?, FeedbackReq) -> Unit
) {
    // The draft starts empty and invalid, so Submit is disabled until the text field reports a
    // valid value.
    var draft by remember { mutableStateOf(FieldState("", false)) }
    var category by remember { mutableStateOf<FeedbackCategory?>(null) }
    val title = rememberTitle()
    LazyColumn(contentPadding = PaddingValues(vertical = 48.dp)) {
        item {
            // singleChoice limits the selection to one chip, and onSelect maps the chosen item
            // back to a category through fromItem.
            ChipSelector(
                modifier = Modifier.fillMaxWidth(),
                items = FeedbackCategory.items(isEnabled),
                singleChoice = true,
                onSelect = { category = FeedbackCategory.fromItem(it) }
            )
            // The comment field and the buttons stay hidden until a category is chosen.
            if (category != null) {
                Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {
                    // onTextChanged replaces the whole draft, so both its text and its validity
                    // come from the field. The validator requires at least 10 characters: "too
                    // short" has 9 and fails, while "ten chars!" has 10 and passes.
                    OutlinedTextFieldV2(
                        text = draft.value,
                        onTextChanged = { draft = it },
                        label = "Add a comment",
                        modifier = Modifier.fillMaxWidth(),
                        errorMapper = validator("At least 10 characters needed", check = { it.length >= 10 })
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(onClick = onCancel) {
                            Text("Cancel")
                        }
                        Spacer(modifier = Modifier.width(Dimens.spaceSmall))
                        // category is a delegated var, so Kotlin cannot smart cast it after the
                        // null check above. The OFFENSIVE fallback satisfies the non-null type,
                        // while the button itself is composed only while category is non-null.
                        Button(
                            onClick = {
                                onSubmit(
                                    null,
                                    FeedbackReq(
                                        category = category ?: FeedbackCategory.OFFENSIVE,
                                        id = id,
                                        description = draft.value,
                                        title = title
                                    )
                                )
                            },
                            enabled = draft.isValid
                        ) {
                            Text("Submit")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps each category to a fixed color constant for its tag. The when has no else branch, so it
 * compiles only while it covers every FeedbackCategory value, and adding a category requires
 * adding a color here.
 */
fun categoryColor(category: FeedbackCategory): Color = when (category) {
    FeedbackCategory.GENERIC -> Color(0xFFAAAAAA)
    FeedbackCategory.NUDITY_OR_SEXUAL_ACTIVITY -> Color(0xFFFF6B6B)
    FeedbackCategory.HARASSMENT_OR_BULLYING -> Color(0xFFFF8C00)
    FeedbackCategory.OFFENSIVE -> Color(0xFFFFD700)
    FeedbackCategory.FALSE_INFORMATION -> Color(0xFF1E90FF)
    FeedbackCategory.SPAM -> Color(0xFF32CD32)
    FeedbackCategory.VIOLENCE -> Color(0xFF8A2BE2)
    FeedbackCategory.HATE_SPEECH -> Color(0xFFDC143C)
}
