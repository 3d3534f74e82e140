package app.account.datasource

import modules.common.features.account.models.AccountDeletionDetailResponse
import results.ApiResult

/** The signed-in user's account deletion: ask for it, read where it stands, confirm the account (recover it). */
interface AccountDeletionDataSource {
    suspend fun requestAccountDeletion(): ApiResult<AccountDeletionDetailResponse>
    suspend fun fetchAccountDeletionStatus(): ApiResult<AccountDeletionDetailResponse>
    /**
     * All three calls answer with the same detail type, so callers read the resulting state from
     * one shape.
     */
    suspend fun confirmAccountDeletion(): ApiResult<AccountDeletionDetailResponse>
}
