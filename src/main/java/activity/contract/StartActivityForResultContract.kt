/*
 * Passes a caller-built intent straight through as the launch intent, and wraps the returned
 * result code and data intent unchanged in an ActivityResult.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        return context.buildIntent(intent = input)
    }

    private fun Context.buildIntent(intent: Intent): Intent {
        return intent

    }

    companion object
}
