/*
 * Classifies a gesture after awaiting the pointer for up to timeout. It returns Drag when a change
 * came back and the receiver's offset is specified; otherwise the current event decides between Up
 * and Cancel. awaitDrag separately waits out a fixed uptime gap.
 */
package unnamed

internal class DragGestureDetector(private val timeout: Long, private val receiver: CoroutineJob) {
    suspend operator fun invoke(scope: PointerScope): GestureKind {
        val timedOutChange = PointerUtils.awaitTimeout(scope, timeout, SegmentAction(14, receiver))
        // An unspecified offset is packed as two NaN floats.
        if (timedOutChange != null && (receiver.element and 0x7fffffff7fffffffL) != 9205357640488583168L
            ) return GestureKind.Drag
        val currentEvent = ListUtils.firstItem(scope.node.currentEvent.changes) as PointerChange
        return if (ChangeChecks.isLifted(currentEvent)) {
            currentEvent.consume()
            GestureKind.Up
        } else {
            GestureKind.Cancel
        }
    }

    suspend fun awaitDrag(
        scope: PointerScope,
        change: PointerChange
    ): PointerChange {
        val initialUptime = change.uptime
        // Changes earlier than 40 uptime units after the given one are skipped; starting from
        // 1000, the first change at 1040 or later is returned.
        val minUptime = initialUptime + 40L
        var event: PointerChange
        do {
            event = PointerAwaits.awaitChange(scope, 3)
        } while (event.uptime < minUptime)
        return event
    }
}
