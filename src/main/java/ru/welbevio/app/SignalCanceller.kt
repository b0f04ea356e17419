/*
 * Cancels the wrapped CancellationSignal when invoked, whatever cause it receives.
 */
package ru.welbevio.app

import android.os.CancellationSignal

internal class SignalCanceller(private val signal: CancellationSignal) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal.cancel()
    }
}
