package unnamed

import androidx.compose.runtime.Composable
import ru.welbevio.app.AccentTheme
import ru.welbevio.app.AccountGate
import ru.welbevio.app.MainScreen
import ru.welbevio.app.ui.theme.КтоГдеTheme

/**
 * The root content of MainActivity; SwitchLambda 8 shows it inside the adapted LocalDensity.
 * It is the main screen in the app's theme, with the accent colour the user picked,
 * behind the first launch (AccountGate).
 */
object MainScreens {
    @JvmField
    val content: @Composable () -> Unit = { КтоГдеTheme { AccentTheme { AccountGate { MainScreen() } } } }
}
