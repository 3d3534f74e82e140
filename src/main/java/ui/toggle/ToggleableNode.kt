/*
 * A clickable Compose node that reports its checked value as the selected semantics property,
 * while clicks run the supplied onClick unchanged. update swaps in new settings and refreshes
 * semantics only when checked changes.
 */
package ui.toggle

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

class ToggleableNode(
    checked: Boolean,
    onChange: MutableInteractionSource,
    interaction: IndicationNodeFactory,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit
) : ClickableNode(
    onChange,
    interaction,
    enabled,
    null,
    role,
    onClick
) {
    /**
     * Readable from outside, but inside this class only update sets it, so semantics invalidation
     * goes with every change.
     */
    var checked = checked
        private set

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        selected = this@ToggleableNode.checked
    }

    fun update(
        checked: Boolean,
        onChange: MutableInteractionSource,
        interaction: IndicationNodeFactory,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit
    ) {
        // Invalidating makes applyAdditionalSemantics run again, so selected reflects the new
        // value.
        if (this.checked != checked) {
            this.checked = checked
            invalidateSemantics()
        }
        super.update(onChange, interaction, enabled, null, role, onClick)
    }
}
