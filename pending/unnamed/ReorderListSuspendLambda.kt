package unnamed

import android.content.SharedPreferences
import android.os.SystemClock
import org.json.JSONArray

/**
 * Drag-to-reorder gesture. Items are identified by MapUtils.keyOf, and offsets and sizes are
 * looked up by that key. Each invoke runs on a fresh copy bound to the scope.
 */
class ReorderListSuspendLambda(
    val order: ArrayList<ListItem>,
    val offsets: SettingsMap,
    val sizes: SettingsMap,
    val offsetAnimator: FloatState,
    val dragState: ObservableValue<String?>,
    val dropState: ObservableValue<List<String>>,
    val slotState: GroupSession,
    val orderState: GroupSession,
    val lastMoved: ObservableValue<Boolean>,
    val draggedKeyState: FloatState,
    val draggedKey: ObservableValue<ListItem?>,
    val prefs: SharedPreferences,
    val prefsKey: String,
    val autoScrollRequest: ObservableValue<Number>
) {

    private var scope: PointerEventScope? = null

    suspend fun invoke(scope: PointerEventScope) = create(scope).invokeSuspend()

    fun create(scope: PointerEventScope): ReorderListSuspendLambda {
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

    suspend fun invokeSuspend() {
        val s = scope!!
        val down = PointerInputHelper.awaitFirst(s, false, EventPass.Initial)
        val pointerId = down.id
        val pos = down.position
        // toInt keeps the low 32 bits, which hold y. offsetAnimator's value is added so y is
        // compared in the same space as offsets.
        val y = offsetAnimator.current() + Float.fromBits(pos.toInt())
        val keys = ArrayList<String>(CollectionUtils.sizeOrDefault(order))
        for (member in order) {
            keys.add(MapUtils.keyOf(member))
        }
        var key: String? = null
        // The first key whose span holds y is chosen, ends included. For example, top 100 and
        // height 50 match y from 100 to 150. Keys lacking an offset or a size are skipped.
        for (candidate in keys) {
            val top = offsets[candidate] as Float? ?: continue
            val height = sizes[candidate] as Int? ?: continue
            if (y < top) continue
            if (y <= top + height) {
                key = candidate
                break
            }
        }
        if (key == null) return
        val longPressTimeout = s.viewConfiguration.longPressTimeout()
        val touchSlop = s.viewConfiguration.touchSlop()
        val latest = DragState()
        latest.change = down
        val cancelled = DropState()
        // The press must last the long-press timeout without being cancelled. latest holds the
        // newest change for the initial drag offset.
        s.withTimeoutOrNull(longPressTimeout, DragSlopWatcher(latest, cancelled, pos, touchSlop, pointerId, null))
        if (cancelled.cancelled) return
        val index = keys.indexOf(key)
        if (index < 0) return
        // The drag starts with slot and order both at the original index.
        dragState.value = key
        dropState.value = keys
        slotState.update(index)
        orderState.update(index)
        lastMoved.value = false
        draggedKeyState.update(
            Float.fromBits((latest.change as PointerChange).position.toInt()) - Float.fromBits(pos.toInt())
        )
        // Until the drag moves, each wait is bounded by a deadline 700 ms after drag start, and
        // reaching it counts as a timeout. After movement, waits have no bound.
        val holdDelay = 700L
        val deadline = SystemClock.uptimeMillis() + holdDelay
        var timedOut = false
        var released = false
        while (true) {
            val event: GestureEvent?
            if (!lastMoved.value) {
                val remaining = deadline - SystemClock.uptimeMillis()
                event = if (remaining <= 0L) {
                    null
                } else {
                    s.withTimeoutOrNull(remaining, NextEventAwaiter(null)) as GestureEvent?
                }
            } else {
                event = s.awaitPointerEvent(EventPass.Initial)
            }
            if (event == null) {
                timedOut = true
                break
            }
            var change: PointerChange? = null
            for (c in event.changes) {
                if (c.id == pointerId) {
                    change = c
                    break
                }
            }
            // If the pointer is missing from the event, the loop ends with neither flag set. State
            // is then reset without a reorder.
            if (change == null) break
            if (!change.pressed) {
                released = true
                break
            }
            change.consume()
            val dy = Float.fromBits(change.position.toInt()) - Float.fromBits(pos.toInt())
            draggedKeyState.update(dy)
            // For example, touchSlop 8 gives a threshold of 2.8 px.
            if (Math.abs(dy) > 0.35f * touchSlop) {
                lastMoved.value = true
            }
            val top = offsets[key] as Float?
            if (top != null) {
                val height = sizes[key] as Int?
                if (height != null) {
                    // center of the dragged entry, compared against the centers of its neighbours
                    val center = height / 2.0f + top + dy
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
                    // slotState keeps the original index, and orderState holds the proposed one.
                    orderState.update(target)
                }
            }
        }
        // Holding without moving past the deadline selects the item instead of reordering it.
        if (timedOut) {
            dropState.value = emptyList()
            slotState.update(-1)
            orderState.update(-1)
            dragState.value = null
            draggedKeyState.update(0.0f)
            lastMoved.value = false
            var item: ListItem? = null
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
            val from = slotState.current()
            val to = orderState.current()
            val reordered: ArrayList<String>?
            if (released && moved && from >= 0 && from < keys.size && to >= 0 && to < keys.size && from != to) {
                reordered = ArrayList(keys)
                reordered.add(to, reordered.removeAt(from))
            } else {
                reordered = null
            }
            dropState.value = emptyList()
            slotState.update(-1)
            orderState.update(-1)
            dragState.value = null
            draggedKeyState.update(0.0f)
            lastMoved.value = false
            if (reordered != null) {
                // The new key order is saved as a JSON array string, and apply writes it
                // asynchronously.
                val array = JSONArray()
                for (entry in reordered) {
                    array.put(entry)
                }
                val editor = prefs.edit()
                val s1 = array.toString()
                editor.putString(prefsKey, s1).apply()
                StateUtils.increment(autoScrollRequest.value, 1, autoScrollRequest)
            }
        }
    }
}
