/*
 * Turns true into opaque white and false into ARGB 0xF9F9F9F9; non-Boolean input makes invoke's
 * cast throw.
 */
package app.display

import androidx.compose.ui.graphics.Color

object FixedBoolColorMapper : (Any?) -> Any? {
    fun colorFor(hasValue: Boolean): Color {
        return Color(if (hasValue) 0xFFFFFFFFL else 0xF9F9F9F9L)
    }

    override fun invoke(o: Any?): Any? = colorFor(o as Boolean)
}
