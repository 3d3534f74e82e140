/*
 * Bundles a session id, timestamp and optional extra keys for an event.
 */
package app.analytics

data class EventMetadata(val sessionId: String, val timestamp: Long, val additionalCustomKeys: Map<String, Any> = emptyMap())
