package steps

/** How one step of a progress row went. */
enum class StepStatus { COMPLETED, CORRECT, INCORRECT, NOT_COMPLETED }
