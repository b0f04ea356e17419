/*
 * Holds fixed composable lambdas as vals on a singleton object, so each lambda is created once and
 * the same instance is handed out on every access. Most are dialog and menu slot contents: bold
 * titles, plain or coloured button labels, and several empty bodies. Vals typed with a RowScope
 * receiver can only be invoked inside a Row scope, while the others fit any composable slot. No
 * state is shared, and access order does not matter.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared composable lambdas used by the settings screens in Settings.kt.
 */
internal object ComposableSingletons_SettingsKt {
    /**
     * Empty body that emits nothing; the same holds for the other empty lambdas in this object.
     */
    internal val `lambda_658881586`: @Composable () -> Unit = { }

    internal val `lambda_133190440`: @Composable () -> Unit = { }

    /**
     * Cancel label; identical copies appear in several later vals as separate instances, so
     * changing one does not change the others.
     */
    internal val `lambda_2057258119`: @Composable RowScope.() -> Unit = { Text("Отмена") }

    /**
     * The colour is an ARGB long whose leading FF makes it fully opaque.
     */
    internal val `lambda_543384660`: @Composable () -> Unit = {
                Text(
                    text = "Режим энергопотребления",
                    color = Color(0xFF102A4C),
                    fontWeight = FontWeight.Bold
                )
            }

    internal val `lambda_1597224848`: @Composable () -> Unit = { }

    internal val `lambda_157816747`: @Composable () -> Unit = { }

    internal val `lambda_1057026686`: @Composable RowScope.() -> Unit = { Text("Переименовать") }

    internal val `lambda_1916642677`: @Composable RowScope.() -> Unit = { Text("Изменить радиус") }

    /**
     * Only this label and the title above carry an explicit colour; this one is an opaque red.
     */
    internal val `lambda_1235977034`: @Composable RowScope.() -> Unit = {
                Text(
                    "Удалить",
                    color = Color(0xFFD32F2F)
                )
            }

    internal val `lambda_1181324963`: @Composable RowScope.() -> Unit = { Text("Скопировать в группу…") }

    internal val `lambda_256131674`: @Composable RowScope.() -> Unit = { Text("Отмена") }

    internal val `lambda_1444299052`: @Composable () -> Unit = { }

    internal val `lambda_540793301`: @Composable RowScope.() -> Unit = { Text("Отмена") }

    internal val `lambda_827589840`: @Composable () -> Unit = {
                Text(
                    text = "Скопировать геозону",
                    fontWeight = FontWeight.Bold
                )
            }

    internal val `lambda_745689004`: @Composable RowScope.() -> Unit = { Text("Отмена") }

    internal val `lambda_458892465`: @Composable () -> Unit = {
                Text(
                    text = "Переименовать геозону",
                    fontWeight = FontWeight.Bold
                )
            }

    /**
     * A plain label without a RowScope receiver, so it fits a non-row slot.
     */
    internal val `lambda_277896766`: @Composable () -> Unit = { Text("Название") }

    internal val `lambda_2032171309`: @Composable RowScope.() -> Unit = { Text("Отмена") }

    internal val `lambda_1745374770`: @Composable () -> Unit = {
                Text(
                    text = "Изменить радиус геозоны",
                    fontWeight = FontWeight.Bold
                )
            }

    internal val `lambda_976313682`: @Composable RowScope.() -> Unit = { Text("Отмена") }

    internal val `lambda_1263110221`: @Composable () -> Unit = { Text("Удалить геозону?") }

    /**
     * LocalContext.current is read during composition, so this lambda must run inside a
     * composition; the label goes through uiText with that context instead of being shown as a
     * bare literal.
     */
    internal val `lambda_1877822909`: @Composable RowScope.() -> Unit = {
                Text(uiText(LocalContext.current, "Понятно"))
            }
}
