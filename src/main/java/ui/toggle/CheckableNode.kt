/*
 * A clickable Compose node that reports its checked state as a toggleable state and calls
 * onCheckedChange with the inverse on click. update keeps the state and callback current, and
 * refreshes semantics only when checked changes.
 */
package ui.toggle

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class CheckableNode(
    checked: Boolean,
    onChange: MutableInteractionSource,
    interaction: IndicationNodeFactory,
    enabled: Boolean,
    role: Role?,
    onCheckedChange: (Boolean) -> Unit
) : ClickableNode(
    onChange,
    interaction,
    enabled,
    null,
    role,
    { onCheckedChange(!checked) }
) {
    private var checked: Boolean = checked

    private var onCheckedChange: (Boolean) -> Unit = onCheckedChange

    // Reads the fields at click time, so after update a click inverts the latest checked value and
    // calls the latest callback.
    private val toggleAction: () -> Unit = {
        this.onCheckedChange(!this.checked)
    }

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        toggleableState = ToggleableState(this@CheckableNode.checked)
    }

    fun update(
        checked: Boolean,
        onChange: MutableInteractionSource,
        interaction: IndicationNodeFactory,
        enabled: Boolean,
        role: Role?,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // Skipping unchanged values avoids needless semantics invalidation. A change must
        // invalidate it so that accessibility sees the new state.
        if (this.checked != checked) {
            this.checked = checked
            invalidateSemantics()
        }
        this.onCheckedChange = onCheckedChange
        super.update(onChange, interaction, enabled, null, role, toggleAction)
    }
}
