package errors

/** A definition was declared twice for the same key. */
class DuplicateDefinitionException(message: String) : Exception(message)
