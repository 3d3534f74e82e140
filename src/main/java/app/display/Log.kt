/*
 * Kermit logging helpers keyed by a Section, whose simple class name becomes the tag. debug and
 * error write only when EmulatorDetector reports an emulator, while errorMessage and warn skip
 * that check. Each compares config.minSeverity itself before calling processLog.
 */
package app.display

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import app.main.EmulatorDetector

fun debug(tag: Section = Section.General, msg: String, throwable: Throwable? = null) {
    if (EmulatorDetector.isEmulator()) {
        val logger = Logger
        // simpleName is null for anonymous classes, in which case the tag is empty.
        val name = tag::class.simpleName ?: ""
        if (logger.config.minSeverity <= Severity.Debug) logger.processLog(Severity.Debug, name, throwable, msg)
    }
}

fun error(tag: Section, msg: String, throwable: Throwable? = null) {
    if (EmulatorDetector.isEmulator()) {
        val logger = Logger
        val name = tag::class.simpleName ?: ""
        if (logger.config.minSeverity <= Severity.Error) logger.processLog(Severity.Error, name, throwable, msg)
    }
}

fun errorMessage(tag: Section, msg: String) {
    val logger = Logger
    val name = tag::class.simpleName ?: ""
    if (logger.config.minSeverity <= Severity.Error) logger.processLog(Severity.Error, name, null, msg)
}

fun warn(tag: Section, msg: String, throwable: Throwable? = null) {
    val logger = Logger
    val name = tag::class.simpleName ?: ""
    if (logger.config.minSeverity <= Severity.Warn) logger.processLog(Severity.Warn, name, throwable, msg)
}
