/*
 * Removes the onboarding SharedPreferences change listener from the family preferences when the
 * owning Compose DisposableEffect is disposed, ending its callbacks.
 */
package ru.welbevio.app

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult

internal class OnboardingPrefsDisposable(
    private val familyPrefs: SharedPreferences,
    private val onboardingPrefsListener: SharedPreferences.OnSharedPreferenceChangeListener,
) : DisposableEffectResult {
    override fun dispose() {
        familyPrefs.unregisterOnSharedPreferenceChangeListener(onboardingPrefsListener)
    }
}
