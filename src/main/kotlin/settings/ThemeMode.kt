package settings

/** The theme setting: follow the system, or always light or dark. */
enum class ThemeMode { DEFAULT, LIGHT, DARK }
