/*
 * Runs a hold-then-drag sequence: await the first pointer change, wait for a hold on that pointer,
 * post a HoldEvent at its position, then try a drag. A completed drag consumes released changes
 * and calls style. A drag that does not complete, or a cancellation at any point, runs error
 * instead.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class MapCleanupTask(
    private val marker: StartupActionRunnable,
    private val style: DoneCallback,
    private val error: PreferenceActionTask,
    private val collector: SegmentProvider
) {
    suspend fun run(scope: PointerScope) {
        try {
            val first = PointerAwaits.awaitChange(scope, 2)
            // With no hold the task returns without running style or error.
            val holdChange = PointerUtils.awaitHold(scope, first.id)
                ?: return

            marker.post(HoldEvent(holdChange.position))

            val completed = PointerUtils.handleDragIfPossible(scope, holdChange.id, DragCallback(7, collector))

            if (completed) {
                // Consume the matching changes of the last pointer event.
                for (change in scope.node.currentEvent.changes) {
                    if (ChangeChecks.isReleased(change)) {
                        change.consume()
                    }
                }

                style.call()
            } else {
                error.run()
            }

        } catch (e: CancellationException) {
            error.run()
            // Rethrowing keeps the coroutine cancelled after error has run.
            throw e
        }
    }
}
