/*
 * Orders ServerNotificationEvent objects by ascending id using compareValues.
 */
package ru.welbevio.app

import kotlin.comparisons.compareValues

private class ServerNotificationIdComparator : Comparator<ServerNotificationEvent> {
    override fun compare(o1: ServerNotificationEvent, o2: ServerNotificationEvent): Int = compareValues(o1.id, o2.id)
}
