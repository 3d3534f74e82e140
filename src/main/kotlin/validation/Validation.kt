package validation

import arrow.core.Either
import arrow.core.left
import arrow.core.right

/** Why a text was rejected, as the field shows it. */
data class ValidationError(val description: String)

/** Checks a text field's value: Right(text) when it is accepted. */
fun interface TextValidator {
    fun apply(text: String): Either<ValidationError, String>
}

/** A field's value and whether its validator accepted it. */
data class ValidatedText(val value: String, val isValid: Boolean)

/**
 * check defaults to isValid, so either name sets the predicate; with neither, every text passes.
 */
fun validator(errorMessage: String, isValid: (String) -> Boolean = { true }, check: (String) -> Boolean = isValid) =
    TextValidator { text -> if (check(text)) text.right() else ValidationError(errorMessage).left() }

/**
 * The predicate goes in as isValid, so check uses it too.
 */
fun validateDefault(errorMessage: String, validator: (String) -> Boolean) = validator(errorMessage, validator)
