/*
 * Runs one of two pointer gestures, chosen by kind. Kind 0 counts presses that land close together
 * and sends each event to either the update handler or the single or multi callbacks of a
 * ScrollSpec. Kind 1 waits for a press of type 3 or 4 to move past the handwriting slop, then
 * claims the rest of that pointer's gesture. invoke first builds a fresh copy through create,
 * which stores the scope, and then runs invokeSuspend on that copy. The press count and last press
 * live on the shared GestureTracker, so they carry over between invocations.
 */
package unnamed

class PointerInputSuspendLambda private constructor(
    val kind: Int,
    val gestureTracker: GestureTracker?,
    val updateHandler: UpdateHandler?,
    val node: Any?
) {

    /**
     * Set only by create on the copy it returns; invokeSuspend dereferences it with !!, so it
     * stays null on instances built directly by the constructors.
     */
    private var scope: PointerEventScope? = null

    /**
     * Kind 0 instance; the ScrollSpec is kept in node and cast back when an event is not precise.
     */
    constructor(gestureTracker: GestureTracker, updateHandler: UpdateHandler, callback: ScrollSpec) :
        this(0, gestureTracker, updateHandler, callback)

    /**
     * Kind 1 instance; tracker and handler stay null because the kind 1 branch never reads them.
     */
    constructor(handwritingNode: HandwritingNode) : this(1, null, null, handwritingNode)

    suspend fun invoke(scope: PointerEventScope) = create(scope).invokeSuspend()

    /**
     * Rebuilds through the public constructor that matches kind, so node is cast back to the type
     * that constructor took; a kind 0 instance with a null tracker or handler throws here.
     */
    fun create(scope: PointerEventScope): PointerInputSuspendLambda {
        val lambda = when (kind) {
            0 -> PointerInputSuspendLambda(gestureTracker!!, updateHandler!!, node as ScrollSpec)
            else -> PointerInputSuspendLambda(node as HandwritingNode)
        }
        lambda.scope = scope
        return lambda
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val tracker = gestureTracker!!
                val s = scope!!
                val event = GestureHelpers.awaitPointerEvent(s)
                val vc = tracker.viewConfiguration
                val last = tracker.lastSegment
                val change = event.changes[0]
                // A first press, or one arriving at least timeout() after the previous one,
                // restarts the count at 1; e.g. with a timeout of 300, a previous press at 100 and
                // this one at 450 resets it.
                if (last == null || change.timestamp - last.timestamp >= vc.timeout()) {
                    tracker.count = 1
                } else {
                    // Otherwise the count grows only when the press lands closer than the distance
                    // allowed for the previous press's type; e.g. with a distance of 100, a press
                    // 40 away turns 1 into 2, while one 150 away resets the count to 1.
                    val dist = Geometry2.distance(vc, last.type)
                    val delta = VectorMath.minus(last.position, change.position)
                    if (VectorMath.length(delta) < dist) {
                        tracker.count++
                    } else {
                        tracker.count = 1
                    }
                }
                // Stored after counting, so the next press is compared against this one.
                tracker.lastSegment = change
                val precise = PointerEvents.isPrecise(event)
                // 0x21: either of the two primary buttons is held
                if (precise && (event.buttons and 0x21) != 0) {
                    // Only an event with no consumed change goes to the update handler; a precise
                    // event that some change already consumed is dropped by the next check.
                    var anyConsumed = false
                    for (c in event.changes) {
                        if (c.isConsumed()) {
                            anyConsumed = true
                            break
                        }
                    }
                    if (!anyConsumed) {
                        GestureHelpers.handle(s, updateHandler!!, tracker, event)
                        return
                    }
                }
                // Precise events never reach the ScrollSpec callbacks, whether or not the handler
                // above took them.
                if (precise) return
                val callback = node as ScrollSpec
                val count = tracker.count
                if (count == 1) {
                    GestureHelpers.onSingle(s, callback, event)
                } else {
                    GestureHelpers.onMulti(s, callback, event, count)
                }
            }
            else -> {
                val handwritingNode = node as HandwritingNode
                val s = scope!!
                // The first down is awaited in the Initial pass; its type and position gate
                // everything after it.
                val down = PointerInputHelper.awaitFirst(s, true, EventPass.Initial)
                val type = down.type
                // only pointer types 3 and 4 are handled
                if (type != 3 && type != 4) return
                val position = down.position
                // x sits in the high 32 bits and y in the low 32 bits, each stored as float bits.
                val x = Float.fromBits((position shr 32).toInt())
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                val bounds = s.inputNode.boundsSize
                // Width is packed high and height low as integers; a down at x = -1 or at x equal
                // to the width counts as outside.
                val inBounds = x >= 0.0f && x < (bounds shr 32).toInt() &&
                    y >= 0.0f && y < (bounds and 0xffffffffL).toInt()
                // An unfocused node reads the Main pass for a down outside its bounds; every other
                // case reads the Initial pass.
                val pass = if (!handwritingNode.focused && !inBounds) EventPass.Main else EventPass.Initial
                var event = s.awaitPointerEvent(pass)
                while (true) {
                    var match: PointerChange? = null
                    for (c in event.changes) {
                        if (!c.isConsumed() && c.id == down.id && c.pressed) {
                            match = c
                            break
                        }
                    }
                    // Gives up when the pointer is lifted, consumed or missing, once it has been
                    // held for the long-press timeout, or on an event of type 2.
                    if (match == null ||
                        match.timestamp - down.timestamp >= s.viewConfiguration.longPressTimeout() ||
                        event.type == 2
                    ) {
                        return
                    }
                    // keep waiting until the pointer has moved beyond the slop
                    if (!(VectorMath.length(VectorMath.minus(match.position, down.position)) >
                            s.viewConfiguration.handwritingSlop())
                    ) {
                        event = s.awaitPointerEvent(pass)
                        continue
                    }
                    // When not focused, first tries the node's own delegates, then searches its
                    // descendants depth-first for a node carrying kind bit 0x400.
                    if (!handwritingNode.focused) {
                        if (!walkDelegates(handwritingNode.node)) {
                            if (!handwritingNode.node.isAttached) {
                                InlineChecks.fail("visitChildren called on an unattached node")
                            }
                            // Branches still to visit, popped from the end, so the branch added
                            // last is searched first.
                            val branches = NodeVector(arrayOfNulls<LayoutNode2>(16))
                            val self = handwritingNode.node
                            val firstChild = self.child
                            // With no child link, the node's children are pushed instead.
                            if (firstChild == null) {
                                FocusNodeUtils.addChildren(branches, self)
                            } else {
                                branches.add(firstChild)
                            }
                            search@ while (branches.size != 0) {
                                val top = branches.removeAt(branches.size - 1) as LayoutNode2
                                // When the popped node's aggregate set lacks the bit, only its
                                // children are pushed and its own chain is not walked.
                                if ((top.aggregateChildKindSet and 0x400) == 0) {
                                    FocusNodeUtils.addChildren(branches, top)
                                    continue
                                }
                                var branch: LayoutNode2? = top
                                // Walks the child chain to the first node carrying the bit; a
                                // successful walkDelegates ends the whole search, and any other
                                // outcome moves on to the next stacked branch.
                                while (branch != null) {
                                    if ((branch.kindSet and 0x400) != 0) {
                                        if (walkDelegates(branch)) break@search
                                        continue@search
                                    }
                                    branch = branch.child
                                }
                            }
                        }
                    }
                    // Reached once the slop is exceeded, whether or not a pointer input was found
                    // and attached.
                    handwritingNode.slopCallback.onSlopExceeded()
                    // From here on, every change of this pointer is consumed until it is lifted or
                    // missing, and then the lambda returns.
                    match.consume()
                    var next = s.awaitPointerEvent(EventPass.Initial)
                    // consume the rest of the gesture for this pointer
                    while (true) {
                        var pending: PointerChange? = null
                        for (c in next.changes) {
                            if (!c.isConsumed() && c.id == down.id && c.pressed) {
                                pending = c
                                break
                            }
                        }
                        if (pending == null) return
                        pending.consume()
                        next = s.awaitPointerEvent(EventPass.Initial)
                    }
                }
            }
        }
    }

    // Searches a node and its delegates carrying kind bit 0x400; the first SuspendingPointerInput found is attached.
    private fun walkDelegates(root: LayoutNode2): Boolean {
        // Follows delegate chains depth-first. A single matching delegate is followed directly.
        // With two or more matches, the current candidate and every further match go onto the
        // stack. FocusNodeUtils.next supplies the next node when a chain ends.
        var node: LayoutNode2? = root
        var stack: NodeVector? = null
        while (node != null) {
            val c = node
            // Stops at the first SuspendingPointerInput reached, after calling onAttach on it.
            if (c is SuspendingPointerInput) {
                SuspendingPointerInput.onAttach(c)
                return true
            }
            if ((c.kindSet and 0x400) != 0 && c is NodeDelegator) {
                var delegate = c.firstDelegate
                var matched = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        matched++
                        if (matched == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = NodeVector(arrayOfNulls<LayoutNode2>(16))
                            }
                            // On the second match, the first match (held in node) also moves onto
                            // the stack, so both are visited later.
                            if (node != null) {
                                stack.add(node)
                                node = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one match, the loop continues on that delegate without touching the
                // stack.
                if (matched == 1) continue
            }
            node = FocusNodeUtils.next(stack)
        }
        return false
    }
}
