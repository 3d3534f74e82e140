package app.display

import E3.i_2
import E3.o_2
import app.main.EmulatorDetector

fun debug(tag: Section = Section.General, msg: String, throwable: Throwable? = null) {
    // Debug output is written only when running on an emulator.
    if (EmulatorDetector.isEmulator()) {
        val logger = i_2.c
        val name = tag::class.simpleName ?: ""
        // The entry is skipped when the logger's minimum level is above Debug.
        if (logger.a().a() <= o_2.Debug) logger.b(o_2.Debug, name, throwable, msg)
    }
}

fun error(tag: Section, msg: String, throwable: Throwable? = null) {
    // Errors here are logged only on an emulator; use errorMessage for every device.
    if (EmulatorDetector.isEmulator()) {
        val logger = i_2.c
        val name = tag::class.simpleName ?: ""
        if (logger.a().a() <= o_2.Error) logger.b(o_2.Error, name, throwable, msg)
    }
}

/**
 * Logs on every device, with no throwable attached.
 */
fun errorMessage(tag: Section, msg: String) {
    val logger = i_2.c
    val name = tag::class.simpleName ?: ""
    if (logger.a().a() <= o_2.Error) logger.b(o_2.Error, name, null, msg)
}

/**
 * Unlike debug and error, warnings are not limited to emulators.
 */
fun warn(tag: Section, msg: String, throwable: Throwable? = null) {
    val logger = i_2.c
    val name = tag::class.simpleName ?: ""
    if (logger.a().a() <= o_2.Warn) logger.b(o_2.Warn, name, throwable, msg)
}
