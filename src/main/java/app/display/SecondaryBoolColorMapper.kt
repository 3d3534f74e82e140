/*
 * Turns true into white and false into black; non-Boolean input makes invoke's cast throw.
 */
package app.display

import androidx.compose.ui.graphics.Color

object SecondaryBoolColorMapper : (Any?) -> Any? {
    fun colorFor(hasValue: Boolean): Color {
        return if (hasValue) Color.White else Color.Black
    }

    override fun invoke(o: Any?): Any? = colorFor(o as Boolean)
}
