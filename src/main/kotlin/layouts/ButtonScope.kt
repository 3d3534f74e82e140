package layouts

import androidx.compose.foundation.layout.RowScope

/** The scope of a button's content (a row, as material buttons lay it out). */
typealias ButtonScope = RowScope
