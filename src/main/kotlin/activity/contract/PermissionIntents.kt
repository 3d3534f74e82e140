/*
 * Wraps the given permission names in the system's request-permissions intent, using the action
 * and extra of AndroidX's RequestMultiplePermissions contract; callers can share one instance.
 */
package activity.contract

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

/** Builds the intent that asks the system for permissions. */
class PermissionIntents {
    fun create(permissions: Array<String>): Intent =
        Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)

    companion object {
        val instance = PermissionIntents()
    }
}
