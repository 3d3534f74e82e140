/*
 * Draws the add button's icon, picking one image while the reminder flag reads false and another
 * while it reads true, both labelled "Add".
 */
package app.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AddIconContent(
    private val expanded: MutableState<Boolean>
) {

    @Composable
    fun drawIcon() {
        Icon(
            imageVector = if (!HomeContent.readReminderFlag(expanded)) {
                Z.b_2.a(V.c_2.b_2.a)
            } else {
                X.g_2.a(V.b_2.a)
            },
            contentDescription = "Add"
        )
    }
}
