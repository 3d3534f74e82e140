/*
 * Serializable request base whose id stays null unless set.
 */
package modules.common.base

import kotlinx.serialization.Serializable

@Serializable
open class BaseReq(
    var id: Long? = null
)
