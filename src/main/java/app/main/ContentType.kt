/*
 * Closed set of content kinds, each a singleton carrying a display label equal to its object name.
 */
package app.main

sealed class ContentType(val label: String) {

    data object Button : ContentType("Button")
    data object Screen : ContentType("Screen")
    data object Page : ContentType("Page")
    data object Label : ContentType("Label")
    data object Questionnaire : ContentType("Questionnaire")
    data object Pref : ContentType("Pref")
    data object Text : ContentType("Text")

}
