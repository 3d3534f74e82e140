package app.home.models

/** What a dashboard shortcut opens. */
enum class QuickLinkType { TIPS, EXAMS, FEEDBACK }
