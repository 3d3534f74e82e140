/*
 * Renders the account deletion control from a cached deletion-detail result, choosing a Delete
 * button or a Recover button with a notice by deletion status. A remembered Boolean state controls
 * whether the confirmation dialog is open: Delete buttons set it true, and Cancel or an outside
 * tap sets it false. Confirming sets it false and then calls onClick(false). Recover calls
 * onClick(true) directly, without a dialog, and nothing is drawn while the result is loading.
 */
package settings.components

import account.AccountDeletionStatus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import arrow.core.Either
import data.responses.ErrMessage
import modules.common.features.account.models.AccountDeletionDetailResponse
import cache.CacheResult
import components.statelessSurface

@Composable
fun DeleteAccountButton(
    data: CacheResult<Either<ErrMessage, AccountDeletionDetailResponse>>,
    onClick: (Boolean) -> Unit
) {
    // remember keeps the flag across recompositions, but it resets to false when this composable
    // leaves composition, so an open dialog does not reappear later.
    val confirmDeleteAccount = remember { mutableStateOf(false) }

    // Reading the state's value here subscribes this composable to it, so flipping the flag
    // recomposes and shows or hides the dialog.
    if (confirmDeleteAccount.isConfirming()) {
        AccountDeleteConfirmationDialog(
            {
                confirmDeleteAccount.hideConfirm()
            }, {
                confirmDeleteAccount.confirmDelete(onClick)
            })
    }

    statelessSurface(
        cacheState = data,
        loading = DeleteButtonSingletons.emptyContentLambda,
        error = { error: ErrMessage ->
            TextButton(
                onClick = {
                    confirmDeleteAccount.updateConfirming(true)
                },
            ) {
                DeleteButtonSingletons.deleteAccountTextLambda(this)
            }
        }) { request ->
        when (request.status) {
            // Any status where deletion is underway or finished offers recovery instead of
            // deletion, and that request needs no confirmation.
            AccountDeletionStatus.PENDING, AccountDeletionStatus.PROCESSING, AccountDeletionStatus.DELETED -> {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextButton(onClick = { onClick(true) }) {
                        DeleteButtonSingletons.recoverAccountTextLambda(this)
                    }
                    Text(
                        text = "Your account has been scheduled for deletion and will be " + "deleted automatically within 7 days of your request.\n" + "You can recover your account by clicking Recover Account button.",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // These statuses leave the account active, so only the Delete path is offered.
            AccountDeletionStatus.RECOVERED, AccountDeletionStatus.NOT_DELETED -> {
                TextButton(
                    onClick = {
                        confirmDeleteAccount.updateConfirming(true)
                    },
                ) {
                    DeleteButtonSingletons.deleteAccountStateTextLambda(this)
                }
            }
        }
    }
}

private fun MutableState<Boolean>.isConfirming() = value

private fun MutableState<Boolean>.setConfirming(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.hideConfirm() = setConfirming(false)

/**
 * Closes the dialog before invoking the callback, so onClick(false) is only reached after the user
 * confirms deletion.
 */
private fun MutableState<Boolean>.confirmDelete(onClick: (Boolean) -> Unit) {
    setConfirming(false)
    onClick(false)
}

private fun MutableState<Boolean>.updateConfirming(value: Boolean) {
    setConfirming(value)
}
