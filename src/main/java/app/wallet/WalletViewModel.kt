/*
 * Keeps two private MutableStateFlow values, each seeded by a factory call, and publishes each
 * only as a read-only StateFlow, so outside code can observe them but not set them.
 */
package app.wallet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import r3.i_2
import util.collections.Z_2
import services.WalletService
import w3.a_2

class WalletViewModel(
    private val walletService: WalletService
) : a_2 {

    private val ioScope = MutableStateFlow(i_2.a())
    val ioState = ioScope.asStateFlow()

    private val mainScope = MutableStateFlow(Z_2.d())
    val mainState = mainScope.asStateFlow()
}
