/*
 * Lazily resolves the PrefsRepository from Koin when service is first read.
 */
package app.display

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PrefsRepository

class KoinLocator : KoinComponent {

    val service: PrefsRepository by inject()
}
