// Analytics stand-in: where a tracked event was recorded (nothing is sent anywhere).
package app.display

sealed interface AnalyticsTarget {
    sealed interface Navigation : AnalyticsTarget {
        data object From : Navigation
        data object To : Navigation
    }
}
