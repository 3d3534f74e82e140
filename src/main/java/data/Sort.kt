/*
 * Carries three serializable sorted, unsorted and empty flags, stored as the sort field of Page.
 */
package data

import kotlinx.serialization.Serializable

@Serializable
data class Sort(
    val sorted: Boolean,
    val unsorted: Boolean,
    val empty: Boolean,
)
