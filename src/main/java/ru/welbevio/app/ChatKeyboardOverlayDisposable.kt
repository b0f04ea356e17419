/*
 * Ends a Compose effect by putting the activity's window back into adjust-resize soft input mode.
 */
package ru.welbevio.app

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class ChatKeyboardOverlayDisposable(
    private val activity: Activity?
) : DisposableEffectResult {
    override fun dispose() {
        // A null activity makes disposal do nothing.
        if (activity != null) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
