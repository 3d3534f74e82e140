package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * Created on first call and reused afterwards; it posts to the main thread.
 */
private val handlerLazy = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

internal fun getMainHandler(): Handler {
    return handlerLazy.value
}

/**
 * Creates a [Size] representing the intrinsic size of the [Drawable].
 */
public fun Drawable.getSize(): Size = computeIntrinsicSize()

internal fun Drawable.computeIntrinsicSize(): Size {
    // A missing dimension is reported as -1, so either negative gives Unspecified, while 0x0 gives
    // Size(0, 0).
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        // If the drawable has no intrinsic size, return an unspecified size.
        Size.Unspecified
    }
}
