/*
 * Wraps an enum's entries array in an EnumEntriesList, returned as EnumEntries.
 */
package app.enums

public object EnumEntriesFactory {
    @JvmStatic
    public fun <E : Enum<E>> of(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
}
