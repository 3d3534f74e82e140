/*
 * A single shared semantics block that marks its receiver as a selectable group, used by
 * withSemantics.
 */
package ui.toggle

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

internal object SemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.selectableGroup()
    }
}
