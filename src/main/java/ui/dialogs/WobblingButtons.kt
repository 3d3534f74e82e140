/*
 * Shows a pill-shaped button that rocks back and forth for a limited time after it first appears,
 * then rests level. A one-shot effect flips a remembered flag once durationMillis has passed. On
 * each recomposition, that flag decides whether the rotation comes from an infinite animation or
 * is fixed at zero.
 */
package ui.dialogs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay

@Composable
fun WobblingButton(
    text: String,
    colors: ButtonColors,
    onClick: () -> Unit,
    durationMillis: Long = 2000
) {
    var wobbling by remember { mutableStateOf(true) }

    // Stop wobbling once durationMillis has passed
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, the timer starts once per entry into composition,
        // and a later change to durationMillis does not restart it.
        delay(durationMillis)
        wobbling = false
    }
    val rotation = if (wobbling) {
        val infiniteTransition = rememberInfiniteTransition(label = "wobble")
        // The angle swings between -5 and 5 degrees, taking 300 ms each way, so the default 2000
        // ms covers about three full back-and-forth cycles.
        infiniteTransition.animateFloat(
            initialValue = -5f,
            targetValue = 5f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "rotation"
        ).value
    } else {
        // The change to 0 is immediate, so the button snaps level from whatever angle it held.
        0f
    }
    Button(
        onClick = onClick,
        modifier = Modifier.graphicsLayer(rotationZ = rotation),
        shape = RoundedCornerShape(50),
        colors = colors
    ) {
        Text(text)
    }
}
