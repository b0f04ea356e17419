package ru.welbevio.app

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import ru.welbevio.app.ui.theme.КтоГдеTheme

class MainActivity : ComponentActivity() {
    companion object {
        /** The application context, for code that runs outside a composition. */
        @JvmField
        var appContext: Context? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = applicationContext
        setContent { КтоГдеTheme { Text("Карта") } }
    }
}
