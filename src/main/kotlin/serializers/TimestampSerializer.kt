package serializers

import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.KSerializer
import time.Timestamp

/** Reads and writes a [Timestamp] as an ISO-8601 string, e.g. "2024-05-01T10:15:30Z". */
object TimestampSerializer : KSerializer<Timestamp> by InstantIso8601Serializer
