package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.welbevio.app.ui.theme.КтоГдеTheme

/**
 * The root content of MainActivity; SwitchLambda 8 shows it inside the adapted LocalDensity.
 * For now it is what MainActivity showed so far; the main screen (tabs Карта / События /
 * Настройки, title state and back stack) replaces it.
 */
object MainScreens {
    @JvmField
    val content: @Composable () -> Unit = { КтоГдеTheme { Text("Карта") } }
}
