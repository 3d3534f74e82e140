package app.display

import theme.PrimaryColor

/** Border of a chosen answer option. */
val selectedBorderColor = PrimaryColor
