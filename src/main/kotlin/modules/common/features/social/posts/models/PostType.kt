/*
 * Kinds of post, serialized by constant name with kotlinx.serialization.
 */
package modules.common.features.social.posts.models

import kotlinx.serialization.Serializable

@Serializable
enum class PostType { POLL, FEEDBACK, CISSP_TIPS }
