package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composables and modifiers of the saved-places (geozone) sheet for the decompiled Java
 * (GeoZoneContentLambda): their Dp/Color parameters give the material3/foundation functions mangled
 * JVM names, so these take plain floats. The button and field texts are the app's own labels.
 */
object GeoZoneUi {
    /** A small progress spinner with a [strokeWidth] dp ring. */
    @JvmStatic
    fun spinner(modifier: Modifier, strokeWidth: Float, composer: Composer) =
        composer.runComposable { CircularProgressIndicator(modifier = modifier, strokeWidth = strokeWidth.dp) }

    /** A one-line outlined text field. */
    @JvmStatic
    fun inputField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, composer: Composer) =
        composer.runComposable {
            OutlinedTextField(value, onValueChange, modifier, enabled = enabled, label = label, placeholder = placeholder, singleLine = true)
        }

    /** A thin horizontal divider between list rows. */
    @JvmStatic
    fun divider(composer: Composer) = composer.runComposable { HorizontalDivider() }

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** Children [space] dp apart, packed at the start. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, Alignment.Start)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    // The app's label lambdas below are plain Function2/Function3 classes; composableLambdaInstance
    // gives each a restart group of its own, as the compiler does for a lambda. (The cast is left
    // unchecked: a ComposableLambda is every FunctionN at once, which Kotlin's function-type cast
    // would take for its first arity.)
    @Suppress("UNCHECKED_CAST")
    private fun <T> slot(key: Int, block: Any): T = composableLambdaInstance(key, true, block) as T

    /** The saved place row's button: «Удалить» (ActionButton 2). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val rowButtonContent: @Composable RowScope.() -> Unit = slot(-1930470110, ActionButton(2))

    /** «Название места» (ContentSwitchLambda 10). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val fieldLabel: @Composable () -> Unit = slot(-1930470111, ContentSwitchLambda(10))

    /** «Например, Дом или Работа» (ContentSwitchLambda 18). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val fieldPlaceholder: @Composable () -> Unit = slot(-1930470112, ContentSwitchLambda(18))

    /** The sheet's save button: «Сохранить» (ActionButton 13). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val footerButtonContent: @Composable RowScope.() -> Unit = slot(-1930470113, ActionButton(13))
}
