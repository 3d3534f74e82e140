package questionnaires

import kotlinx.serialization.Serializable

/** STANDARD: written for everyone; SYSTEM_GENERATED: an exam generated for one user. */
@Serializable
enum class QuestionnaireType { STANDARD, SYSTEM_GENERATED }
