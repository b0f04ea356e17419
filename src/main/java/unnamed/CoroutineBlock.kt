/*
 * Runs periodic polling loops as coroutine bodies that share one SuspendLambda class, with kind
 * choosing which body runs. invoke makes a fresh copy through create and starts it, and create
 * either keeps the captured receiver or takes the invoke argument as the receiver, depending on
 * kind. Each body tracks its progress in label, does one round of work, then calls
 * DelayUtils.delay with itself as continuation. When that call returns COROUTINE_SUSPENDED, the
 * body returns it and is re-entered later at label 1 to repeat. Results go into Compose
 * MutableState values or to new threads with result and error callbacks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda bodies sharing one class; [kind] selects which body runs.
 */
internal class CoroutineBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Is 0 on first entry and 1 after each suspension; any other value makes invokeSuspend throw.
     */
    var label: Int = 0
    val kind: Int
    /**
     * Holds a MutableState, String or Context depending on kind, as the casts in invokeSuspend
     * show; the same holds for secondArg and receiver.
     */
    var firstArg: Any? = null
    val secondArg: Any?
    var receiver: Any? = null

    /**
     * The arity 2 passed to super matches the Function2 that invoke implements.
     */
    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, completion: Continuation<*>?, kind: Int) :
            super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * A new instance is built for each call, so label always starts at 0 and invokeSuspend gets
     * Unit because nothing ran before.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as CoroutineBlock).invokeSuspend(
            Result.success(Unit)
        )

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            // These kinds copy the receiver captured at construction into the new instance.
            0, 1, 4, 7, 9, 10, 11, 12, 13, 14, 19 ->
                CoroutineBlock(receiver, firstArg, secondArg, completion, kind)
            // These kinds take the invoke argument as their receiver.
            2, 3, 5, 6, 15, 16, 17, 18, 20 ->
                CoroutineBlock(firstArg, secondArg, completion, kind).also { it.receiver = value }
            else -> CoroutineBlock(firstArg, secondArg, completion, 21)
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            9 -> {
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Rethrows the failure the coroutine was resumed with, such as a cancellation,
                // which ends the loop.
                result.getOrThrow()
                // Each pass stores the current time and status, then waits 5000 ms.
                do {
                    val updatedAt = firstArg as MutableState<Any?>
                    val now = System.currentTimeMillis()
                    val statusCache: ConcurrentHashMap<*, *> = MapUtils.cache
                    updatedAt.value = now
                    (secondArg as MutableState<Any?>).value = AppStatus.currentStatus(receiver as Context)
                    // label is set before the delay, so resuming after suspension lands back in
                    // this loop.
                    label = 1
                } while (DelayUtils.delay(5000L, this) !== suspended)
                return suspended
            }
            10 -> {
                val entries = secondArg as MutableState<Any?>
                val second = firstArg as String
                val first = receiver as String
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If either string is blank, the body ends at once and sends no requests.
                    if (first.isBlank() || second.isBlank()) {
                        return Unit
                    }
                    label = 1
                    // The first request waits 5000 ms after start.
                    if (DelayUtils.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                do {
                    val statusCache: ConcurrentHashMap<*, *> = MapUtils.cache
                    // Uses the largest message id already held, or 0 for an empty list; for
                    // example, ids 3 and 7 give 7.
                    val highest = (entries.value as List<*>).maxOfOrNull { (it as FamilyChatMessage).id } ?: 0
                    val onResult = StateUpdater2(15, entries)
                    val onError = IndexedCallback(23)
                    // The request runs on its own thread, and StateUpdater2 receives the result
                    // together with the entries state.
                    Thread(ChatRequestTask(second, highest, first, onResult, onError, 0)).start()
                    // The check repeats after each request, so the loop stops once a string
                    // becomes blank.
                    if (first.isBlank() || second.isBlank()) {
                        return Unit
                    }
                    label = 1
                } while (DelayUtils.delay(5000L, this) !== suspended)
                return suspended
            }
            11 -> {
                val second = firstArg as String
                val first = receiver as String
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    // On first entry, blank strings end the body; after a resume, the loop runs
                    // without this check.
                    result.getOrThrow()
                    if (first.isBlank() || second.isBlank()) {
                        return Unit
                    }
                }
                while (true) {
                    val context = secondArg as Context
                    val onResult = ContextCallback(context, second)
                    val onError = IndexedCallback(27)
                    val statusCache: ConcurrentHashMap<*, *> = MapUtils.cache
                    // A new request thread starts every 120000 ms, which is two minutes.
                    Thread(NetworkTask(first, second, context, onResult, onError, 7)).start()
                    label = 1
                    if (DelayUtils.delay(120000L, this) === suspended) {
                        return suspended
                    }
                }
            }
            12 -> {
                val prefs = receiver as SharedPreferences
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                do {
                    // A missing preference counts as enabled; the check runs every 21600000 ms,
                    // which is six hours.
                    if (prefs.getBoolean("common_notify_app_update_v1", true)) {
                        val source = firstArg as String
                        val context = secondArg as Context
                        val onResult = ContinuationStep(context, 23, prefs)
                        val onError = IndexedCallback(29)
                        val statusCache: ConcurrentHashMap<*, *> = MapUtils.cache
                        Thread(BackgroundTask2(source, onResult, onError, 17)).start()
                    }
                    label = 1
                } while (DelayUtils.delay(21600000L, this) !== suspended)
                return suspended
            }
            13 -> {
                val prefs = receiver as SharedPreferences
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                result.getOrThrow()
                do {
                    val missedAudioCalls = firstArg as MutableState<Any?>
                    // Both counts default to 0 when unset and are re-read every 1000 ms.
                    val audioCount = prefs.getInt("missed_audio_call_count_v1", 0)
                    val statusCache: ConcurrentHashMap<*, *> = MapUtils.cache
                    missedAudioCalls.value = audioCount
                    (secondArg as MutableState<Any?>).value = prefs.getInt("missed_supercall_count_v1", 0)
                    label = 1
                } while (DelayUtils.delay(1000L, this) !== suspended)
                return suspended
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Only the first entry compares the receiver against this fixed string; a
                    // non-matching receiver ends the body at once.
                    if (receiver as String != "\u041a\u0430\u0440\u0442\u044b") {
                        return Unit
                    }
                }
                while (true) {
                    val state = secondArg as MutableState<Any?>
                    val enabledFlag: AtomicBoolean = OfflineMapUtils.downloadInProgress
                    // The cache size for the Context is read and published to the state every 2000
                    // ms.
                    val status = OfflineMapUtils.getMapCacheSize(firstArg as Context)
                    val statusCache: ConcurrentHashMap<*, *> = MapUtils.cache
                    state.value = status
                    label = 1
                    if (DelayUtils.delay(2000L, this) === suspended) {
                        return suspended
                    }
                }
            }
            else -> throw IllegalStateException("CoroutineBlock kind $kind is not app code")
        }
    }

    /**
     * Leaves receiver null; create sets it from the invoke argument right after construction.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<*>?, kind: Int) :
            super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

}
