package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the app's preferences. */
object PrefKeys {
    val KEY_THEME = stringPreferencesKey("theme")
    val KEY_DARK = booleanPreferencesKey("dark")
    val showNotificationPopup = booleanPreferencesKey("show_notification_popup")
    val listStyle = stringPreferencesKey("list_style")
    val pollSetting = booleanPreferencesKey("poll_setting")
    /** The stored StudyMode value: whether questionnaires open for learning or practice. */
    val studyMode = stringPreferencesKey("study_mode")

    /** The device's Firebase messaging token, and the id the app gives the device. */
    fun fcmToken() = stringPreferencesKey("fcm_token")
    fun tokenKey() = fcmToken()
    fun deviceIdKey() = stringPreferencesKey("device_id")
}
