package app.enums

/** The entries of an enum class as a list. */
interface EnumEntries<E : Enum<E>> : List<E>
