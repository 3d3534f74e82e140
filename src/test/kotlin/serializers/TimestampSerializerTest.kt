/*
 * Checks that PollOption's created_at decodes from ISO-8601 text with milliseconds and encodes
 * back to the same text. A null updated_at must stay null across the round trip.
 */
package serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import modules.common.features.social.qa.models.PollOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TimestampSerializerTest {
    @Test fun modelTimestampRoundTripsAsIso8601() {
        val json = """{"id":7,"title":"Yes","images":[],"created_at":"2024-05-01T10:15:30.250Z","updated_at":null}"""
        val option = Json.decodeFromString<PollOption>(json)
        assertEquals(Instant.parse("2024-05-01T10:15:30.250Z"), option.createdAt)
        assertNull(option.updatedAt)
        val encoded = Json.encodeToString(PollOption.serializer(), option)
        // Checked on the text, since equal Instants could still be written in another form.
        assert(encoded.contains("\"created_at\":\"2024-05-01T10:15:30.250Z\"")) { encoded }
        assertEquals(option, Json.decodeFromString<PollOption>(encoded))
    }
}
