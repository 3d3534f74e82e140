package modules.common.features.account

import app.account.datasource.AccountDeletionDataSource
import arrow.core.Either
import arrow.core.none
import arrow.core.some
import cache.CacheResult
import cafe.adriel.voyager.core.model.ScreenModel
import data.responses.ErrMessage
import errors.userFriendly
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import modules.common.features.account.models.AccountDeletionDetailResponse
import results.Result
import viewmodel.viewModelScope

/**
 * The signed-in user's account deletion request, as the server last answered it: empty until the
 * first answer, then the request or the error (no request yet answers an error).
 */
class AccountVM(private val accounts: AccountDeletionDataSource) : ScreenModel {
    /**
     * none() until the server's first answer arrives.
     */
    private val status = MutableStateFlow<CacheResult<Either<ErrMessage, AccountDeletionDetailResponse>>>(none())
    val accountStatus = status.asStateFlow()

    fun collectData() = update { accounts.fetchAccountDeletionStatus() }

    fun requestDeletion() = update { accounts.requestAccountDeletion() }

    fun recoverAccount() = update { accounts.confirmAccountDeletion() }

    /**
     * Each call launches its own coroutine; when calls overlap, whichever finishes last sets the
     * status.
     */
    private fun update(call: suspend () -> Result<AccountDeletionDetailResponse>) = viewModelScope.launch {
        // A failed result becomes Left with the message a screen shows, rather than being thrown.
        status.value = call().userFriendly().some()
    }
}
