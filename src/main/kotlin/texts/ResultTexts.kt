package texts

/** The chat reply to a quiz answer, one of a few wordings. */
object ResultTexts {
    private val correct = listOf("Well done!", "That's right!", "Correct, nice work.")
    private val incorrect = listOf("Not quite.", "That's not it.", "Close, but not this time.")

    /**
     * Picks at random, so repeated answers can get the same reply twice.
     */
    fun correctReply(): String = correct.random()

    fun incorrectReply(): String = incorrect.random()
}
