/*
 * Turns true into dark gray and false into light gray; non-Boolean input makes invoke's cast
 * throw.
 */
package app.display

import androidx.compose.ui.graphics.Color

object PrimaryBoolColorMapper : (Any?) -> Any? {
    fun colorFor(hasValue: Boolean): Color {
        return if (hasValue) Color.DarkGray else Color.LightGray
    }

    override fun invoke(o: Any?): Any? = colorFor(o as Boolean)
}
