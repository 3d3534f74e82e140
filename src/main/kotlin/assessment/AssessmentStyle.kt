package assessment

/** How questions are answered: as a chat or on cards (the stored preference is [value]). */
enum class AssessmentStyle(val value: String) {
    /**
     * Changing a value breaks matching an already stored preference.
     */
    CHAT_STYLE("CHAT"),
    CARD_STYLE("CARD"),
}
