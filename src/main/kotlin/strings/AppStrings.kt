package strings

/** A fixed text of the app. */
data class AppString(val text: String)

/** The app's fixed texts that views use as content descriptions. */
object AppStrings {
    /**
     * Screen readers read this aloud for the option icon, so it stays a plain phrase.
     */
    val optionIcon = AppString("Option icon")
}

/** The initials of the first [words] words of [text], e.g. ("Threat Modeling", 1) gives "T". */
fun subtitle(text: String, words: Int): String =
    text.split(' ').filter { it.isNotBlank() }.take(words).joinToString("") { it.first().uppercase() }
