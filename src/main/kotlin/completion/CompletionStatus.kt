package completion

import kotlinx.serialization.Serializable

/** Where the user stands on one question: not answered, answered, or (a quiz) answered rightly or wrongly. */
@Serializable
enum class CompletionStatus {
    /**
     * Values are serialized by name, so renaming an entry breaks stored or sent values.
     */
    NOT_COMPLETED, COMPLETED, CORRECT, INCORRECT;

    companion object {
        /** The status of a quiz answer from whether it was correct. */
        fun fromValue(correct: Boolean): CompletionStatus = if (correct) CORRECT else INCORRECT
    }
}
