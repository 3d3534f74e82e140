package platform

/** Whether this platform offers the exams; the Android app does (entitlement is checked when one opens). */
fun isExamFeatureEnabled(): Boolean = true
