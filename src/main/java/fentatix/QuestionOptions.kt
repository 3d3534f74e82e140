/*
 * Shows a list of poll options as selectable cards and tells the caller which options are chosen.
 * OptionGroup keeps a remembered map from option id to a selected flag and clears it whenever
 * choiceGroupId changes. If any option lacks images, the options appear as a vertical text list;
 * otherwise they appear as a horizontal grid of picture cards. Each card is an OptionView whose
 * border shows its selection state. A click goes through toggleOption, which replaces the map and
 * passes the full set of selected options to onItemChosen.
 */
package fentatix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.display.ScrollHintDimens
import app.display.SpacerDimens
import app.display.avatarUrl
import app.display.PrimaryBoolColorMapper
import app.display.selectedBorderColor
import modules.common.features.social.qa.models.PollOption
import ui.dialogs.StyledText
import ui.dialogs.showImage

/**
 * Receives every option that is selected after a click, not only the clicked one; the set is empty
 * once the last selection is cleared.
 */
typealias ClickHandler = (Set<PollOption>) -> Unit

/**
 * isMultiSelect picks the click behaviour: null ignores clicks, true lets options toggle
 * independently, false keeps at most one selected. isEnabled is passed on as OptionView's isDark,
 * so it only chooses the unselected border colour.
 */
@Composable
fun OptionGroup(
    modifier: Modifier = Modifier,
    choices: List<PollOption>,
    isMultiSelect: Boolean? = null,
    choiceGroupId: Number,
    isEnabled: Boolean = false,
    onItemChosen: ClickHandler,
) {
    // Selection state: map of optionId -> selected
    val selections = remember { mutableStateOf(choices.associate { it.id to false }) }

    // Clear the selection whenever another choice group is shown
    LaunchedEffect(choiceGroupId) {
        // remember has no key, so the first map would outlive a new group; rebuilding it here
        // bases the flags on the current choices. The effect also runs on first composition, which
        // just sets the same all-false map again.
        selections.value = choices.associate { it.id to false }
    }

    // Grid row count and card aspect ratio, by number of choices
    val (rows, cardRatio) = when {
        // For example, 10 options give 3 rows with cards 1.4 times as wide as tall, 5 to 9 options
        // give 2 rows at 1.2, and up to 4 options give one row at 0.7 (taller than wide).
        choices.size > 9 -> Pair(3, 1.4f)
        choices.size > 4 -> Pair(2, 1.2f)
        else -> Pair(1, 0.7f)
    }

    // If any choice lacks images -> LazyColumn (text-first). Otherwise -> horizontal grid of picture cards.
    val showAsList = choices.any { it.images.isEmpty() }

    // rows and cardRatio are only read in the grid branch; the list branch ignores them.
    if (showAsList) {
        Box(modifier) {
            LazyColumn(modifier = modifier) {
                items(choices.size) { index ->
                    val option = choices[index]
                    Spacer(Modifier.height(SpacerDimens.itemSpacing))
                    Card(
                        modifier = Modifier.padding(6.dp),
                        shape = CardDefaults.shape,
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    ) {
                        // isTextOnly makes OptionView draw just the title, so the backgroundUrl
                        // given here is not shown in the list.
                        OptionView(
                            modifier = Modifier.wrapContentHeight().clickable {
                                // A null mode makes the list read-only: no state change and no
                                // callback.
                                if (isMultiSelect == null) return@clickable
                                toggleOption(onItemChosen, selections, choices, option, isMultiSelect)
                            },
                            backgroundUrl = option.images.firstOrNull().orEmpty(),
                            titleText = option.title,
                            selected = selections.value[option.id] ?: false,
                            isDark = isEnabled,
                            isTextOnly = true,
                        )
                    }
                }
            }
            // Scroll hints for longer lists
            if (choices.size > 3) {
                // The column fills the Box and pushes the two faint arrows to its top and bottom
                // edges; the 90-degree rotation turns back/forward into up/down hints for the
                // vertical list.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = ScrollHintDimens.horizontalPadding, vertical = 0.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        "Back",
                        Modifier.alpha(0.2f).rotate(90f),
                        MaterialTheme.colorScheme.primary
                    )
                    Icon(
                        Icons.Filled.ArrowForward,
                        "Forward",
                        Modifier.alpha(0.2f).rotate(90f),
                        MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    } else {
        Box(modifier) {
            // With a fixed row count, extra options add columns and the grid scrolls sideways.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(rows),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                items(choices.size) { index ->
                    val option = choices[index]
                    Card(
                        modifier = Modifier.padding(6.dp),
                        shape = CardDefaults.shape,
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    ) {
                        OptionView(
                            modifier = Modifier
                                .wrapContentHeight()
                                .aspectRatio(cardRatio)
                                .clickable {
                                    // Same rule as the list branch: with no selection mode, cards
                                    // cannot be toggled.
                                    if (isMultiSelect == null) return@clickable
                                    toggleOption(onItemChosen, selections, choices, option, isMultiSelect)
                                },
                            backgroundUrl = option.images.firstOrNull().orEmpty(),
                            titleText = option.title,
                            selected = selections.value[option.id] ?: false,
                            isDark = isEnabled,
                        )
                    }
                }
            }
            // Scroll hints on both sides of the grid
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = ScrollHintDimens.horizontalPadding, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the list branch, these left and right hints are drawn over the grid
                // whatever the number of options.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "Back",
                    Modifier.alpha(0.4f),
                    MaterialTheme.colorScheme.primary
                )
                Icon(
                    Icons.AutoMirrored.Filled.ArrowForward,
                    "Forward",
                    Modifier.alpha(0.4f),
                    MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * A selected card gets a 2 dp border in selectedBorderColor; any other card gets a 0.5 dp border
 * whose colour PrimaryBoolColorMapper picks from isDark.
 */
@Composable
fun OptionView(
    modifier: Modifier = Modifier,
    backgroundUrl: String,
    titleText: String,
    selected: Boolean = false,
    isDark: Boolean = isSystemInDarkTheme(),
    isTextOnly: Boolean = false,
) {
    val shape = CardDefaults.shape
    val border = if (selected) {
        BorderStroke(2.dp, selectedBorderColor)
    } else {
        BorderStroke(0.5.dp, PrimaryBoolColorMapper.colorFor(isDark))
    }

    // The border comes first in the chain, so the caller's modifier (click handling, aspect ratio)
    // applies inside the bordered surface.
    Surface(modifier = Modifier.border(border, shape).then(modifier)) {
        if (isTextOnly) {
            StyledText(
                Modifier.fillMaxWidth().wrapContentHeight().padding(SpacerDimens.spacingSmall),
                titleText,
                MaterialTheme.colorScheme.onSurface,
                MaterialTheme.typography.titleLarge,
                maxLines = 2
            )
        } else {
            // The picture takes 7 of every 10 parts of the height and the title row takes 3. The
            // title is kept to one marquee-scrolling line here, while text-only mode allows two
            // lines.
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without a usable picture, fall back to one generated from the title
                val imageUrl = if (backgroundUrl.trim().isBlank()) avatarUrl(titleText, 256) else backgroundUrl
                // Crop scaling fills the clipped area and trims any overflow instead of leaving
                // empty bands.
                showImage(
                    imageUrl,
                    titleText,
                    Modifier.clip(shape).weight(7f).fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                Row(
                    modifier = Modifier.weight(3f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    StyledText(
                        Modifier.wrapContentHeight().fillMaxWidth().padding(5.dp).basicMarquee(),
                        titleText,
                        MaterialTheme.colorScheme.onSurface,
                        MaterialTheme.typography.titleLarge,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * For example, with single choice, A selected and a click on B: all flags are cleared, then B is
 * set to the opposite of its old false, so the callback gets {B}. Clicking B again clears
 * everything and sets B to the opposite of true, so the callback gets an empty set. With
 * multi-select, the other flags are kept.
 */
private fun toggleOption(
    onItemChosen: ClickHandler,
    selections: MutableState<Map<Long, Boolean>>,
    choices: List<PollOption>,
    option: PollOption,
    isMultiSelect: Boolean
) {
    // The copy is assigned back as a new map; replacing the state value is what makes Compose
    // notice the change and redraw the borders.
    var currentSelectedMap = selections.value.toMutableMap()

    // Single choice: clear every selection before toggling
    if (!isMultiSelect) {
        // The toggled value below is read from the old state, not from this cleared copy; that is
        // why clicking the selected option in single mode turns it off.
        currentSelectedMap = currentSelectedMap.mapValues { false }.toMutableMap()
    }

    // Toggle selection state of clicked option
    currentSelectedMap[option.id] = !(selections.value[option.id] ?: false)

    // Update outer state
    selections.value = currentSelectedMap

    // Map the selected ids back to their options
    val newMap = selections.value
        .filterValues { it }
        .mapKeys { (id, _) -> choices.first { it.id == id } }

    // Each selected id is turned back into its option with choices.first, which throws if no
    // option in choices carries that id.
    onItemChosen(newMap.keys)
}
