/*
 * Implements long-press drag-to-reorder for a list of DemoFamilyMember entries inside a Compose
 * pointer-input block. block makes a fresh copy bound to the scope and runs invokeSuspend.
 * invokeSuspend finds the entry under the first down from the recorded offsets and sizes, then
 * waits for a long press that stays within touch slop. It then publishes the drag through the
 * shared snapshot states while tracking the target slot. A release after movement to a different
 * slot saves the new key order as JSON in SharedPreferences and bumps autoScrollRequest; a 700 ms
 * hold without movement instead drops the drag and puts the member in draggedKey.
 */
package unnamed

import android.content.SharedPreferences
import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import ru.welbevio.app.DemoFamilyMember
import org.json.JSONArray

/**
 * offsets maps each entry key to its top, and sizes maps it to its height, in the same space as
 * offsetAnimator plus the pointer y; entries missing from either map are never hit or passed over.
 */
class ReorderListSuspendLambda(
    val order: ArrayList<DemoFamilyMember>,
    val offsets: SnapshotStateMap<Any?, Any?>,
    val sizes: SnapshotStateMap<Any?, Any?>,
    val offsetAnimator: MutableFloatState,
    val dragState: MutableState<String?>,
    val dropState: MutableState<List<String>>,
    val slotState: MutableIntState,
    val orderState: MutableIntState,
    val lastMoved: MutableState<Boolean>,
    val draggedKeyState: MutableFloatState,
    val draggedKey: MutableState<DemoFamilyMember?>,
    val prefs: SharedPreferences,
    val prefsKey: String,
    val autoScrollRequest: MutableState<Number>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) {

    private var scope: AwaitPointerEventScope? = null

    /** The gesture as awaitEachGesture runs it: a fresh copy bound to the scope. */
    val block: suspend AwaitPointerEventScope.() -> Unit = block@{ with(create(this)) { this@block.invokeSuspend() } }

    fun create(scope: AwaitPointerEventScope): ReorderListSuspendLambda {
        // Every state object is passed through, so the copy and this instance share them; only
        // scope differs.
        val lambda = ReorderListSuspendLambda(
            order = order,
            offsets = offsets,
            sizes = sizes,
            offsetAnimator = offsetAnimator,
            dragState = dragState,
            dropState = dropState,
            slotState = slotState,
            orderState = orderState,
            lastMoved = lastMoved,
            draggedKeyState = draggedKeyState,
            draggedKey = draggedKey,
            prefs = prefs,
            prefsKey = prefsKey,
            autoScrollRequest = autoScrollRequest
        )
        lambda.scope = scope
        return lambda
    }

    suspend fun AwaitPointerEventScope.invokeSuspend() {
        val s = this
        // Takes the first down in the Initial pass without requiring it to be unconsumed.
        val down = awaitFirstDown(false, PointerEventPass.Initial)
        val pointerId = down.id
        val pos = down.position
        // Adds the scroll offset to the touch y so it can be compared with the stored tops; e.g.
        // offset 200 and touch y 50 give 250, which hits an entry with top 180 and height 100.
        val y = offsetAnimator.floatValue + pos.y
        val keys = ArrayList<String>(order.size)
        for (member in order) {
            keys.add(MapUtils.keyOf(member))
        }
        var key: String? = null
        // Entries are scanned in list order and the first whose range from top to top + height
        // contains y wins, so on a shared border the earlier entry is chosen.
        for (candidate in keys) {
            val top = offsets[candidate] as Float? ?: continue
            val height = sizes[candidate] as Int? ?: continue
            if (y < top) continue
            if (y <= top + height) {
                key = candidate
                break
            }
        }
        // A press outside every recorded entry starts no drag.
        if (key == null) return
        val longPressTimeout = s.viewConfiguration.longPressTimeoutMillis
        val touchSlop = s.viewConfiguration.touchSlop
        val latest = LatestChange()
        latest.change = down
        val cancelled = PressCancelled()
        // A null result only means the timeout was reached, which is the long press itself; only
        // cancelled decides whether the drag goes ahead.
        withTimeoutOrNull(longPressTimeout, DragSlopWatcher(latest, cancelled, pos, touchSlop, pointerId, null))
        if (cancelled.cancelled) return
        val index = keys.indexOf(key)
        if (index < 0) return
        // Publishes the drag: slotState keeps the start index and orderState the current target,
        // and both begin equal.
        dragState.value = key
        dropState.value = keys
        slotState.intValue = index
        orderState.intValue = index
        lastMoved.value = false
        // Starts the drag offset from how far the finger already moved during the press.
        draggedKeyState.floatValue = (
            (latest.change as PointerInputChange).position.y - pos.y
        )
        // Until the pointer has moved, every wait is bounded by this single fixed deadline, so
        // holding 700 ms without moving ends the loop as a timeout even if small moves keep
        // arriving.
        val holdDelay = 700L
        val deadline = SystemClock.uptimeMillis() + holdDelay
        var timedOut = false
        var released = false
        while (true) {
            val event: PointerEvent?
            if (!lastMoved.value) {
                val remaining = deadline - SystemClock.uptimeMillis()
                event = if (remaining <= 0L) {
                    null
                } else {
                    withTimeoutOrNull(remaining, NextEventAwaiter(null))
                }
            } else {
                // After movement, waits with no time limit.
                event = awaitPointerEvent(PointerEventPass.Initial)
            }
            if (event == null) {
                timedOut = true
                break
            }
            var change: PointerInputChange? = null
            for (c in event.changes) {
                if (c.id == pointerId) {
                    change = c
                    break
                }
            }
            // A missing pointer ends the drag without setting released, so no reorder is saved.
            if (change == null) break
            if (!change.pressed) {
                released = true
                break
            }
            change.consume()
            val dy = change.position.y - pos.y
            draggedKeyState.floatValue = dy
            // Movement counts once |dy| exceeds 35% of the touch slop; e.g. a slop of 8 gives a
            // 2.8 px threshold. Once set, it stays set for the rest of this drag.
            if (Math.abs(dy) > 0.35f * touchSlop) {
                lastMoved.value = true
            }
            val top = offsets[key] as Float?
            if (top != null) {
                val height = sizes[key] as Int?
                if (height != null) {
                    // center of the dragged entry, compared against the centers of its neighbours
                    val center = height / 2.0f + top + dy
                    // Dragging down passes each following entry whose center the dragged center
                    // has reached. E.g. top 0, height 100 and dy 60 give a center of 110. That
                    // passes a neighbour at top 100 with height 20 (center 110) but stops at one
                    // at top 120 with height 100 (center 170).
                    var target: Int
                    if (dy > 0.0f) {
                        target = index
                        for (next in index + 1 until keys.size) {
                            val nextKey = keys[next]
                            val nextTop = offsets[nextKey] as Float? ?: continue
                            val nextHeight = sizes[nextKey] as Int? ?: continue
                            if (!(center >= nextHeight / 2.0f + nextTop)) break
                            target = next
                        }
                    } else if (dy < 0.0f) {
                        target = index
                        for (next in index - 1 downTo 0) {
                            val nextKey = keys[next]
                            val nextTop = offsets[nextKey] as Float? ?: continue
                            val nextHeight = sizes[nextKey] as Int? ?: continue
                            if (!(center <= nextHeight / 2.0f + nextTop)) break
                            target = next
                        }
                    } else {
                        target = index
                    }
                    // orderState follows the pointer, while slotState keeps the original index.
                    orderState.intValue = target
                }
            }
        }
        // Timed out: resets every drag state and hands the member to draggedKey instead of
        // reordering.
        if (timedOut) {
            dropState.value = emptyList()
            slotState.intValue = -1
            orderState.intValue = -1
            dragState.value = null
            draggedKeyState.floatValue = 0.0f
            lastMoved.value = false
            var item: DemoFamilyMember? = null
            for (member in order) {
                if (MapUtils.keyOf(member) == key) {
                    item = member
                    break
                }
            }
            if (item != null) {
                draggedKey.value = item
                return
            }
        } else {
            val moved = lastMoved.value
            val from = slotState.intValue
            val to = orderState.intValue
            val reordered: ArrayList<String>?
            if (released && moved && from >= 0 && from < keys.size && to >= 0 && to < keys.size && from != to) {
                reordered = ArrayList(keys)
                reordered.add(to, reordered.removeAt(from))
            } else {
                reordered = null
            }
            // Drag state is cleared in both outcomes, before anything is saved.
            dropState.value = emptyList()
            slotState.intValue = -1
            orderState.intValue = -1
            dragState.value = null
            draggedKeyState.floatValue = 0.0f
            lastMoved.value = false
            if (reordered != null) {
                val array = JSONArray()
                for (entry in reordered) {
                    array.put(entry)
                }
                val editor = prefs.edit()
                val s1 = array.toString()
                // Stores the reordered keys as a JSON string array under prefsKey; apply writes it
                // to disk asynchronously.
                editor.putString(prefsKey, s1).apply()
                // Incremented once for each saved reorder.
                autoScrollRequest.value = autoScrollRequest.value.toInt() + 1
            }
        }
    }
}

/** The newest change of the pressed pointer while the long press is awaited. */
private class LatestChange {
    var change: PointerInputChange? = null
}

/** Set when the press ended or moved past the touch slop before the long-press timeout. */
private class PressCancelled {
    var cancelled = false
}

/**
 * Watches the pressed pointer until the long-press timeout cuts it off: a release, a lost pointer
 * or a move further than [touchSlop] from [start] cancels the press. [latest] keeps the newest
 * change. [completion] is the unused continuation slot of the original lambda.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun DragSlopWatcher(
    latest: LatestChange,
    cancelled: PressCancelled,
    start: androidx.compose.ui.geometry.Offset,
    touchSlop: Float,
    pointerId: androidx.compose.ui.input.pointer.PointerId,
    completion: Any?,
): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.firstOrNull { it.id == pointerId }
        if (change == null || !change.pressed) {
            cancelled.cancelled = true
            break
        }
        latest.change = change
        // Distance is measured from the original down position, not from the previous change.
        if ((change.position - start).getDistance() > touchSlop) {
            cancelled.cancelled = true
            break
        }
    }
}

/** Waits for the next pointer event ([completion] is the unused continuation slot). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun NextEventAwaiter(completion: Any?): suspend AwaitPointerEventScope.() -> PointerEvent = {
    awaitPointerEvent(PointerEventPass.Initial)
}
