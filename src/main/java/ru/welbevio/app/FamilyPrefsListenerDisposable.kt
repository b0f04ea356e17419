/*
 * Removes a SharedPreferences change listener from the given preferences when the owning Compose
 * DisposableEffect is disposed, so that listener gets no further change callbacks.
 */
package ru.welbevio.app

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult

private class FamilyPrefsListenerDisposable(
    private val familyPrefs: SharedPreferences,
    private val trackSettingsListener: SharedPreferences.OnSharedPreferenceChangeListener,
) : DisposableEffectResult {
    override fun dispose() {
        familyPrefs.unregisterOnSharedPreferenceChangeListener(trackSettingsListener)
    }
}
