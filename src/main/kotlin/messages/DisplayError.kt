package messages

import data.responses.ErrMessage
import validation.ValidationError

/** A rejected field value as an error message to show. */
fun toDisplayError(error: ValidationError) = ErrMessage(0, error.description)
