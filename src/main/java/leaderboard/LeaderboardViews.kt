/*
 * Draws a player's leaderboard standing with Compose: a progress header, the earned badges and the
 * badge that comes next, plus a wrapper that loads the data. LeaderboardCard builds on
 * LeaderboardProgress, which takes its bar value from progressFraction, so the card and the bar
 * follow one rule for how full the bar is. LeaderboardProgressView draws no LeaderboardDetail
 * itself; it wraps a caller's suspend loader and passes it, with a cached result, to
 * statelessSurface. No state is kept here, and each view recomposes from the value it is given.
 */
package leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import arrow.core.Either
import cache.CacheResult
import app.display.HorizontalSpacer
import theme.PointsTint
import app.display.VerticalSpacer
import app.display.percentOf
import data.responses.ErrMessage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import modules.common.features.gamification.models.LeaderboardDetail
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.points
import ui.dialogs.metaTextX
import ui.dialogs.showImage
import components.statelessSurface
import ui.dialogs.titleX

/**
 * Stacks the progress header, an Achievements list and an Up Next entry in one left-aligned
 * column; the headings and dividers are drawn even when badges is null or empty or nextBadge is
 * null, leaving those sections with no rows.
 */
@Composable
fun LeaderboardCard(
    modifier: Modifier = Modifier,
    leaderboard: LeaderboardDetail,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One size drives the icons, the progress header and the badge titles: 20.dp becomes 20.sp
        // for title text through iconSize.value.sp, so text height tracks the icon diameter.
        val iconSize = 20.dp
        // The header uses a 5.dp bar and the secondaryContainer track here, not the surfaceVariant
        // default of LeaderboardProgress.
        LeaderboardProgress(
            modifier = Modifier.fillMaxWidth(),
            leaderboard = leaderboard,
            strokeWidth = 5.dp,
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.secondaryContainer,
            fontSize = iconSize,
        )
        VerticalSpacer(2)
        titleX(title = "Achievements");
        VerticalSpacer()
        Divider()
        VerticalSpacer()
        // Badges keep list order; a badge with a null icon still gets a row, just without the
        // image, so its title sits further left by the icon width.
        leaderboard.badges.orEmpty().forEach { achievement ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                achievement.icon?.let {
                    showImage(
                        url = it,
                        modifier = Modifier.size(iconSize).clip(CircleShape),
                        contentScale = ContentScale.Fit,
                    )
                }
                HorizontalSpacer()
                Text(achievement.title, fontSize = iconSize.value.sp)
            }
            VerticalSpacer()
        }

        VerticalSpacer(2)
        titleX(title = "Up Next");
        VerticalSpacer()
        Divider()

        VerticalSpacer()
        // At most one Up Next row is drawn; when nextBadge is null the section ends at the divider
        // and spacer above.
        leaderboard.nextBadge?.let { upNext ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                upNext.icon?.let {
                    showImage(
                        url = it,
                        modifier = Modifier.size(iconSize).clip(CircleShape),
                        contentScale = ContentScale.Fit,
                    )
                }
                HorizontalSpacer()
                Text(upNext.title, fontSize = iconSize.value.sp)
            }
        }
    }
}

/**
 * Lays the current badge and the points over a linear bar, with an optional next-badge image at
 * the right end; fontSize sets the icon size in dp and, through percentOf(80), the label text
 * size.
 */
@Composable
fun LeaderboardProgress(
    modifier: Modifier = Modifier,
    leaderboard: LeaderboardDetail,
    strokeWidth: Dp,
    trackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    color: Color = MaterialTheme.colorScheme.primary,
    fontSize: Dp = 16.dp,
) {
    // Computed once per composition and read by the bar's lambda, so the bar shows exactly what
    // progressFraction returns, for example 1 whenever nextBadge is null.
    val progress = progressFraction(leaderboard)
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Weight 9 against the next-badge box's weight 1 splits the width left after the spacer 9
        // to 1, so 300dp of free width gives the bar 270dp and the image slot 30dp.
        Column(
            modifier = Modifier.fillMaxWidth().weight(9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Current badge, or "New" when none has been earned yet
                    leaderboard.currentBadge?.let { current ->
                        current.icon?.let {
                            showImage(
                                url = it,
                                modifier = Modifier.size(fontSize).clip(CircleShape),
                                contentScale = ContentScale.Fit,
                            )
                        }
                        metaTextX(
                            text = current.title,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = fontSize.value.percentOf(80).sp),
                        )
                    } ?: metaTextX(
                        text = "New",
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = fontSize.value.percentOf(80).sp),
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.points),
                        contentDescription = "Points",
                        modifier = Modifier.size(fontSize),
                        tint = PointsTint,
                    )
                    // Shows the raw points, which are also the numerator of the progress fraction
                    // when completedPercentage is absent.
                    metaTextX(
                        text = leaderboard.points.toString(),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = fontSize.value.percentOf(80).sp),
                    )
                }
            }
            // progressFraction already clamps to 0..1, so the indicator is never handed an
            // out-of-range value.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().height(strokeWidth),
                color = color,
                trackColor = trackColor,
            )
        }
        // The next-badge image, and the weight(1f) slot that holds it, exist only when nextBadge and its
        // image are both present. Without them the progress column takes the full row.
        leaderboard.nextBadge?.icon?.let { nextBadge ->
            HorizontalSpacer()
            Box(modifier = Modifier.weight(1f)) {
                showImage(
                    url = nextBadge,
                    modifier = Modifier.size(20.dp).align(Alignment.CenterEnd).clip(CircleShape),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Passes statelessSurface the cache state, the modifier, the header for its loading slot and two
 * lambdas from LeaderboardComposables for its content and error slots.
 */
@Composable
fun LeaderboardProgressView(
    modifier: Modifier = Modifier,
    onLaunchNewCoroutine: suspend () -> Unit,
    header: @Composable (() -> Unit) = LeaderboardComposables.headerLambda,
    remoteData: CacheResult<Either<ErrMessage, LeaderboardDetail>>
) {
    // Keyed on onLaunchNewCoroutine, so recompositions reuse the same suspend lambda and a new one
    // is built only when the caller passes a different callback.
    val load = remember(onLaunchNewCoroutine) {
        suspend {
            // coroutineScope suspends until the launched child finishes, so awaiting load waits
            // for onLaunchNewCoroutine to complete, an exception from it is rethrown to whoever
            // awaits load, and cancelling that caller cancels the child.
            coroutineScope<Unit> {
                launch {
                    onLaunchNewCoroutine()
                }
            }
        }
    }

    statelessSurface(
        onLoad = load,
        cacheState = remoteData,
        modifier = modifier,
        loading = header,
        content = LeaderboardComposables.errorLambda,
        error = LeaderboardComposables.badgeLambda
    )
}

// Progress toward the next badge, clamped to 0..1; full when there is no next badge.
fun progressFraction(leaderboard: LeaderboardDetail): Float = when {
    // With no next badge the bar is shown full, whatever completedPercentage, points or
    // availablePoints hold.
    leaderboard.nextBadge == null -> 1f
    // When completedPercentage is present it is used as a percentage and wins over points and
    // availablePoints; for example 45 gives 0.45, and 130 is clamped to 1.
    leaderboard.completedPercentage != null -> leaderboard.completedPercentage!!.toFloat() / 100f
    // Otherwise points over availablePoints give the fraction, for example 300 over 1200 gives
    // 0.25. The availablePoints > 0 check keeps a zero from dividing, and a negative value falls
    // through to 0.
    leaderboard.availablePoints > 0L -> leaderboard.points.toFloat() / leaderboard.availablePoints.toFloat()
    else -> 0f
}.coerceIn(0f, 1f)
