/*
 * The only reaction a post can receive, serialized by its name.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.Serializable

@Serializable
enum class ReactionType { LOVE }
