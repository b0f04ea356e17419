/*
 * Supplies the offline maps settings screen with theme colour aliases, a fixed key-to-text table,
 * two stateless settings rows, a divider, a MapLibre cache invalidation and one-line accessors
 * over MutableState holders. The rows keep no state of their own. The caller passes the current
 * value or checked flag and gets taps back through a callback, so the real state stays with
 * whoever owns the holders the accessors read and write.
 */
package ru.welbevio.app

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.maplibre.android.offline.OfflineManager
import ru.welbevio.app.ui.theme.HomeGreen
import ru.welbevio.app.ui.theme.HomeOrange
import ru.welbevio.app.ui.theme.HomeSurfaceAlt

// Small pieces the offline maps settings screen uses: its texts, settings rows and colours.

internal val GreenAccent = HomeGreen
internal val OrangeAccent = HomeOrange
internal val SurfaceTonal30 = HomeSurfaceAlt

/**
 * Only these keys have text. mapSettingsText returns any other key unchanged, so a mistyped key
 * appears on screen as the key itself. The context parameter of mapSettingsText is never read.
 */
private val mapSettingsTexts = mapOf(
    "map_offline" to "Офлайн-карты",
    "map_available" to "Доступные карты",
    "map_world" to "Карта мира",
    "map_levels" to "Уровни детализации",
    "map_russia" to "Россия",
    "map_districts" to "Федеральные округа",
    "map_china" to "Китай",
    "map_regions" to "Регионы",
    "map_collapse" to "Свернуть",
    "map_cache" to "Кэш просмотренных карт",
    "map_cached" to "Сохранено",
    "map_of" to "из",
    "map_remaining" to "Свободно",
    "map_used" to "занято",
    "map_clear" to "Очистить",
    "map_clearing" to "Очистка…",
)

/** The offline maps screen's text for key; an unknown key is shown as it is. */
fun mapSettingsText(context: Context, key: String): String = mapSettingsTexts[key] ?: key

/** Background of cards drawn on the app's current background. */
@Composable
fun currentAppBackgroundColor(): Color = MaterialTheme.colorScheme.background

/** A settings row: title on the left, value on the right; the whole row is clickable. */
@Composable
fun ProfileSettingRow(title: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the touch area includes the padding around the texts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title every width the value does not take. This pushes the value to
        // the right edge, and a long title wraps instead of the value.
        Text(title, modifier = Modifier.weight(1f), color = Color(0xFF172A46), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        // An empty value draws neither the spacer nor the text, so the title can fill the whole
        // row.
        if (value.isNotEmpty()) {
            Spacer(Modifier.width(8.dp))
            Text(value, color = Color(0xFF687386), fontSize = 13.sp)
        }
    }
}

/** A settings row with a switch. */
@Composable
fun SettingToggle(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // A tap on the row sends the negation of the checked value that was passed in. The switch
    // sends its own new value. Both give the same result only while checked matches what is drawn.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onChange(!checked) }
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), color = Color(0xFF172A46), fontSize = 14.sp)
        Spacer(Modifier.width(8.dp))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

@Composable
fun SettingsDivider() {
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}

/** Makes MapLibre fetch cached styles and tiles again instead of reusing the stored ones. */
fun invalidateMapStyleCache(context: Context) {
    // The application context keeps the OfflineManager singleton from holding an Activity. The
    // null callback means the outcome of the invalidation is not reported.
    OfflineManager.getInstance(context.applicationContext).invalidateAmbientCache(null)
}

// Plain reads and writes of the screen's state holders.
internal fun setStatusMessage(state: MutableState<String>, value: String) { state.value = value }
/**
 * refreshCounter and counterValue read an Int holder the same way; the pairs differ only in the
 * name the caller uses.
 */
internal fun refreshCounter(state: MutableState<Int>): Int = state.value
internal fun setRefreshCounter(state: MutableState<Int>, value: Int) { state.value = value }
internal fun setSelectedRegion(state: MutableState<OfflineMapRegion>, region: OfflineMapRegion) { state.value = region }
internal fun counterValue(state: MutableState<Int>): Int = state.value
internal fun setCounterValue(state: MutableState<Int>, value: Int) { state.value = value }
internal fun isFlagA(state: MutableState<Boolean>): Boolean = state.value
internal fun setFlagA(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun isFlagB(state: MutableState<Boolean>): Boolean = state.value
internal fun setFlagB(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setSearchQuery(state: MutableState<String>, value: String) { state.value = value }
internal fun selectedRegionId(state: MutableState<String?>): String? = state.value
internal fun setSelectedRegionId(state: MutableState<String?>, value: String?) { state.value = value }
