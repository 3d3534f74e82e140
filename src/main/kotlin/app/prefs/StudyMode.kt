package app.prefs

/** How questionnaires open: learning (guess first, then reveal) or practice (answer and track progress). */
enum class StudyMode(val value: String) {
    /**
     * value is the string stored under PrefKeys.studyMode; changing it strands saved choices.
     */
    LEARN("learn"),
    PRACTICE("practice");

    companion object {
        fun fromLearning(learning: Boolean) = if (learning) LEARN else PRACTICE
    }
}
