/*
 * Loads the native graphics path library once, when the companion object is first initialized.
 */
package app.graphics.path

internal actual abstract class NativeLoader {
    actual companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
