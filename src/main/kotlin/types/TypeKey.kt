package types

import kotlin.reflect.KClass

/** A class used as a key. */
typealias TypeKey = KClass<*>
