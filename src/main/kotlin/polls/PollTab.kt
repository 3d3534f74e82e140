package polls

/** The profile's lists of the user's questions: their own, those they scheduled, those they answered. */
enum class PollTab { ALL, SCHEDULED, VOTED_POLLS }
