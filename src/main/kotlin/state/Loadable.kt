package state

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/** A value that is there once loaded (an answer's verdict, the current question): arrow's Option. */
typealias Loadable<T> = Option<T>
typealias Loaded<T> = Some<T>
typealias NotLoaded = None

/**
 * A present value. A nullable T can be loaded as null.
 */
fun <T> loaded(value: T): Loadable<T> = Some(value)

fun <T> notLoaded(): Loadable<T> = None
