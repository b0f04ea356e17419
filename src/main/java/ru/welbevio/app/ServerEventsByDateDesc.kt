package ru.welbevio.app

import java.time.OffsetDateTime

private class ServerEventsByDateDesc : Comparator<ServerNotificationEvent> {
    /**
     * b is compared before a, so the newest events come first.
     */
    override fun compare(a: ServerNotificationEvent, b: ServerNotificationEvent): Int = compareValues(
        timeOf(b),
        timeOf(a)
    )

    // Creation time in epoch millis; falls back to the event id when the date can't be parsed.
    private fun timeOf(event: ServerNotificationEvent): Long = try {
        // The offset is kept, so events in different zones compare as instants.
        OffsetDateTime.parse(event.createdAt).toInstant().toEpochMilli()
    } catch (e: Exception) {
        event.id.toLong()
    }
}
