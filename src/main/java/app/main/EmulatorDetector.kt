/*
 * Small platform helpers: a fixed platform tag, random UUID strings, and a flag telling whether
 * the app seems to run on an emulator.
 */
package app.main

import android.os.Build
import android.os.Debug
import java.util.UUID

fun getPlatform() = Platform.ANDROID

fun newRandomId(): String = UUID.randomUUID().toString()

/**
 * Computed once, when this file's top-level state is initialized, so a debugger attached later is
 * not seen by isEmulator.
 */
private val emulator = checkEmulator()

fun isEmulator() = emulator

/**
 * Checks Build fields against known emulator markers in order, and the first match returns true.
 */
private fun checkEmulator(): Boolean = when {

    Build.BRAND.startsWith("generic") && Build
        .DEVICE.startsWith("generic") -> true

    Build.FINGERPRINT.startsWith("generic") || Build
        .FINGERPRINT.startsWith("unknown") -> true

    Build.HARDWARE.contains("goldfish") || Build
        .HARDWARE.contains("ranchu") -> true

    Build.MODEL.contains("google_sdk") || Build
        .MODEL.contains("Emulator") || Build
        .MODEL.contains("Android SDK built for x86") -> true

    Build.MANUFACTURER.contains("Genymotion") -> true

    Build.PRODUCT.contains("sdk_google") || Build
        .PRODUCT.contains("google_sdk") || Build
        .PRODUCT.contains("sdk") || Build
        .PRODUCT.contains("sdk_x86") || Build
        .PRODUCT.contains("sdk_gphone64_arm64") || Build
        .PRODUCT.contains("vbox86p") || Build
        .PRODUCT.contains("emulator") || Build
        .PRODUCT.contains("simulator") -> true

    // An attached debugger also counts, so a debug session on a real device reports true.
    Debug.isDebuggerConnected() -> true

    else -> false

}
