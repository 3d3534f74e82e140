/*
 * Shows a badge with the user's leaderboard points, read from an UpdateEvent's data map, and keeps
 * a leaderboard socket subscription open while the view is composed. LeaderboardPointsView
 * registers a DisposableEffect that calls subscribeEffect. subscribeEffect subscribes with the
 * signed-in user's id and returns a disposer that cancels that job. The badge text comes from the
 * points, next_milestone and achievement_unlocked entries, and nothing is drawn when points is
 * missing.
 */
package leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import animations.glowBorder
import app.auth.Authentication
import app.display.Section
import app.display.debug
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import modules.common.features.social.qa.models.UpdateEvent
import results.Result
import ui.dialogs.TextViews
import viewmodels.LeaderboardSocketViewModel

@Composable
fun LeaderboardPointsView(
    modifier: Modifier = Modifier,
    leaderboardSocketVM: LeaderboardSocketViewModel,
    authentication: Authentication,
    event: UpdateEvent?,
    colors: ButtonColors
    ) {
    // Keyed on authentication: when that object changes, or the view leaves composition, the
    // previous job is cancelled, and a changed key starts a new subscription.
    DisposableEffect(authentication) { subscribeEffect(authentication, leaderboardSocketVM, this) }
    val points = event?.data?.get("points")
    val nextMilestone = event?.data?.get("next_milestone")
    val achievementUnlocked = event?.data?.get("achievement_unlocked")
    // A blank achievement string counts as no achievement.
    val hasAchievement = achievementUnlocked != null && !achievementUnlocked.isBlank()
    if (points != null) {
        var text = points
        // Example: points "120" with next_milestone "200" gives "120 / 200"; without a milestone
        // the text stays "120"; an unlocked achievement replaces the text entirely.
        text = if (hasAchievement)
            "New Achievement Unlocked!"
        else if (nextMilestone != null)
            "$text / $nextMilestone"
        else text
        val border = CircleShape
        // The glow gets a 3-second duration for plain points and null while an achievement is
        // shown, and it is keyed by the displayed text.
        val anim = if (!hasAchievement)
            3.seconds else null
        val glow = modifier.glowBorder(shape = border, duration = anim, key = text)
        // Badge colors are read from the button colors in their enabled state.
        Badge(modifier = glow, contentColor = colors.contentColor(true).value, containerColor = colors.backgroundColor(true).value) {
            val modifier = Modifier.padding(8.dp).clip(CircleShape)
            val color = Color.Red
            val themedTextStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            TextViews.LiveUpdateTextView(modifier = modifier,
                text = text,
                textColor = color,
                duration = 1000L,
                textStyle = themedTextStyle)
        }

    }
}

private fun subscribeEffect(authentication: Authentication, leaderboardSocketVM: LeaderboardSocketViewModel, scope: DisposableEffectScope): DisposableEffectResult {
    var j: Job? = null
    val result = authentication.oidcUser
    // Subscribes only when oidcUser is a Result.Success; otherwise j stays null and disposing only
    // logs.
    if (result is Result.Success) {
        val user = result.value
        val userId = user.id
        j = leaderboardSocketVM.subscribe(userId)
        debug(Section.Status.Open, "Subscribed to leaderboard")
    }
    return object : DisposableEffectResult {
        override fun dispose() = run{
            j?.cancel()
            debug(Section.Status.Open, "Unsubscribed from leaderboard")
        }
    }
}
