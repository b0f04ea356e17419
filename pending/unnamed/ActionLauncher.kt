/*
 * Collects the receiver's events into a TargetAction on the operation, with flag 0 when mode is 0
 * and 1 for any other mode.
 */
package unnamed

class ActionLauncher(private val receiver: InteractionStream, private val operation: TargetHolder, private val mode: Int) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> EventFlow.collect(receiver.events, TargetAction(operation, 0))
            else -> EventFlow.collect(receiver.events, TargetAction(operation, 1))
        }
    }
}
