/*
 * Ends a Compose effect by unregistering the given observer from its owner's lifecycle.
 */
package ru.welbevio.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DirectChatObserverDisposable(
    private val directChatLifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * After this, the observer no longer receives lifecycle events from this owner.
     */
    override fun dispose() {
        directChatLifecycleOwner.lifecycle.removeObserver(observer)
    }
}
