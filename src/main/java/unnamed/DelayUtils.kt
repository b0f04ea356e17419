package unnamed

import kotlin.coroutines.Continuation

/**
 * kotlinx.coroutines `delay` called the way compiled state machines call it: with the caller's
 * continuation, returning COROUTINE_SUSPENDED when it suspends. Kotlin source can't pass a
 * continuation to a suspend function itself, so CoroutineBlock's loops go through here.
 */
object DelayUtils {
    private val delayFunction: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? =
        (delayFunction as (Long, Continuation<*>) -> Any?).invoke(timeMillis, continuation)
}
