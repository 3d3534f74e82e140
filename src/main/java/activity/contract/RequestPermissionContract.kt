/*
 * Wraps a single runtime permission request as an activity-result contract that takes a permission
 * name and yields a grant flag. The launcher first calls getSynchronousResult, which answers true
 * at once if the permission is already held. Otherwise it launches the intent from createIntent
 * and later reads the outcome in parseResult.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

class RequestPermissionContract : ActivityResultContract<String, Boolean>() {
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A missing intent or any result code other than RESULT_OK, such as a cancelled dialog,
        // counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true
    }

    override fun createIntent(context: Context, input: String): Intent {
        return context.buildIntent(input)
    }

    private fun Context.buildIntent(permission: String): Intent {
        return PermissionIntents.instance.create(permissions = arrayOf(permission))
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        val result = context.checkPermission(permission = input)

        return when {
            // Returning null for a permission that is not held makes the launcher go on to show
            // the request.
            result -> SynchronousResult(result)
            else -> null
        }
    }

    private fun Context.checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}
