// Backend stand-in: the shape of seed.json, the data the stand-in server starts with.
package stubs.server

import kotlinx.serialization.Serializable
import modules.common.features.auth.models.OidcUser

@Serializable
data class Seed(
    val labels: List<SeedLabel> = emptyList(),
    val users: List<OidcUser> = emptyList(),
    val notifications: List<SeedNotification> = emptyList(),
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
