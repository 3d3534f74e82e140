// Backend stand-in: the shape of seed.json, the data the stand-in server starts with.
package stubs.server

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import modules.common.features.auth.models.OidcUser
import modules.common.features.gamification.models.BadgeBrief
import modules.common.features.social.posts.models.PostType

@Serializable
data class Seed(
    val labels: List<SeedLabel> = emptyList(),
    val users: List<OidcUser> = emptyList(),
    val notifications: List<SeedNotification> = emptyList(),
    val questionnaires: List<SeedQuestionnaire> = emptyList(),
    val questions: List<SeedQuestion> = emptyList(),
    val posts: List<SeedPost> = emptyList(),
    val badges: List<BadgeBrief> = emptyList(),
)

/** A label; [parent] is the code of the label it sits under (none for a root). */
@Serializable
data class SeedLabel(
    val id: Long,
    val code: String,
    val name: String,
    val description: String = "",
    val color: String = "#3F51B5",
    val serial: Int,
    val parent: String? = null,
)

/** A questionnaire everyone may take; [label] is the code of the label it belongs to. */
@Serializable
data class SeedQuestionnaire(
    val id: Long,
    val label: String,
    val serial: Int,
    val title: String,
    val description: String = "",
    val instructions: String? = null,
    val durationMillis: Long? = null,
)

/**
 * A question of [questionnaire]: a quiz when it has [correct] options, else a poll. A user's own
 * question names its [author] (a user's id) and may be scheduled: active from [activeFrom].
 */
@Serializable
data class SeedQuestion(
    val id: Long,
    val questionnaire: Long,
    val title: String,
    val options: List<String>,
    val correct: List<String> = emptyList(),
    val multipleChoice: Boolean = false,
    val explanation: String? = null,
    val author: String? = null,
    val activeFrom: Instant? = null,
)

/** A post; [parent] is the id of the post it answers, [title] makes it an article, [label] is the code of the label it is under. */
@Serializable
data class SeedPost(
    val id: Long,
    val type: PostType,
    val content: String,
    val author: String,
    val parent: Long? = null,
    val title: String? = null,
    val label: String? = null,
)
