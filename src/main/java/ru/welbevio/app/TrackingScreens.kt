/*
 * Builds the two tracking settings screens and picks one by the navigation title. Each screen
 * keeps its values in remembered MutableState<Any?> holders, seeded from the shared preferences.
 * It hands those holders to task objects that are cast to plain lambdas, composable content or a
 * coroutine block. On recomposition it reads the values back with casts, so holders and tasks must
 * agree on each value's type. The fall-detection screen starts its loader keyed on the token and
 * saves through a remembered callback. The battery screen drives two expandable lists and a
 * power-level dialog from click handlers.
 */
package ru.welbevio.app

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import unnamed.ActionButtonContent
import unnamed.ActionTask
import unnamed.CallStopTask
import unnamed.FeatureTrafficItem
import unnamed.GroupActionRunner
import unnamed.LabeledItem
import unnamed.MapCacheTask
import unnamed.MapUtils
import unnamed.OptionsLambda
import unnamed.SettingsSaveCoroutine
import unnamed.SortComparator
import unnamed.TrafficStats
import unnamed.TrafficTracker

/**
 * The tracking settings screens:
 * «Датчик падения» (fall-detection settings loaded from the server by SettingsSaveCoroutine 0 and
 * saved by GroupActionRunner 1) and «Батарея и энергопотребление» (the power profile through
 * PowerProfileSetter, which restarts the tracking service; battery usage through CallStopTask 0
 * and ActionTask 3; traffic per feature through MapCacheTask 2 and 1).
 */
@Composable
fun TrackingScreen(nav: MainNav) {
    // Any title other than this exact string shows the battery and power screen.
    if (nav.title.value == "Датчик падения") FallDetectionSettings(nav) else BatteryAndPower(nav)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun FallDetectionSettings(nav: MainNav) {
    val context = nav.context
    val prefs = nav.prefs
    // Read once and remembered, so the LaunchedEffect key below stays fixed while this screen
    // stays composed; a missing token becomes an empty string.
    val token = remember { prefs.getString("token", "").orEmpty() }
    // Loading starts as true, so the switch and the save button stay disabled until the loader
    // changes it; checks below use == true, so any non-Boolean value counts as false.
    val loading = remember { mutableStateOf<Any?>(true) }
    val message = remember { mutableStateOf<Any?>("") }
    val enabled = remember { mutableStateOf<Any?>(prefs.getBoolean("fall_detection_enabled_v1", false)) }
    val recipient = remember { mutableStateOf<Any?>(prefs.getString("fall_detection_recipient_device_uid_v1", "").orEmpty()) }
    // The default of 30 seconds lies inside the slider's 10 to 120 range below.
    val countdown = remember { mutableStateOf<Any?>(prefs.getInt("fall_detection_countdown_seconds_v1", 30)) }
    val candidates = remember { mutableStateOf<Any?>(emptyList<LabeledItem>()) }
    val busy = remember { mutableStateOf<Any?>(false) }
    // Runs once when the screen enters composition and again only if the token key changes;
    // leaving composition cancels it.
    LaunchedEffect(token, block = SettingsSaveCoroutine(token, loading, message, enabled, recipient, countdown, candidates,
        prefs, context, null) as suspend CoroutineScope.() -> Unit)
    // Remembered so one callback object is reused across recompositions instead of a new onClick
    // each time.
    val save = remember {
        GroupActionRunner({ Unit }, enabled, recipient, message, busy, countdown, context, prefs, token) as () -> Unit
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Датчик падения", Modifier.weight(1f), fontSize = 16.sp)
            Switch(checked = enabled.value == true, onCheckedChange = { enabled.value = it }, enabled = loading.value != true)
        }
        // Candidates are re-sorted on every recomposition; a row counts as selected when its uid
        // equals the current recipient value.
        for (candidate in (candidates.value as List<LabeledItem>).sortedWith(SortComparator(18) as Comparator<LabeledItem>)) {
            Row(Modifier.fillMaxWidth().selectable(recipient.value == candidate.uid) { recipient.value = candidate.uid },
                verticalAlignment = Alignment.CenterVertically) {
                // onClick is null because the row's selectable modifier handles the tap, so the
                // radio is not a separate touch target.
                RadioButton(selected = recipient.value == candidate.uid, onClick = null)
                Text(candidate.label)
            }
        }
        // The Number cast accepts whatever numeric type was stored, whether the preference Int or
        // the slider's converted value.
        val seconds = (countdown.value as Number).toInt()
        Text("$seconds с", Modifier.padding(top = 8.dp))
        // The slider writes truncated whole seconds, so 45.7 becomes 45 and the label above shows
        // 45 с.
        Slider(value = seconds.toFloat(), onValueChange = { countdown.value = it.toInt() }, valueRange = 10f..120f)
        // Disabled while loading or busy, so a second save cannot start while one is running.
        Button(onClick = save, enabled = loading.value != true && busy.value != true,
            content = ActionButtonContent(3, busy) as @Composable RowScope.() -> Unit)
        val text = message.value as String
        // Only a non-empty message is shown, in red.
        if (text.isNotEmpty()) Text(text, color = Color(0xFFD32F2F))
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun BatteryAndPower(nav: MainNav) {
    val context = nav.context
    val prefs = nav.prefs
    // A missing level defaults to 3, and a stored value outside 1..5 is clamped, so 7 shows as 5
    // and 0 as 1.
    val level = remember { mutableStateOf<Any?>(prefs.getInt("power_profile_level", 3).coerceIn(1, 5)) }
    val choosing = remember { mutableStateOf<Any?>(false) }
    val usageOpen = remember { mutableStateOf<Any?>(false) }
    // Both snapshots are taken when the screen is first composed; afterwards only the tasks given
    // these holders replace them.
    val usage = remember { mutableStateOf<Any?>(BatteryUsageTracker.snapshot(context)) }
    val trafficOpen = remember { mutableStateOf<Any?>(false) }
    val traffic = remember { mutableStateOf<Any?>(TrafficStats.snapshot(context)) }
    val trafficItems = remember { mutableStateOf<Any?>(emptyList<FeatureTrafficItem>()) }
    // Null means no feature's route list is expanded.
    val trafficCategory = remember { mutableStateOf<Any?>(null) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // power profile: the row opens the choice (OptionsLambda 0), PowerProfileSetter 0 stores it and restarts the service
        Column(Modifier.fillMaxWidth().clickable { choosing.value = true }.padding(vertical = 8.dp)) {
            ComposableSingletons_SettingsKt.`lambda_543384660`()
            val current = (level.value as Number).toInt()
            // Shows the level number and its label, for example "3. " followed by rankLabel(3).
            Text("$current. ${MapUtils.rankLabel(current)}")
        }
        HorizontalDivider()

        // battery usage: CallStopTask 0 opens/closes the list and reloads it, ActionTask 3 restarts the count
        val snapshot = usage.value as BatteryUsageSnapshot
        Text("Расход батареи", Modifier.fillMaxWidth().clickable(onClick = CallStopTask(context, usageOpen, usage, 0) as () -> Unit)
            .padding(vertical = 8.dp), fontSize = 16.sp)
        if (usageOpen.value == true) {
            for (item in snapshot.items) {
                UsageRow(item.name, String.format(java.util.Locale.US, "%.2f mAh", item.estimatedMah))
            }
            TextButton(onClick = ActionTask(context, usage, 3) as () -> Unit) { Text("Сбросить") }
        }
        HorizontalDivider()

        // traffic per feature: MapCacheTask 2 opens/closes the breakdown, MapCacheTask 1 resets the counters
        Text("Использование трафика", Modifier.fillMaxWidth()
            .clickable(onClick = MapCacheTask(context, trafficOpen, traffic, trafficItems, 2) as () -> Unit)
            .padding(vertical = 8.dp), fontSize = 16.sp)
        if (trafficOpen.value == true) {
            // The list starts empty, so nothing appears until the toggle task fills trafficItems.
            for (item in trafficItems.value as List<FeatureTrafficItem>) {
                // The state holds a single name, so tapping a feature expands its routes and
                // collapses any other.
                UsageRow(item.name, Formatter.formatShortFileSize(context, item.bytes), Modifier.clickable { trafficCategory.value = item.name })
                if (trafficCategory.value == item.name) {
                    // Routes are queried again on every recomposition while this category is
                    // expanded.
                    for (route in TrafficTracker.routesByCategory(context, item.name) as List<FeatureTrafficItem>) {
                        UsageRow(route.name, Formatter.formatShortFileSize(context, route.bytes), Modifier.padding(start = 16.dp))
                    }
                }
            }
            TextButton(onClick = MapCacheTask(context, trafficCategory, traffic, trafficItems, 1) as () -> Unit) { Text("Сбросить") }
        }
    }

    // The dialog exists only while choosing is true; dismissing it or tapping the close button
    // sets it back to false, and the empty confirmButton leaves the options content as the only
    // way to pick a level.
    if (choosing.value == true) {
        AlertDialog(
            onDismissRequest = { choosing.value = false },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { choosing.value = false }, content = ComposableSingletons_SettingsKt.`lambda_2057258119`)
            },
            title = ComposableSingletons_SettingsKt.`lambda_543384660`,
            text = OptionsLambda(0, level, choosing, context, prefs) as @Composable () -> Unit,
        )
    }
}

@Composable
private fun UsageRow(name: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so a click handler or start indent covers the whole
    // padded row.
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(name, Modifier.weight(1f))
        Text(value)
    }
}
