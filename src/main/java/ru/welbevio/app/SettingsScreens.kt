/*
 * Builds the settings list and its section screens in Compose, where each control edits a
 * MutableState and the matching SharedPreferences key and then bumps a change counter.
 * SettingsSectionScreen keys SettingsSyncEffect on that counter, so every edit cancels any running
 * sync and starts a new one. Edits marked portable set the dirty flag first. A finished sync moves
 * the reload state, which rebuilds SettingsStates from the prefs so the controls show what the
 * sync left behind. AccentTheme reads the stored accent once and lays it over the theme, and the
 * Интерфейс section shows its primary colour.
 */
package ru.welbevio.app

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import unnamed.ActionHandlers
import unnamed.ActionTask
import unnamed.DeviceRegistrationCoroutine
import unnamed.LatestVersionInfo
import unnamed.MapUtils
import unnamed.OptionsLambda
import unnamed.PendingTask
import unnamed.PreferenceSyncTask
import unnamed.SettingAdjuster
import unnamed.SettingsLauncher
import unnamed.SettingsResetAction
import unnamed.SettingsTextHandler
import unnamed.StateReset
import unnamed.TaskFunction
import unnamed.TrackSettings

/*
 * The «Настройки» tab and its sections. The list routes its items through PendingTask 11 and
 * SettingsTextHandler 6 (which set the screen title); the values live in the `kto_gde` prefs and
 * are stepped by SettingAdjuster and reset by SettingsResetAction. The portable ones are synced
 * with /user-settings by PreferenceSyncTask 0 (BackgroundTask2 22 with SettingsSync): a changed
 * value is marked dirty and pushed, otherwise the server copy is applied.
 */

/** The items of the «Настройки» list, as PendingTask 11 and SettingsTextHandler 6 route them. */
internal val SETTINGS_ITEMS = listOf(
    "Уведомления", "Суперзвонок", "Геолокация", "Визуализация трека", "Карта", "Интерфейс", "Язык",
    "Батарея и энергопотребление", "Датчик падения", "Аккаунт и устройство", "Настройки участников",
    "Безопасность и приватность", "Места и зоны", "Разрешения приложения", "О приложении", "Помощь",
    "На сайт кто-где.рф",
)

/** The interface languages uiText knows. */
private val LANGUAGES = listOf("Русский", "English", "中文")

/** The settings as the prefs hold them, one state each, as SettingsResetAction takes them. */
internal class SettingsStates(prefs: SharedPreferences) {
    // Each state is read from the prefs once, when the object is built, with the given default for
    // a missing key; later pref writes reach the screen only through a new SettingsStates. The
    // states are typed Any?, so readers compare values, as `== true` does in SwitchRow.
    val showMainTodayTrack = mutableStateOf<Any?>(prefs.getBoolean("show_main_today_track", true))
    val locationMaxAccuracy = mutableStateOf<Any?>(prefs.getInt("location_max_accuracy_meters", 100))
    val locationGapMinutes = mutableStateOf<Any?>(prefs.getInt("location_gap_minutes", 3))
    val locationMaxSpeed = mutableStateOf<Any?>(prefs.getInt("location_max_speed_kmh", 180))
    val mapProvider = mutableStateOf<Any?>(prefs.getString("map_provider", "maptiler"))
    val interfaceLanguage = mutableStateOf<Any?>(prefs.getString("interface_language", "Русский"))
    val arrowIntervalMeters = mutableStateOf<Any?>(prefs.getInt("location_arrow_interval_meters", 90))
    val arrowScalePercent = mutableStateOf<Any?>(prefs.getInt("location_arrow_scale_percent", 600))
    val oppositeGapPercent = mutableStateOf<Any?>(prefs.getInt("track_opposite_gap_percent", 60))
    val stopMinutes = mutableStateOf<Any?>(prefs.getInt("history_stop_minutes", 5))
    val stopRadiusMeters = mutableStateOf<Any?>(prefs.getInt("history_stop_radius_meters", 40))
    val smoothingEnabled = mutableStateOf<Any?>(prefs.getBoolean("track_smoothing_enabled", true))
    val smoothingStrength = mutableStateOf<Any?>(prefs.getInt("track_smoothing_strength_percent", 60))
    val smoothingMaxStep = mutableStateOf<Any?>(prefs.getInt("track_smoothing_max_step_meters", 100))
    val spikeFilterEnabled = mutableStateOf<Any?>(prefs.getBoolean("track_spike_filter_enabled", true))
    val spikeMinArm = mutableStateOf<Any?>(prefs.getInt("track_spike_min_arm_meters", 60))
    val spikeReturnMax = mutableStateOf<Any?>(prefs.getInt("track_spike_return_max_meters", 70))
    val spikeMinDetour = mutableStateOf<Any?>(prefs.getInt("track_spike_min_detour_meters", 160))
    // Not read from the prefs: it always starts false.
    val unknownSection = mutableStateOf<Any?>(false)
    val accent = mutableStateOf<Any?>(prefs.getString("app_accent_color_v1", "blue"))
    val uiScale = mutableStateOf<Any?>(prefs.getInt("ui_scale_percent", 100))
    // Starts false in every new object, so a reload rebuild drops any saving flag set on the old
    // one.
    val saving = mutableStateOf<Any?>(false)

    // The section title picks what SettingsResetAction resets. accent, uiScale and saving are not
    // passed, so this call cannot touch those three states.
    fun reset(prefs: SharedPreferences, section: String) = SettingsResetAction(
        section, prefs, showMainTodayTrack, locationMaxAccuracy, locationGapMinutes, locationMaxSpeed, mapProvider,
        interfaceLanguage, arrowIntervalMeters, arrowScalePercent, oppositeGapPercent, stopMinutes, stopRadiusMeters,
        smoothingEnabled, smoothingStrength, smoothingMaxStep, spikeFilterEnabled, spikeMinArm, spikeReturnMax,
        spikeMinDetour, unknownSection,
    ).invoke()
}

/**
 * The sync of the portable settings (PreferenceSyncTask 0): on entering a settings screen and after
 * each change there. A finished sync moves [reload], so the screen reads the prefs again, and an
 * accent colour that came from the server recreates the activity.
 */
@Composable
private fun SettingsSyncEffect(nav: MainNav, changes: Int, reload: MutableState<Any?>) {
    val context = LocalContext.current
    // Both values are read once per composition, with null turned into "", so a token written
    // later is not seen until this effect leaves composition and comes back.
    val token = remember { mutableStateOf<Any?>(nav.prefs.getString("token", "").orEmpty()) }
    val deviceUid = remember { mutableStateOf<Any?>(nav.prefs.getString("device_uid", "").orEmpty()) }
    // Keyed on changes: each new value cancels the running PreferenceSyncTask and starts a fresh
    // one, so a quick run of edits ends with one sync that sees all of them.
    LaunchedEffect(changes, block = PreferenceSyncTask(context, token, deviceUid, reload, null, 0) as suspend CoroutineScope.() -> Unit)
}

/** A change made on this device is the one to send on the next sync. */
private fun markPortableChanged(prefs: SharedPreferences) {
    // apply writes asynchronously. This only ever sets the flag to true, and nothing in this code
    // clears it.
    prefs.edit().putBoolean("portable_settings_dirty_v1", true).apply()
}

/** «Настройки»: the list of sections. */
@Composable
internal fun SettingsScreen(nav: MainNav) {
    // reload is never read on the list screen; it exists only because the sync needs a state to
    // move.
    val reload = remember { mutableStateOf<Any?>(0) }
    // changes is a constant 0 here, so the sync runs once each time the list enters composition
    // and never again while it stays.
    SettingsSyncEffect(nav, 0, reload)
    // Built once with no remember keys, so it keeps the callbacks nav held on first composition.
    val open = remember { SettingsTextHandler(6, nav.notificationSettingsBack, nav.superCallBack, nav.title) }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("settings-list")) {
        for (item in SETTINGS_ITEMS) {
            // Each click builds a new PendingTask with the item text and runs it at once; the item
            // text is the only thing that tells the handler which row was tapped.
            Text(
                text = item,
                fontSize = 16.sp,
                modifier = Modifier.fillMaxWidth().clickable { PendingTask(open, item, nav.context, 11).invoke() }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            )
            HorizontalDivider()
        }
    }
}

/** One stepped number: − and + run the two SettingAdjuster actions. */
@Composable
private fun StepRow(label: String, key: String, state: MutableState<Any?>, unit: String, down: Int, up: Int, prefs: SharedPreferences, onChanged: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f), fontSize = 14.sp)
        // The action numbers come from the caller: each setting has its own down/up pair.
        // onChanged runs after the adjuster returns, so the change counter moves only after the
        // adjustment.
        TextButton(onClick = { SettingAdjuster(prefs, state, down).invoke(); onChanged() }, modifier = Modifier.testTag("$key-down")) { Text("−") }
        // trim drops the trailing space when unit is empty; for example 3 with "мин" shows "3
        // мин", while 3 with "" shows "3".
        Text(text = "${state.value} $unit".trim(), modifier = Modifier.testTag("$key-value"), fontWeight = FontWeight.Bold)
        TextButton(onClick = { SettingAdjuster(prefs, state, up).invoke(); onChanged() }, modifier = Modifier.testTag("$key-up")) { Text("+") }
    }
}

/** One on/off setting stored under [key]. */
@Composable
private fun SwitchRow(label: String, key: String, state: MutableState<Any?>, prefs: SharedPreferences, onChanged: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f), fontSize = 14.sp)
        // A null or non-Boolean state shows as off. The callback ignores the value the Switch
        // passes in: StateReset 5 updates the state, and whatever the state then holds is what
        // gets stored under key and passed to onChanged.
        Switch(checked = state.value == true, modifier = Modifier.testTag(key), onCheckedChange = {
            StateReset(5, state).invoke()
            val value = state.value == true
            prefs.edit().putBoolean(key, value).apply()
            onChanged(value)
        })
    }
}

/** One choice of a list. */
@Composable
private fun ChoiceRow(label: String, detail: String, selected: Boolean, tag: String, onClick: () -> Unit) {
    // The row and its RadioButton share one onClick, so a tap on the label and a tap on the button
    // do the same thing. tag goes on the whole row.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp).testTag(tag),
        verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, fontSize = 14.sp)
            // A blank detail adds no second line.
            if (detail.isNotBlank()) Text(text = detail, fontSize = 12.sp)
        }
    }
}

/** A section of «Настройки», at its title. */
@Composable
internal fun SettingsSectionScreen(nav: MainNav, section: String) {
    val prefs = nav.prefs
    val context = LocalContext.current
    val reload = remember { mutableStateOf<Any?>(0) }
    // tick is only handed to TaskFunction; nothing on this screen reads it.
    val tick = remember { mutableStateOf<Any?>(0) }
    val changes = remember { mutableIntStateOf(0) }
    SettingsSyncEffect(nav, changes.intValue, reload)
    // The track filter and arrow settings are watched while a section shows (TaskFunction 6).
    DisposableEffect(Unit) { TaskFunction(prefs, context, reload, tick, 6).invoke(this) as DisposableEffectResult }
    // Keyed on reload.value: when a sync or the watcher moves reload, a new SettingsStates rereads
    // every key, and the old states are dropped.
    val s = remember(reload.value) { SettingsStates(prefs) }
    // portable marks the dirty flag before bumping the counter, so the sync that the bump starts
    // sees the flag. local only bumps, so the value is not sent as this device's change.
    val portable: () -> Unit = { markPortableChanged(prefs); changes.intValue++ }
    val local: () -> Unit = { changes.intValue++ }
    // The reset writes through SettingsResetAction first. Only sections whose values are portable
    // set the dirty flag, and the counter bump then triggers a sync either way.
    val resetTo: (Boolean) -> Unit = { portableSection ->
        s.reset(prefs, section)
        if (portableSection) markPortableChanged(prefs)
        changes.intValue++
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).testTag("settings-section")) {
        // A title with no branch here matches nothing and leaves the column empty.
        when (section) {
            "Работает" -> {
                // Uses local, so this switch and the three limits below stay on this device and
                // are never marked for sending.
                SwitchRow("Трек за сегодня на карте", "show_main_today_track", s.showMainTodayTrack, prefs) { local() }
                StepRow("Точность не хуже", "location_max_accuracy_meters", s.locationMaxAccuracy, "м", 23, 24, prefs, local)
                StepRow("Разрыв трека после", "location_gap_minutes", s.locationGapMinutes, "мин", 25, 26, prefs, local)
                // The up action here is 0, unlike the paired numbers used elsewhere.
                StepRow("Скорость не выше", "location_max_speed_kmh", s.locationMaxSpeed, "км/ч", 27, 0, prefs, local)
                ResetButton { resetTo(false) }
                WeatherSection()
            }
            "Визуализация трека" -> {
                // Every value in this section uses portable, so each step is marked for sending to
                // the server.
                StepRow("Интервал стрелок", "location_arrow_interval_meters", s.arrowIntervalMeters, "м", 3, 4, prefs, portable)
                StepRow("Размер стрелок", "location_arrow_scale_percent", s.arrowScalePercent, "%", 5, 6, prefs, portable)
                StepRow("Зазор встречных линий", "track_opposite_gap_percent", s.oppositeGapPercent, "%", 7, 8, prefs, portable)
                StepRow("Остановка от", "history_stop_minutes", s.stopMinutes, "мин", 9, 10, prefs, portable)
                StepRow("Радиус остановки", "history_stop_radius_meters", s.stopRadiusMeters, "м", 11, 12, prefs, portable)
                SwitchRow("Сглаживание", "track_smoothing_enabled", s.smoothingEnabled, prefs) {
                    // Sets the in-memory flag right away, alongside the pref that SwitchRow
                    // already wrote.
                    TrackSettings.trackSmoothingEnabled = it
                    portable()
                }
                StepRow("Сила сглаживания", "track_smoothing_strength_percent", s.smoothingStrength, "%", 13, 14, prefs, portable)
                StepRow("Сдвиг точки не более", "track_smoothing_max_step_meters", s.smoothingMaxStep, "м", 15, 16, prefs, portable)
                SwitchRow("Фильтр выбросов", "track_spike_filter_enabled", s.spikeFilterEnabled, prefs) {
                    TrackSettings.trackSpikeFilterEnabled = it
                    portable()
                }
                StepRow("Плечо выброса от", "track_spike_min_arm_meters", s.spikeMinArm, "м", 17, 18, prefs, portable)
                StepRow("Возврат не дальше", "track_spike_return_max_meters", s.spikeReturnMax, "м", 19, 20, prefs, portable)
                StepRow("Крюк от", "track_spike_min_detour_meters", s.spikeMinDetour, "м", 21, 22, prefs, portable)
                ResetButton { resetTo(true) }
            }
            "Карты" -> {
                // A provider value other than "maptiler" or "current" leaves both rows unselected.
                ChoiceRow("MapTiler", "", s.mapProvider.value == "maptiler", "map_provider-maptiler") {
                    SettingAdjuster(prefs, s.mapProvider, 1).invoke(); local()
                }
                ChoiceRow("Текущий источник", "", s.mapProvider.value == "current", "map_provider-current") {
                    SettingAdjuster(prefs, s.mapProvider, 2).invoke(); local()
                }
                ResetButton { resetTo(false) }
                OfflineMapsSettings()
                OfflinePlaceDirectoriesSettings()
            }
            "Интерфейс" -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Shows the theme primary that AccentTheme set up, so it reflects the stored
                    // accent as it was when the activity started.
                    Box(modifier = Modifier.size(28.dp).background(MaterialTheme.colorScheme.primary, CircleShape).testTag("accent-sample"))
                }
                // OptionsLambda 1 stores the chosen colour (AccentColorAction 1) before the activity is
                // recreated; a colour chosen here, not one a sync applied, is the one to send next.
                DisposableEffect(s) {
                    // Marks dirty only when the written pref equals the colour this screen's state
                    // holds. If the state is "green" and the pref becomes "green", the change is
                    // marked. If a sync writes "red" while the state is still "green", it is not.
                    val chosen = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
                        if (key == "app_accent_color_v1" && p.getString(key, null) == s.accent.value) markPortableChanged(p)
                    }
                    prefs.registerOnSharedPreferenceChangeListener(chosen)
                    // DisposableEffect(s) removes this listener and registers a new one for each
                    // new states object, so the comparison always uses the current accent state.
                    onDispose { prefs.unregisterOnSharedPreferenceChangeListener(chosen) }
                }
                // the part remembers its row actions by option only: key(s) hands them the states of a reload
                key(s) { (OptionsLambda(1, s.accent, s.saving, context, prefs) as @Composable () -> Unit)() }
                HorizontalDivider()
                // Gets the same saving state as the accent row, so both rows read one flag.
                key(s) { (OptionsLambda(2, s.uiScale, s.saving, context, prefs) as @Composable () -> Unit)() }
            }
            "Язык" -> {
                for (language in LANGUAGES) {
                    ChoiceRow(language, "", s.interfaceLanguage.value == language, "language-$language") {
                        // Sets the state and the pref directly, with no adjuster. local means a
                        // language choice is never marked for sending.
                        s.interfaceLanguage.value = language
                        prefs.edit().putString("interface_language", language).apply()
                        local()
                    }
                }
                ResetButton { resetTo(false) }
            }
            "Разрешения приложения" -> SystemShortcuts(context)
            "О приложении" -> AboutSection(nav, context)
        }
    }
}

@Composable
private fun ResetButton(onClick: () -> Unit) {
    // Every section uses the same tag; only one reset button shows at a time.
    TextButton(onClick = onClick, modifier = Modifier.testTag("settings-reset")) { Text("Сбросить") }
}

/** The system pages the app sends the user to (SettingsLauncher). */
@Composable
private fun SystemShortcuts(context: Context) {
    // The result callback is empty: nothing reads what the opened system page returns.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // The numbers are the actions SettingsLauncher receives, and each one also forms the button's
    // test tag, as in "shortcut-5".
    val shortcuts = listOf(
        "Оптимизация батареи" to 5,
        "Уведомления" to 3,
        "Ограничения неиспользуемых приложений" to 0,
        "Настройки приложения" to 1,
    )
    for ((label, action) in shortcuts) {
        TextButton(onClick = { SettingsLauncher(launcher, context, action).invoke() }, modifier = Modifier.testTag("shortcut-$action")) {
            Text(label)
        }
    }
}

/** «О приложении»: the installed version, the check for a newer one and its download, the site. */
@Composable
private fun AboutSection(nav: MainNav, context: Context) {
    val checking = remember { mutableStateOf<Any?>(false) }
    val status = remember { mutableStateOf<Any?>("") }
    val latest = remember { mutableStateOf<Any?>(null) }
    val siteError = remember { mutableStateOf<Any?>("") }
    val token = remember { nav.prefs.getString("token", "").orEmpty() }
    // Keyed on Unit, so the version check runs once each time the section enters composition, with
    // the token read when the section was first composed.
    LaunchedEffect(Unit, block = DeviceRegistrationCoroutine("О приложении", token, checking, status, latest, null, 1) as suspend CoroutineScope.() -> Unit)
    val installedName = remember {
        // runCatching together with orEmpty makes a failed lookup or a null versionName show as an
        // empty version.
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
    }
    Text(text = "Установлена версия $installedName", fontSize = 14.sp)
    val info = latest.value as? LatestVersionInfo
    // The update block shows only when the server's code is strictly greater than the installed
    // one. With 42 installed, a server value of 43 shows it, while 42 or a missing
    // LatestVersionInfo hides it.
    if (info != null && info.versionCode > MapUtils.getVersionCode(context)) {
        // A blank versionName falls back to the number, as in "Доступна версия 43".
        Text(text = "Доступна версия " + info.versionName.ifBlank { info.versionCode.toString() }, fontWeight = FontWeight.Bold)
        if (info.notes.isNotBlank()) Text(text = info.notes, fontSize = 13.sp)
        // ActionHandlers 2 receives the same status state, so its messages appear in the status
        // text below.
        TextButton(onClick = { ActionHandlers(context, status, 2).invoke(info) }, modifier = Modifier.testTag("app-update")) {
            Text("Обновить")
        }
    }
    val text = status.value as? String
    // A null, non-String or blank status shows nothing.
    if (!text.isNullOrBlank()) Text(text = text, fontSize = 13.sp, modifier = Modifier.testTag("app-update-status"))
    // siteError is handed to ActionTask, and any non-blank text it comes to hold appears under the
    // button.
    TextButton(onClick = { ActionTask(context, siteError, 0).invoke() }) { Text("product.example") }
    val error = siteError.value as? String
    if (!error.isNullOrBlank()) Text(text = error, fontSize = 13.sp)
}

/** The accent colour the user picked (`app_accent_color_v1`) as the theme's primary colour. */
@Composable
internal fun AccentTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Read once with no remember keys, so a new accent is applied only when this composable is
    // built again, for example when the activity is recreated.
    val id = remember { context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE).getString("app_accent_color_v1", "blue") }
    val option = MapUtils.categories.firstOrNull { it.id == id }
    // An id that matches no entry in MapUtils.categories leaves the surrounding theme untouched.
    if (option == null) {
        content()
        return
    }
    // Only primary is replaced; every other colour in the current scheme is kept.
    MaterialTheme(colorScheme = MaterialTheme.colorScheme.copy(primary = option.color), content = content)
}
