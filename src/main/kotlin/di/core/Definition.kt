package di.core

/** A module of definitions and the modules it includes. */
interface Definition {
    /**
     * The modules this one includes; an empty list means it includes none.
     */
    fun getDependencies(): List<Definition>
}
