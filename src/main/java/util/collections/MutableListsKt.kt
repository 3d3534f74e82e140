package util.collections

/** Reverses the order of the elements in this list in-place. */
public fun <T> MutableList<T>.reverse(): Unit =
    java.util.Collections.reverse(this)
