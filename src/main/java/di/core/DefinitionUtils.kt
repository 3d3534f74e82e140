/*
 * Gathers every module reachable through getDependencies into one set. It walks depth-first with
 * an explicit stack and skips modules already loaded, so shared or cyclic dependencies are visited
 * once.
 */
package di.core

import errors.DuplicateDefinitionException
import factory.Factory

internal fun collectModules(modules: List<Definition>): Set<Definition> {
    val loaded = mutableSetOf<Definition>()
    // Reversed so that the first module is taken off the stack first
    val toLoad = ArrayDeque(modules.asReversed())

    while (toLoad.isNotEmpty()) {
        val current = toLoad.removeLast()
        if (loaded.add(current)) {
            for (dep in current.getDependencies())
                if (!loaded.contains(dep)) toLoad.add(dep)
        }
    }
    return loaded
}

internal fun throwAlreadyDefined(factory: Factory, mapping: String) {
    throw DuplicateDefinitionException("Already existing definition for ${factory.describe()} at $mapping")
}
