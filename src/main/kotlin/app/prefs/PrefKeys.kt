package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the app's preferences. */
object PrefKeys {
    /**
     * The strings are the stored names; renaming one loses what users saved under it.
     */
    val KEY_THEME = stringPreferencesKey("theme")
    val KEY_DARK = booleanPreferencesKey("dark")
    val showNotificationPopup = booleanPreferencesKey("show_notification_popup")
    val listStyle = stringPreferencesKey("list_style")
    val pollSetting = booleanPreferencesKey("poll_setting")
    /** The stored StudyMode value: whether questionnaires open for learning or practice. */
    val studyMode = stringPreferencesKey("study_mode")
    val assessmentStyle = stringPreferencesKey("assessment_style")
    val showAnsweredQuestions = booleanPreferencesKey("show_answered_questions")
    val inAppSounds = booleanPreferencesKey("in_app_sounds")

    // The settings screen's names of the keys above: the theme, the dynamic colours the theme
    // takes with it (KEY_DARK), and the home screen's list style.
    val theme get() = KEY_THEME
    /**
     * dynamicColors and highContrast are both KEY_DARK, so writing either changes the other and
     * the dark setting.
     */
    val dynamicColors get() = KEY_DARK
    /**
     * homeLayout and viewStyle both read and write the same list_style entry.
     */
    val homeLayout get() = listStyle
    // The learning screen's names of the theme and of KEY_DARK.
    val themeMode get() = KEY_THEME
    val highContrast get() = KEY_DARK
    val viewStyle get() = listStyle
    // The assessment views' name of the in-app sounds setting.
    val soundEnabled get() = inAppSounds
    /** The learning screen's own mute toggle; taps with haptics. */
    val voiceEnabled = booleanPreferencesKey("voice_enabled")
    val hapticsEnabled = booleanPreferencesKey("haptics_enabled")
    /** How many times a questionnaire was completed, for the store review prompt. */
    val reviewVisits = intPreferencesKey("review_visits")

    /** The device's Firebase messaging token, and the id the app gives the device. */
    fun fcmToken() = stringPreferencesKey("fcm_token")
    /**
     * Builds a new key on each call; it reads the same entry as fcmToken because the name is the
     * same.
     */
    fun tokenKey() = fcmToken()
    fun deviceIdKey() = stringPreferencesKey("device_id")
}
