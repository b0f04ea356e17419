package ru.welbevio.app

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import unnamed.FinishAffinityClickListener
import unnamed.FinishOnDismissListener
import unnamed.LifecycleEventHandler
import unnamed.SwitchLambda

/**
 * The start: the root content is SwitchLambda 8 (the UI scale adaptation around the main screen,
 * MainScreens.content); CoreUtils.appInForeground tells whether the app is in the foreground.
 */
class MainActivity : ComponentActivity() {
    companion object {
        /** The application context, for code that runs outside a composition. */
        @JvmField
        var appContext: Context? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = applicationContext
        // LifecycleEventHandler 2 keeps CoreUtils.appInForeground true between ON_START and ON_STOP
        lifecycle.addObserver(LifecycleEventHandler(2, null))
        setContent(content = SwitchLambda(8, this) as @Composable () -> Unit)
        // Back that no screen takes (on the main tabs) asks before quitting: «Выйти» quits
        // (FinishAffinityClickListener) and so does leaving the dialog by back or a tap outside
        // (FinishOnDismissListener); «Отмена» drops that listener first, so the app stays.
        onBackPressedDispatcher.addCallback(this) {
            AlertDialog.Builder(this@MainActivity).setMessage("Выйти из приложения?")
                .setPositiveButton("Выйти", FinishAffinityClickListener(this@MainActivity))
                .setNegativeButton("Отмена") { dialog, _ -> (dialog as Dialog).setOnDismissListener(null) }
                .setOnDismissListener(FinishOnDismissListener(this@MainActivity))
                .show()
        }
    }
}
