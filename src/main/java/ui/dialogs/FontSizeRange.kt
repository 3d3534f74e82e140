/*
 * Describes a font size range as a min, a max and a step, and checks them when it is built. Two
 * ranges are equal when all three values match, and the hash uses the same three fields.
 */
package ui.dialogs

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DEFAULT_STEP,
) {
    /**
     * A failed check throws IllegalArgumentException. For example, min = 12.sp with max = 12.sp
     * fails the first check.
     */
    init {
        require(min < max) { "min should be less than max, $this" }
        // Only the numeric value is tested, not the unit. So 0.5.sp passes, while 0.sp or any
        // negative step throws.
        require(step.value > 0f) { "step should be greater than 0, $this" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false

        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false

        return true
    }

    /**
     * This combines the same fields as equals, so equal ranges always hash alike.
     */
    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        /**
         * Used when step is omitted.
         */
        private val DEFAULT_STEP = 1.sp
    }
}
