/*
 * Reveals a list of items one at a time in a scrolling column, pausing after each new item until
 * the pause is released, then shows extra content once every item is on screen. One launched
 * coroutine drives the sequence by writing to remembered states: the shown items, the newest
 * index, the countdown length and the pending deferred. The layout reads those states to redraw.
 * Each pause is a CompletableDeferred the coroutine awaits, and taps on a row, on the countdown
 * ring or on the play button complete it. The private get/set helpers at the end are one-line
 * wrappers over MutableState.value.
 */
package ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import animations.FadeTransitionSpecs
import animations.GenesisAnimation
import app.display.HorizontalSpacer
import app.display.VerticalSpacer
import kotlinx.coroutines.CompletableDeferred
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Callbacks fire in a fixed order for each paused item: onNext just before waiting and onBack
 * right after the wait ends. onSkip fires once after the last item is added, and only when items
 * is non-empty.
 */
@Composable
internal fun SequentialDisplayView(
    modifier: Modifier = Modifier.padding(horizontal = 32.dp),
    items: List<SequentialViewItem>,
    backgroundColor: Color,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    accentColor: Color = MaterialTheme.colorScheme.primary,
    onClose: () -> Unit,
    onNext: () -> Unit = { },
    onBack: () -> Unit = { },
    onToggle: () -> Unit = { },
    onSkip: () -> Unit = { },
    header: (@Composable () -> Unit)? = null,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // Grows by one item per loop step; the LazyColumn takes its row count from this list, so each
    // append composes one more row.
    val currentItems = remember { mutableStateOf(emptyList<SequentialViewItem>()) }
    val isVisible = remember { mutableStateOf(false) }
    // When true, each item waits for release; the play button flips it, so turning it off lets the
    // remaining items be appended back to back with only the scroll between them.
    val isSkipVisible = remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    // Starts at -1 so no row matches it, and no countdown is drawn, before the first item is
    // added.
    val visibleIndex = remember { mutableStateOf(-1) }
    // Zero means no countdown; a positive value both shows the ring under the newest row and is
    // passed to the ring as its length.
    val countdownDuration = remember { mutableStateOf(Duration.ZERO) }
    // Holds the deferred of the current wait, or null between waits, so click handlers outside the
    // coroutine can release it.
    val internalJob = remember { mutableStateOf<CompletableDeferred<Unit>?>(null) }

    // Keyed on Unit, the sequence runs once while the view stays composed; a new items argument
    // passed later does not restart it.
    LaunchedEffect(Unit) {
        items.forEach { item ->
            setItems(currentItems, getCurrentItems(currentItems) + item)
            setIndex(visibleIndex, (getItems(currentItems).size - 1))
            listState.animateScrollToItem(getIndex(visibleIndex))

            // Example: with three items and the play button never pressed, all three steps wait
            // here; after one press during the first wait, items two and three skip this block.
            if (isExpanded(isSkipVisible)) {
                val delay = item.delay
                // A fresh deferred is made per item, since a completed one would return from await
                // at once.
                val job = CompletableDeferred<Unit>()
                setJob(internalJob, job)
                // A zero delay still pauses, but the ring stays hidden, so only a tap on a row or
                // the play button releases it.
                setDuration(countdownDuration, delay)
                onNext()
                // Resumes once the countdown is completed or the user taps to continue
                job.await()
                onBack()
                // Clearing duration and job after the wait hides the ring and makes later taps
                // no-ops until the next item stores a new job.
                setDuration(countdownDuration, Duration.ZERO)
                setJob(internalJob, null)
            }
            // Holds only on the last step, because the list grows by one each step; for three
            // items the sizes run 1, 2, 3 and only 3 equals items.size.
            if (getItems(currentItems).size == items.size) {

                setExpanded(isVisible, true)
                onSkip()
                // The count includes the leading and trailing spacer items, so size - 1 is the
                // trailing spacer.
                val size = (listState.layoutInfo.totalItemsCount)
                if (size > 0) {
                    listState.animateScrollToItem(size - 1)
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        LazyColumn(
            modifier = modifier, state = listState, verticalArrangement = Arrangement.Top
        ) {
            item {
                VerticalSpacer(0)
            }

            // Row index i sits at lazy position i + 1 because of the leading spacer item.
            items(getItems(currentItems).size) { index ->
                GenesisAnimation(
                    enter = FadeTransitionSpecs(durationMillis = 2000).enter, exit = FadeTransitionSpecs(durationMillis = 500).exit
                ) {
                    // Tapping anywhere in any row releases the current wait, not only in the
                    // newest row.
                    Column(
                        modifier = Modifier.fillMaxWidth().clickable { cancelJobAction(internalJob) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        with(getItems(currentItems)[index]) {
                            view()
                        }

                        // Countdown for the 'Next' label
                        if (index == getIndex(visibleIndex) && getDuration(countdownDuration) > Duration.ZERO) {
                            VerticalSpacer(2)
                            CountdownRing(
                                size = 36.dp,
                                color = accentColor,
                                duration = getDuration(countdownDuration),
                                onClick = { cancelJobAction(internalJob) },
                            ) {
                                AnimatedCounter(360, 1.milliseconds, 5.seconds, true) { angle, _ ->
                                    Icon(
                                        Icons.Filled.Refresh,
                                        "Next",
                                        Modifier.rotate(90f).rotate(angle.toFloat()).scale(1.2f),
                                        accentColor
                                    )
                                }
                            }
                        }

                        VerticalSpacer(2)
                    }
                }
                VerticalSpacer(2)
            }

            // Added only after the loop sets isVisible during the final step.
            if (isExpanded(isVisible) && extraContent != null) {
                item { extraContent() }
            }

            item {
                VerticalSpacer(0)
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                // Flips the wait mode and also releases any wait in progress.
                IconButton(
                    onClick = { toggleAction(onToggle, isSkipVisible, internalJob) },
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.3f), contentColor = Color.White
                    )
                ) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                }
                HorizontalSpacer()
                header?.invoke()
            }

            IconButton(
                onClick = { invokeAction(onClose) },
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Black.copy(alpha = 0.3f), contentColor = Color.White
                )
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Completing the job before calling onToggle lets the coroutine resume, call onBack and continue.
 * With no wait pending, the null job makes that step a no-op.
 */
private fun toggleAction(onToggle: () -> Unit, isSkipVisible: MutableState<Boolean>, internalJob: MutableState<CompletableDeferred<Unit>?>) {
    setVisibleFlag(isSkipVisible, !isExpanded(isSkipVisible))
    val job = getJob(internalJob)
    job?.complete(Unit)
    onToggle()
}

/**
 * Completes rather than cancels the deferred, so await returns normally and the loop carries on; a
 * second completion of the same deferred has no effect.
 */
private fun cancelJob(internalJob: MutableState<CompletableDeferred<Unit>?>) {
    val job = getJob(internalJob)
    job?.complete(Unit)
}

private fun cancelJobAction(internalJob: MutableState<CompletableDeferred<Unit>?>) {
    cancelJob(internalJob)
}

private fun invokeAction(onClose: () -> Unit) {
    onClose()
}

private fun setItems(
    currentItems: MutableState<List<SequentialViewItem>>, list: List<SequentialViewItem>
) {
    setItemsValue(currentItems, list)
}

private fun getItems(currentItems: MutableState<List<SequentialViewItem>>):
        List<SequentialViewItem> = getCurrentItems(currentItems)

private fun setExpanded(isVisible: MutableState<Boolean>, b: Boolean) {
    setFlagValue(isVisible, b)
}

/**
 * Shared by both Boolean states, isVisible and isSkipVisible, despite its parameter name.
 */
private fun isExpanded(isVisible: MutableState<Boolean>): Boolean = getFlagValue(isVisible)

private fun setIndex(visibleIndex: MutableState<Int>, size: Int) {
    setIntValue(visibleIndex, size)
}

private fun getIndex(visibleIndex: MutableState<Int>): Int = getIntValue(visibleIndex)

private fun setDuration(countdownDuration: MutableState<Duration>, delay: Duration) {
    setDurationValue(countdownDuration, delay)
}

private fun getDuration(countdownDuration: MutableState<Duration>): Duration = getDurationValue(countdownDuration)

private fun setJob(internalJob: MutableState<CompletableDeferred<Unit>?>, job: CompletableDeferred<Unit>?) {
    setJobValue(internalJob, job)
}

private fun getJob(internalJob: MutableState<CompletableDeferred<Unit>?>): CompletableDeferred<Unit>? = getJobValue(internalJob)

/**
 * Reads the state, so a call made during composition subscribes that scope to list changes.
 */
private fun getCurrentItems(currentItems: MutableState<List<SequentialViewItem>>) = currentItems.value

private fun setItemsValue(currentItems: MutableState<List<SequentialViewItem>>, value: List<SequentialViewItem>) {
    currentItems.value = value
}

private fun setFlagValue(isVisible: MutableState<Boolean>, value: Boolean) {
    isVisible.value = value
}

private fun getFlagValue(isVisible: MutableState<Boolean>): Boolean = isVisible.value
private fun setVisibleFlag(isVisible: MutableState<Boolean>, value: Boolean) {
    isVisible.value = value
}
private fun getIntValue(visibleIndex: MutableState<Int>) = visibleIndex.value

private fun setIntValue(visibleIndex: MutableState<Int>, value: Int) {
    visibleIndex.value = value
}
private fun getDurationValue(countdownDuration: MutableState<Duration>): Duration = countdownDuration.value

private fun setDurationValue(countdownDuration: MutableState<Duration>, value: Duration) {
    countdownDuration.value = value
}

private fun getJobValue(internalJob: MutableState<CompletableDeferred<Unit>?>): CompletableDeferred<Unit>? {
    return internalJob.value
}

private fun setJobValue(internalJob: MutableState<CompletableDeferred<Unit>?>, value: CompletableDeferred<Unit>?) {
    internalJob.value = value
}
