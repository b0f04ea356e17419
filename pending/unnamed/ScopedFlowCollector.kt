/*
 * A value collector whose behaviour is chosen by operation, with each constructor slot cast to a
 * different type in each branch. Operation 0 cancels and joins the job launched for the previous
 * value before launching an undispatched one for the new value. Operation 1 binds or unbinds a
 * camera. Any other operation tallies press, hover and focus interactions and redraws an
 * indication node when its flags change.
 */
package unnamed

internal class ScopedFlowCollector(
    private val descriptor: Any?,
    private val handler: Any?,
    private val duration: Any?,
    private val animation: Any?,
    private val operation: Int
) : ValueCollector {

    override suspend fun emit(value: Any?) {
        when (operation) {
            0 -> {
                val holder = descriptor as PatternWrapper
                val previous = holder.element as ChildJob?
                if (previous != null) {
                    previous.cancel(CancelReason(0, "Child of the scoped flow was cancelled"))
                    // Joining waits until the cancelled job has finished, so it cannot overlap the
                    // job launched next.
                    previous.join()
                }
                // The new job is stored back in the holder so the next emitted value can cancel
                // it.
                holder.element = CompositionLocals.launch(
                    handler as TaskScope,
                    null,
                    StartMode.UNDISPATCHED,
                    CollectorJob(duration as ScopeHost, animation as ValueCollector, value, null),
                    1
                )
            }
            1 -> {
                val booleanValue = value as Boolean
                val collectorJob = duration as Gate
                val segment = descriptor as Resource
                // Binding needs both a true value and a ready segment; every other case unbinds.
                if (booleanValue && segment.isReady()) {
                    CameraFactory.bind(handler as Sink, segment, collectorJob.current(), animation as CameraTarget, collectorJob.config)
                } else {
                    CameraFactory.unbind(segment)
                }
            }
            else -> {
                val interaction = value as UiInteraction
                val focusCount = duration as IntBox
                val hoverCount = handler as IntBox
                val pressCount = descriptor as IntBox
                when (interaction) {
                    is PressBegan -> pressCount.element++
                    is PressReleased -> pressCount.element--
                    is PressCancelled -> pressCount.element--
                    is HoverEntered -> hoverCount.element++
                    is HoverExited -> hoverCount.element--
                    is FocusGained -> focusCount.element++
                    is FocusLost -> focusCount.element--
                }
                // Counters rather than booleans keep overlapping interactions correct: two
                // PressBegan and one PressReleased leave 1, so the node stays pressed.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = animation as IndicationNode
                // Drawing is invalidated only when at least one flag actually changed.
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                if (changed) DrawUtils.invalidateDraw(node)
            }
        }
    }
}
