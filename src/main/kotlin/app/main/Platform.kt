package app.main

enum class Platform { ANDROID, IOS }

/** The emulator check as an object, the way callers use it. */
object EmulatorDetector {
    fun isEmulator(): Boolean = app.main.isEmulator()

    @get:JvmName("emulator")
    val isEmulator: Boolean get() = app.main.isEmulator()
}
