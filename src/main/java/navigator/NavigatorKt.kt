package navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A CompositionLocal exposing the [SaveableStateHolder] used when creating a [Navigator].
 *
 * It has no default value and must be provided before it is read.
 * e.g. `val stateHolder = LocalNavigatorStateHolder.current`
 */
public val LocalNavigatorStateHolder: ProvidableCompositionLocal<SaveableStateHolder> =
    staticCompositionLocalOf {
        // Reading this without a provider throws IllegalStateException; a static local recomposes
        // the whole provided subtree when its value changes.
        error("LocalNavigatorStateHolder not initialized")
    }

/**
 * Create a [Navigator] that is remembered across compositions.
 *
 * @param screens initial screens of the [Navigator].
 * @param key the key to be used for saving and restoring this instance of [Navigator].
 * @param disposeBehavior the dispose behavior of the [Navigator].
 * @param parent an optional parent [Navigator].
 */
@Composable
public fun rememberNavigator(
    screens: List<Screen>,
    key: String,
    disposeBehavior: DisposeBehavior,
    parent: Navigator?,
): Navigator {
    val compositionStateHolder = LocalNavigatorStateHolder.current
    val navigatorSaver = LocalNavigatorSaver.current

    // The saver is rebuilt only when one of these keys changes; screens and key are not keys, so a
    // new list alone keeps the earlier saver.
    val navigatorStateSaver = remember(navigatorSaver, compositionStateHolder, parent, disposeBehavior) {
        navigatorSaver.saver(
            screens, key, compositionStateHolder, disposeBehavior, parent
        )
    }

    // The lambda runs only when nothing is saved under key; otherwise the saver restores the
    // Navigator.
    return rememberSaveable(saver = navigatorStateSaver, key = key) {
        Navigator(
            screens, key, compositionStateHolder, disposeBehavior, parent
        )
    }
}
