/*
 * Shows the events feed and the per-member alert settings, and starts the notification effects of
 * the signed-in screen. EventsScreen keeps its highest-id, loading and error values in remembered
 * MutableState objects and passes those same objects to the background tasks and to the callbacks
 * it gives them, so results come back by writing into them. The server list lives in
 * nav.serverEvents and the device list in nav.localEvents, which clearEvents also empties. On
 * first composition the cache is shown before any request, and then a full or an incremental load
 * runs. NotificationSettingsScreen runs every reload through one remembered closure, and the
 * all-off action also calls it when it finishes.
 */
package ru.welbevio.app

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import unnamed.ApiRequestTask
import unnamed.BackgroundTask2
import unnamed.ClearNotificationsTask
import unnamed.GroupsLoadHandler
import unnamed.NotificationCacheUpdater
import unnamed.NotificationRecord
import unnamed.NotificationSetupCoroutine
import unnamed.ServerNotificationSetting
import unnamed.SettingsTextHandler
import unnamed.SortComparator
import unnamed.StateUpdater
import unnamed.SwitchLambda
import unnamed.TextMappingFunction
import unnamed.ToggleSettingAction

/*
 * The «События» tab and the «Настройки уведомлений» screen: the feed comes from /notifications through ApiRequestTask (0: everything
 * after the cleared-through id, 5: only what is newer than the highest known id) into
 * NotificationCacheUpdater, which keeps the screen cache; ClearNotificationsTask shows the cache
 * (0) and clears the history (1); each item is drawn by SwitchLambda 10, its text by SwitchLambda 9.
 * The alert settings per member come from /notification-settings (BackgroundTask2 5 into
 * GroupsLoadHandler 0) and are changed by ToggleSettingAction.
 */

private fun tokenOf(nav: MainNav): String = nav.prefs.getString("token", "").orEmpty()

/**
 * Keeps only the NotificationRecord elements of a list value; a null or non-list value gives an
 * empty list rather than a cast failure, so a state holding something else shows as no events.
 */
@Suppress("UNCHECKED_CAST")
private fun recordsOf(state: MutableState<Any?>): List<NotificationRecord> =
    (state.value as? List<*>)?.filterIsInstance<NotificationRecord>() ?: emptyList()

/** «События»: the server events and the events recorded on this device, newest first. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun EventsScreen(nav: MainNav) {
    val context = nav.context
    val prefs = nav.prefs
    // Starts from the id stored at the last open, or 0 if none was stored. load reads it back with
    // as Number, so anything that writes this state must leave a number in it.
    val maxId = remember { mutableStateOf<Any?>(prefs.getInt("notification_screen_last_open_server_id_v1", 0)) }
    // Typed Any? to match the MutableState<Any?> parameters of the tasks; a non-blank string in
    // message is shown as an error with a retry button.
    val loading = remember { mutableStateOf<Any?>(false) }
    val message = remember { mutableStateOf<Any?>("") }
    val status = remember { mutableStateOf<Any?>("") }
    // The record whose details dialog is open; null means no dialog.
    val opened = remember { mutableStateOf<NotificationRecord?>(null) }
    // Remembered once, so the closure keeps the first composition's states, which are themselves
    // remembered and so stay current. Each call builds a new NotificationCacheUpdater from the
    // maxId value at that moment; true asks for the full feed and false asks for the newer events
    // only.
    val load: (Boolean) -> Unit = remember {
        { everything ->
            val updater = NotificationCacheUpdater((maxId.value as Number).toInt(), context, prefs, maxId,
                nav.serverEvents, loading, message)
            if (everything) {
                // The whole feed after what the user cleared; it replaces the list and the cache.
                loading.value = true
                // Clearing the old error hides the retry button while the new request runs.
                message.value = ""
                // This callback ends the loading state and stores the text it receives; it returns
                // Unit to fit the (Any?) -> Any? type.
                val onError: (Any?) -> Any? = { text -> loading.value = false; message.value = text; Unit }
                // The request runs on a new plain thread. If the user never cleared the history,
                // the cleared-through id falls back to 0.
                Thread(ApiRequestTask(tokenOf(nav), prefs.getInt("notification_history_cleared_through_id_v1", 0),
                    updater, onError, 0)).start()
            } else {
                // Only the events newer than the highest known id, added to those shown.
                val onNewer: (Any?) -> Any? = { newer ->
                    updater.invoke((recordsOf(nav.serverEvents) + (newer as List<NotificationRecord>)).distinctBy { it.id })
                }
                // onNewer adds the newer events to the current server list and removes duplicates
                // with distinctBy, which keeps the first copy of each id, so a record already
                // shown wins: shown 3, 5 plus newer 5, 7 give 3, 5, 7. Errors on this path go to
                // TextMappingFunction(8) and not to the onError used for the full load.
                Thread(ApiRequestTask(tokenOf(nav), (maxId.value as Number).toInt(), onNewer, TextMappingFunction(8), 5)).start()
            }
        }
    }
    LaunchedEffect(Unit) {
        // The cached list goes on screen first, so something is visible before the network
        // answers.
        ClearNotificationsTask(context, prefs, maxId, nav.serverEvents, status).invoke()
        // A full load runs only when the last-open key has never been written, that is on the
        // first open; after that only newer events are fetched.
        load(!prefs.contains("notification_screen_last_open_server_id_v1"))
    }
    // Recomputed on every recomposition. Server and device events are concatenated and sorted
    // together, with no removal of duplicates between the two lists.
    val shown = (recordsOf(nav.serverEvents) + recordsOf(nav.localEvents)).sortedWith(NotificationEventsByDateDesc())

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // The screen switch happens only through these two states; notificationSettingsBack
            // records «События» as the place to return to.
            TextButton(onClick = {
                nav.notificationSettingsBack.value = "События"
                nav.title.value = "Настройки уведомлений"
            }) { Text("Настройки уведомлений") }
            TextButton(
                onClick = { clearEvents(nav, maxId, status) },
                modifier = Modifier.testTag("events-clear"),
                content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$2120328813`,
            )
        }
        val error = message.value as? String
        if (!error.isNullOrBlank()) {
            Text(text = error, color = Color(0xFFD93025), fontSize = 13.sp)
            // A retry always asks for the full feed, not just the newer events.
            TextButton(onClick = { load(true) }, content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_14459599`)
        }
        LazyColumn(modifier = Modifier.fillMaxSize().testTag("events-list")) {
            // The key joins type, id and creation time, so a server record and a device record
            // with the same id still get different keys. LazyColumn throws on duplicate keys, so
            // two records that match in all three parts cannot both be listed.
            items(shown, key = { "${it.eventType}|${it.id}|${it.createdAt}" }) { record ->
                Column(modifier = Modifier.fillMaxWidth().clickable { opened.value = record }) {
                    (SwitchLambda(10, record) as @Composable () -> Unit)()
                    HorizontalDivider()
                }
            }
        }
    }
    val record = opened.value
    if (record != null) {
        // Dismissing and confirming both set opened to null, which is the only way the dialog
        // closes.
        AlertDialog(
            onDismissRequest = { opened.value = null },
            confirmButton = {
                TextButton(onClick = { opened.value = null }, content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_951932379`)
            },
            title = { Text(record.title, fontWeight = FontWeight.Bold) },
            text = SwitchLambda(9, record) as @Composable () -> Unit,
        )
    }
}

/**
 * Clearing the history: the server's highest id is looked up first (BackgroundTask2 4), so that
 * nothing already on the server comes back after the clear; without an answer the highest known
 * id is used.
 */
private fun clearEvents(nav: MainNav, maxId: MutableState<Any?>, status: MutableState<Any?>) {
    val prefs = nav.prefs
    // Both outcomes use this one closure, so success and failure clear the list in the same way.
    val clear = { ClearNotificationsTask(prefs, nav.context, maxId, nav.serverEvents, status).invoke() }
    // Takes the larger of the server's answer and the stored id, and writes it with apply before
    // the clear runs. For example, a server answer of 40 with 42 stored keeps 42; with 30 stored
    // it writes 40.
    val onHighest: (Any?) -> Any? = { highest ->
        val id = maxOf((highest as Number).toInt(), prefs.getInt("latest_notification_id_v1", 0))
        prefs.edit().putInt("latest_notification_id_v1", id).apply()
        clear()
        nav.localEvents.value = emptyList<NotificationRecord>()
    }
    // The error itself is ignored. The history is still cleared against whatever latest id is
    // already stored, and the device events are emptied as well.
    val onError: (Any?) -> Any? = { _ ->
        clear()
        nav.localEvents.value = emptyList<NotificationRecord>()
    }
    Thread(BackgroundTask2(tokenOf(nav), onHighest, onError, 4)).start()
}

/** One switch of a member's alert settings. */
@Composable
private fun AlertSwitch(label: String, checked: Boolean, tag: String, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The label takes all the width the switch leaves, so every switch lines up at the right
        // edge.
        Text(text = label, modifier = Modifier.weight(1f), fontSize = 14.sp)
        Switch(checked = checked, onCheckedChange = onChange, modifier = Modifier.testTag(tag))
    }
}

/** «Настройки уведомлений»: the alert settings for each fellow member. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun NotificationSettingsScreen(nav: MainNav) {
    val prefs = nav.prefs
    // Read once for the life of the screen, so a token change while the screen is open is not used
    // here.
    val token = remember { tokenOf(nav) }
    val settings = remember { mutableStateOf<Any?>(emptyList<ServerNotificationSetting>()) }
    // These are the defaults when nothing is stored: 20 for the low-battery threshold, 5 minutes
    // offline and 3 minutes without a location. The states go to GroupsLoadHandler with the loaded
    // list.
    val lowBattery = remember { mutableStateOf<Any?>(prefs.getInt("notification_common_low_battery_threshold", 20)) }
    val offlineMinutes = remember { mutableStateOf<Any?>(prefs.getInt("notification_common_offline_minutes", 5)) }
    val missingMinutes = remember { mutableStateOf<Any?>(prefs.getInt("notification_common_location_missing_minutes", 3)) }
    // Starts true because the first reload begins as soon as the screen appears.
    val loading = remember { mutableStateOf<Any?>(true) }
    val error = remember { mutableStateOf<Any?>("") }
    // The all-off button sets both flags together; turningOff also disables that button until the
    // request ends.
    val turningOff = remember { mutableStateOf<Any?>(false) }
    val turningOn = remember { mutableStateOf<Any?>(false) }
    val reload = remember {
        {
            // The flag is set before the thread starts, so the screen is already loading when the
            // request begins. A success goes to GroupsLoadHandler and a failure goes to
            // StateUpdater(0, loading, error).
            loading.value = true
            Thread(BackgroundTask2(token, GroupsLoadHandler(prefs, settings, lowBattery, offlineMinutes, missingMinutes, loading),
                StateUpdater(0, loading, error), 5)).start()
        }
    }
    // The busy flags of the all-off action start cleared (NotificationSetupCoroutine 3).
    LaunchedEffect(Unit, block = NotificationSetupCoroutine(turningOff, turningOn, null, 3) as suspend CoroutineScope.() -> Unit)
    // This is declared after the setup effect, so on first composition it is launched second.
    LaunchedEffect(Unit) { reload() }

    // Sorted with SortComparator(24) on every recomposition; a value that is not a list gives an
    // empty list.
    val list = (settings.value as? List<*>)?.filterIsInstance<ServerNotificationSetting>().orEmpty().sortedWith(SortComparator(24))
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp).testTag("notification-settings")) {
        item {
            val text = error.value as? String
            if (!text.isNullOrBlank()) Text(text = text, color = Color(0xFFD93025), fontSize = 13.sp)
            // The button is enabled only when no all-off request is running and there is at least
            // one member. When the request succeeds, done clears both flags and reloads, so the
            // switches show what the server holds. A failure goes to SettingsTextHandler(4) along
            // with the flags and the error state.
            TextButton(
                enabled = turningOff.value != true && list.isNotEmpty(),
                onClick = {
                    turningOff.value = true
                    turningOn.value = true
                    val done = { turningOff.value = false; turningOn.value = false; reload() }
                    Thread(BackgroundTask2(token, done, SettingsTextHandler(4, turningOff, turningOn, error), 10)).start()
                },
            ) { Text("Выключить все") }
        }
        // targetDeviceUid is the list key and also the prefix of each switch's test tag, so it
        // must be unique among the settings.
        items(list, key = { it.targetDeviceUid }) { setting ->
            val uid = setting.targetDeviceUid
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(text = setting.targetName, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                // This is on only when all six flags are on; for example, five on with geofence
                // exit off shows it as off.
                val all = setting.lowBatteryEnabled && setting.offlineEnabled && setting.onlineEnabled &&
                    setting.locationMissingEnabled && setting.geofenceEnterEnabled && setting.geofenceExitEnabled
                // Each switch passes its own kind number, 0 to 5, to a new ToggleSettingAction
                // built from this composition's setting; the same number ends its test tag.
                AlertSwitch("Все уведомления", all, "$uid-0") { ToggleSettingAction(setting, token, settings, error, 0).invoke(it) }
                AlertSwitch("Низкий заряд", setting.lowBatteryEnabled, "$uid-1") { ToggleSettingAction(setting, token, settings, error, 1).invoke(it) }
                // Offline and back-online share one switch, which is on only when both are on.
                AlertSwitch("Нет связи и снова на связи", setting.offlineEnabled && setting.onlineEnabled, "$uid-2") {
                    ToggleSettingAction(setting, token, settings, error, 2).invoke(it)
                }
                AlertSwitch("Нет геопозиции", setting.locationMissingEnabled, "$uid-3") { ToggleSettingAction(setting, token, settings, error, 3).invoke(it) }
                AlertSwitch("Вход в зону", setting.geofenceEnterEnabled, "$uid-4") { ToggleSettingAction(setting, token, settings, error, 4).invoke(it) }
                AlertSwitch("Выход из зоны", setting.geofenceExitEnabled, "$uid-5") { ToggleSettingAction(setting, token, settings, error, 5).invoke(it) }
                HorizontalDivider()
            }
        }
    }
}

/**
 * What the signed-in main screen starts for notifications: once per install every alert setting
 * is switched on (NotificationSetupCoroutine 1), and the notification permission is asked for
 * once the permission wizard is done (NotificationSetupCoroutine 2).
 */
@Composable
internal fun EventsEffects(nav: MainNav) {
    val context: Context = nav.context
    val token = tokenOf(nav)
    // The permission result is ignored; the launcher only shows the system request.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Keyed on the token, so this restarts when the signed-in token changes.
    LaunchedEffect(token, block = NotificationSetupCoroutine(nav.prefs, token, null, 1) as suspend CoroutineScope.() -> Unit)
    // Keyed on Unit, so this runs once while the main screen stays composed.
    LaunchedEffect(Unit, block = NotificationSetupCoroutine(context, permission, null, 2) as suspend CoroutineScope.() -> Unit)
}
