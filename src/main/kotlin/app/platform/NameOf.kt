package app.platform

import kotlin.reflect.KClass

/** The class's qualified name, or null for a local or anonymous class. */
fun KClass<*>.nameOf(): String? = qualifiedName
