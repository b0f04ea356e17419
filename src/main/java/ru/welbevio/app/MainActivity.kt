package ru.welbevio.app

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import unnamed.LifecycleEventHandler
import unnamed.SwitchLambda

/**
 * The start: the root content is SwitchLambda 8 (the UI scale adaptation around the main screen,
 * MainScreens.content); CoreUtils.debugEnabled tells whether the app is in the foreground.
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
        // LifecycleEventHandler 2 keeps CoreUtils.debugEnabled true between ON_START and ON_STOP
        lifecycle.addObserver(LifecycleEventHandler(2, null))
        setContent(content = SwitchLambda(8, this) as @Composable () -> Unit)
    }
}
