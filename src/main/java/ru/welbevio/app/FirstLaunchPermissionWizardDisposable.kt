/*
 * Detaches a lifecycle event observer from its owner's lifecycle when the Compose DisposableEffect
 * that added it is disposed.
 */
package ru.welbevio.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class FirstLaunchPermissionWizardDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
