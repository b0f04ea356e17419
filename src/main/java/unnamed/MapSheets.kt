package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Two map-screen composables the decompiled restart lambdas re-run (StyleLoader → PlaceItem,
 * SettingsState → GeoZoneSettings); MapUtils.renderItem / settingsContent call them.
 */
object MapSheets {
    /** One selectable row: title, subtitle, a value on the right and a small badge line; tapping runs [onClick]. */
    @Composable
    @JvmStatic
    fun PlaceItem(title: String, subtitle: String, value: String, badge: String, selected: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(if (selected) Color(0x1F2E6FB7) else Color.Transparent, RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color(0xFF102A4C), fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold)
                if (subtitle.isNotBlank()) Text(subtitle, color = Color(0xFF687386), fontSize = 12.sp)
                if (badge.isNotBlank()) Text(badge, color = Color(0xFF2E6FB7), fontSize = 11.sp)
            }
            if (value.isNotBlank()) Text(value, color = Color(0xFF102A4C), fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * Settings of a place on the map: optional title and subtitle, a hint, the position, the places
     * to pick from ([items], onSelect), a radius slider from [minValue] to [maxValue] in [step]s
     * starting at [defaultValue] (onChange), the already saved place [summary] with a button to
     * drop it (onClear) and a close button (onDismiss). [count] is how many places the group has.
     */
    @Composable
    @JvmStatic
    fun GeoZoneSettings(
        showTitle: Boolean, showSubtitle: Boolean, title: String, subtitle: String, hint: String,
        latitude: Double?, longitude: Double?, items: List<*>, minValue: Int, maxValue: Int, defaultValue: Int,
        step: Int, count: Int, summary: SavedPlaceSummary?,
        onSelect: (Any?) -> Unit, onClear: (Any?) -> Unit, onChange: (Any?) -> Unit, onDismiss: (Any?) -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (showTitle) Text(title, color = Color(0xFF102A4C), fontWeight = FontWeight.Bold, fontSize = 18.sp)
            if (showSubtitle && subtitle.isNotBlank()) Text(subtitle, color = Color(0xFF687386))
            if (hint.isNotBlank()) Text(hint, color = Color(0xFF687386), fontSize = 13.sp)
            if (latitude != null && longitude != null) {
                Text(String.format(Locale.US, "%.5f, %.5f", latitude, longitude), color = Color(0xFF687386), fontSize = 12.sp)
            }
            for (item in items) {
                val place = item as? SavedPlaceSummary
                PlaceItem(place?.name ?: item.toString(), if (place != null) "Радиус " + place.radiusMeters + " м" else "", "", "", place != null && place == summary) { onSelect(item) }
            }
            if (count > 0) Text("Геозон в группе: $count", color = Color(0xFF687386), fontSize = 12.sp)
            if (maxValue > minValue) {
                val steps = if (step > 0) ((maxValue - minValue) / step - 1).coerceAtLeast(0) else 0
                Text("Радиус: $defaultValue м", color = Color(0xFF102A4C), fontWeight = FontWeight.SemiBold)
                Slider(
                    value = defaultValue.coerceIn(minValue, maxValue).toFloat(),
                    onValueChange = { onChange(it.toInt()) },
                    valueRange = minValue.toFloat()..maxValue.toFloat(),
                    steps = steps,
                )
            }
            if (summary != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Сохранено: " + summary.name, modifier = Modifier.weight(1f), color = Color(0xFF102A4C))
                    TextButton(onClick = { onClear(summary) }) { Text("Убрать") }
                }
            }
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = { onDismiss(Unit) }, content = ActionButton(1) as @Composable RowScope.() -> Unit)
        }
    }
}
