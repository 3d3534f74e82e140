package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.prefs.PrefKeys
import arrow.core.getOrElse
import modules.common.features.preferences.PrefVM
import resources.Res

/** The bytes of a bundled file (e.g. "files/pop.mp3"), null until they are read. */
@Composable
fun rememberFileBytes(path: String): ByteArray? {
    // Keyed on path, so a new path resets to null before its bytes load.
    var bytes by remember(path) { mutableStateOf<ByteArray?>(null) }
    // A new path cancels the previous read before starting its own.
    LaunchedEffect(path) { bytes = Res.readBytes(path) }
    return bytes
}

/** Whether taps give haptic feedback; on unless turned off. */
fun PrefVM.isHapticsEnabled(): Boolean = get(PrefKeys.hapticsEnabled).getOrElse { true }
