/*
 * Resumes a waiting coroutine with the location a callback delivers, possibly null, skipping the
 * resume once it is no longer active.
 */
package ru.welbevio.app

import android.location.Location

import java.util.function.Consumer

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class LocationResumer(
    private val continuation: CancellableContinuation<Location?>,
) : Consumer<Location?> {
    override fun accept(value: Location?) {
        if (continuation.isActive) continuation.resume(value)
    }
}
