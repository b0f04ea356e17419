package ru.welbevio.app

import java.time.OffsetDateTime

internal class NotificationEventsByDateDesc : Comparator<ServerNotificationEvent> {
    /**
     * Arguments are swapped, so later creation times sort first: newest first.
     */
    override fun compare(a: ServerNotificationEvent, b: ServerNotificationEvent): Int = compareValues(
        timeOf(b),
        timeOf(a)
    )

    // Creation time in epoch millis; falls back to the event id when the date can't be parsed.
    private fun timeOf(event: ServerNotificationEvent): Long = try {
        // Parsing keeps the offset, so times from different zones compare as instants.
        OffsetDateTime.parse(event.createdAt).toInstant().toEpochMilli()
    } catch (e: Exception) {
        event.id.toLong()
    }
}
