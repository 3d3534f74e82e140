package factory

/** Makes the instances of one definition. */
interface Factory {
    /** The definition, as shown in error messages. */
    fun describe(): String
}
