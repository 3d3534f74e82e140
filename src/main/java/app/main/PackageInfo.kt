/*
 * Reports the app's package name from a context set either in composition through render or
 * directly through attach. Before either is called it returns "Unknown".
 */
package app.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

class PackageInfo {

    private var context: Context? = null

    @Composable
    fun render() {

        context = LocalContext.current

    }

    fun attach(context: Context) {

        this.context = context

    }

    fun getAppPackage(): String {

        return context?.packageName ?: "Unknown"

    }

}
