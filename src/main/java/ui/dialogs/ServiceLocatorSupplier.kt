/*
 * Supplies an AuthManager on each call by asking the wrapped Koin component's container,
 * forwarding the optional qualifier and parameter definition unchanged.
 */
package ui.dialogs

import app.auth.AuthManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceLocatorSupplier(
    private val locator: KoinComponent,
    private val qualifier: Qualifier?,
    private val block: ParametersDefinition?,
) : () -> Any? {
    // Resolves an AuthManager from the locator's root scope.
    override fun invoke(): Any? {
        return locator.getKoin().get(AuthManager::class, qualifier, block)
    }
}
