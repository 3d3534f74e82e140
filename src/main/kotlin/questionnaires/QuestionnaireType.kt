package questionnaires

import kotlinx.serialization.Serializable

@Serializable
enum class QuestionnaireType { SYSTEM_GENERATED }
