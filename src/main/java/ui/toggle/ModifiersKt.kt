/*
 * Marks the modified element as a selectable group in its semantics.
 */
package ui.toggle

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

fun Modifier.withSemantics(): Modifier {
    return semantics(properties = SemanticsAction)
}
