package settings

/** The home screen's name for the app's preference keys. */
typealias PreferenceKeys = app.prefs.PrefKeys
