package time

import kotlinx.datetime.Instant

/** A point in time as the server sends it (an ISO-8601 instant). */
typealias Timestamp = Instant
