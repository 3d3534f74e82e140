package ui.dialogs

import app.auth.AuthManager

class ServiceLocatorSupplier(
    private val locator: Yc.a_2,
    private val qualifier: hd.a_2?,
    private val block: () -> Any?,
) : () -> Any? {
    // Resolves an AuthManager from the locator's root scope.
    override fun invoke(): Any? {
        // The qualifier and block are passed through unchanged to the locator lookup.
        return locator.a().d().b().c(AuthManager::class, qualifier, block)
    }
}
