/*
 * Draws the help search, the error journal, the support form and the weather section, and installs
 * the crash handler whose saved code HelpEffects shows as a notice at the next start. SupportDraft
 * is the state that crosses screens: the journal's send button fills it through
 * SettingsTextHandler 10 and sets nav.title to the support form, which copies the draft body into
 * its own text field. WeatherSection gets positions from a GPS listener and from a single
 * current-location request, both writing the same states. A snapshotFlow over the latest fix and a
 * refresh counter then feeds ForecastCollector, which fills the place labels, the error and the
 * forecast hours that are drawn.
 */
package ru.welbevio.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.CancellationSignal
import android.os.Looper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ActionButtonContent
import unnamed.ActionTask
import unnamed.ApiClient
import unnamed.CardActionLambda
import unnamed.ContentSwitchLambda
import unnamed.CoroutineBlock
import unnamed.MapUtils
import unnamed.SettingsTextHandler
import unnamed.TrafficTracker

/*
 * «Помощь», «Журнал ошибок» and «Связаться с разработчиком», the crash notice after a crash in the
 * previous run, the 6-hourly check for a newer app version and the weather at the current
 * position.
 */

/** The support form's draft, shared by «Журнал ошибок» (which fills it) and the form itself. */
class SupportDraft {
    /**
     * The fields are typed Any? so they can go to SettingsTextHandler's MutableState<Any?>
     * parameters; readers cast them back with as? String.
     */
    val subject: MutableState<Any?> = mutableStateOf("")
    val body: MutableState<Any?> = mutableStateOf("Здравствуйте!\n")
    val header: MutableState<Any?> = mutableStateOf("")
}

/** The topics SettingsTextHandler 9 starts a message with. */
private val SUPPORT_TOPICS = listOf("Вопрос по приложению", "Сообщить о проблеме", "Предложить улучшение", "Пожаловаться")

/** What «Помощь» finds: the screens the navigation names. */
private val HELP_ITEMS = listOf(
    "Журнал ошибок", "Связаться с разработчиком", "Настройки уведомлений", "Суперзвонок", "Работает",
    "Визуализация трека", "Карты", "Интерфейс", "Язык", "Батарея и энергопотребление", "Датчик падения",
    "Аккаунт и устройство", "Настройки участников", "Безопасность и приватность", "Места и зоны",
    "Разрешения приложения", "О приложении",
)

/** The uncaught-exception handler that keeps a crash in the error journal for the next start. */
internal object CrashJournal {
    // Volatile so that a write from one thread is seen by install on another. Comparing by
    // identity with the application context makes repeated calls for the same application return
    // at once instead of wrapping the handler again.
    @Volatile
    private var installedFor: Context? = null

    fun install(context: Context) {
        val app = context.applicationContext
        if (installedFor === app) return
        installedFor = app
        // The earlier handler is kept so that, after the crash is recorded, the error still
        // reaches it.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            val code = TrafficTracker.KIND_2.reportCrash(app, error)
            app.getSharedPreferences("kto_gde_error_journal_v1", Context.MODE_PRIVATE).edit()
                .putString("pending_crash_code", code).commit()
            // When no earlier handler was set, nothing more happens here after the code is saved.
            previous?.uncaughtException(thread, error)
        }
    }
}

/**
 * What the main screen starts for help and updates: the crash journal, the notice of a crash in the
 * previous run, and the check for a newer version every 6 hours (CoroutineBlock 12).
 */
@Composable
internal fun HelpEffects(nav: MainNav) {
    val context = nav.context
    // The same preferences file and key that CrashJournal writes to, so a code saved before a
    // crash is found here on the next start.
    val journal = remember { context.applicationContext.getSharedPreferences("kto_gde_error_journal_v1", Context.MODE_PRIVATE) }
    // The handler is installed and the pending code read inside remember, so both happen once per
    // composition of this effect; null means there is no notice to show.
    val crashCode = remember {
        CrashJournal.install(context)
        mutableStateOf<Any?>(journal.getString("pending_crash_code", null))
    }
    val token = nav.prefs.getString("token", "").orEmpty()
    // Keyed on the token, so the update check restarts when the signed-in token changes.
    LaunchedEffect(token, block = CoroutineBlock(nav.prefs, token, context, null, 12) as suspend CoroutineScope.() -> Unit)
    if (crashCode.value != null) {
        // Removing the key means the notice appears only once per crash, even though the code
        // stays on screen until this runs.
        val close = {
            journal.edit().remove("pending_crash_code").apply()
            crashCode.value = null
        }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton(onClick = close, content = ComposableSingletons_SettingsKt.`lambda_1877822909`) },
            // The same notice is ContentRenderer2's last kind, which stays out of the build (see the
            // README's files kept out): most of its kinds need button labels and an action defined nowhere.
            text = {
                Text(
                    text = "Информация о сбое сохранена в журнале диагностики.\n\nКод ошибки: " + crashCode.value +
                        "\n\nОткрыть журнал можно через «Помощь» → «Журнал ошибок».",
                    color = Color(0xFF687386),
                )
            },
        )
    }
}

/** «Помощь»: a search over the screens; a found one opens through SettingsTextHandler 8. */
@Composable
internal fun HelpScreen(nav: MainNav) {
    // The typed text is kept as is, and the filter uses a trimmed copy.
    val query = remember { mutableStateOf("") }
    // Remembered with the back states and the title, which it is given to open a found screen.
    val open = remember { SettingsTextHandler(8, nav.notificationSettingsBack, nav.superCallBack, nav.title) }
    val unused = remember { mutableStateOf<Any?>(false) }
    val text = query.value.trim()
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().testTag("help-search"),
            label = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_307670020`,
            placeholder = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_1169974181`,
            leadingIcon = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_2032278342`,
            singleLine = true,
        )
        // An empty query lists all 17 items; otherwise the match is a substring match that ignores
        // case, so "  карт " becomes "карт" and finds only «Карты».
        for (item in HELP_ITEMS.filter { text.isEmpty() || it.contains(text, ignoreCase = true) }) {
            Text(
                text = item,
                fontSize = 16.sp,
                modifier = Modifier.fillMaxWidth().clickable { open.invoke(item) }.padding(vertical = 12.dp),
            )
            HorizontalDivider()
        }
        TextButton(onClick = { ActionTask(nav.context, unused, 6).invoke() }) { Text("На сайт кто-где.рф") }
    }
}

/** «Журнал ошибок»: the recorded errors, newest first, the code reference, sending and clearing. */
@Composable
internal fun ErrorJournalScreen(nav: MainNav) {
    val context = nav.context
    // The value is the key of the remember below, so any change ActionTask 4 makes to it reads the
    // journal again.
    val cleared = remember { mutableStateOf<Any?>(0) }
    val reference = remember { mutableStateOf(false) }
    // Anything in the journal that is not an AppErrorEntry is left out.
    val entries = remember(cleared.value) { TrafficTracker.readErrorJournal(context).filterIsInstance<AppErrorEntry>() }
    // One formatter is made per screen and used on the main thread, both in composition and in the
    // click handler.
    val time = remember { java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss", java.util.Locale("ru")) }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        TextButton(onClick = { reference.value = true }, content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$2046411526`)
        TextButton(
            onClick = {
                val report = entries.joinToString("\n\n") { it.code + " " + it.title + "\n" + time.format(java.util.Date(it.createdAtMillis)) + "\n" + it.details }
                SettingsTextHandler(10, nav.supportDraft.subject, nav.supportDraft.body, nav.supportDraft.header).invoke(report)
                nav.title.value = "Связаться с разработчиком"
            },
            content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_1735315230`,
        )
        // The clear button gets the cleared state, which is how the list refreshes after the
        // journal is emptied.
        TextButton(
            onClick = { ActionTask(context, cleared, 4).invoke() },
            modifier = Modifier.testTag("journal-clear"),
            content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$1597805493`,
        )
        // The report above joins every entry with its full details, while this list cuts details
        // to 600 characters and skips blank ones.
        for (entry in entries) {
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).testTag("journal-entry")) {
                Text(text = entry.code + " — " + entry.title, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                Text(text = time.format(java.util.Date(entry.createdAtMillis)), color = Color(0xFF687386), fontSize = 12.sp)
                if (entry.details.isNotBlank()) Text(text = entry.details.take(600), fontSize = 12.sp)
            }
            HorizontalDivider()
        }
    }
    // The dialog's text is ContentSwitchLambda kind 7; dismissing and confirming both just hide
    // it.
    if (reference.value) {
        AlertDialog(
            onDismissRequest = { reference.value = false },
            confirmButton = {
                TextButton(onClick = { reference.value = false }, content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$323035190`)
            },
            title = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$1514589693`,
            text = ContentSwitchLambda(7) as @Composable () -> Unit,
        )
    }
}

/** «Связаться с разработчиком»: a message with up to 3 pictures to the support relay (CardActionLambda 3). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SupportScreen(nav: MainNav) {
    val context = nav.context
    val draft = nav.supportDraft
    // Starts from the draft body. Edits in the field change only this local state, and the draft
    // body changes only through setBody or the draft's other writers.
    val text = remember { mutableStateOf<Any?>(TextFieldValue((draft.body.value as? String).orEmpty())) }
    val status = remember { mutableStateOf<Any?>("") }
    val sent = remember { mutableStateOf<Any?>(false) }
    val sending = remember { mutableStateOf<Any?>(false) }
    val images = remember { mutableStateOf<Any?>(emptyList<Uri>()) }
    val focus = remember { FocusRequester() }
    // Whenever the draft body changes, for example after a topic is chosen or a journal report is
    // sent here, the field is rebuilt from it with body.length passed as both of the other
    // arguments, replacing whatever was typed.
    LaunchedEffect(draft.body.value) {
        val body = (draft.body.value as? String).orEmpty()
        text.value = ApiClient.textFieldValue(body, body.length, body.length)
    }
    // A cancelled pick gives null and is ignored, and so is a pick when 3 pictures are already
    // attached.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val current = images.value as List<Uri>
        if (uri != null && current.size < 3) images.value = current + uri
    }
    val setBody: (Any?) -> Any? = { body -> draft.body.value = body; Unit }
    // Remembered with every state it reads and writes, including the focus requester and setBody.
    val send = remember { CardActionLambda(context, text, status, sent, sending, images, setBody, focus) }
    // Topics go through SettingsTextHandler kind 9 with the draft's three fields.
    val chooseTopic = remember { SettingsTextHandler(9, draft.subject, draft.body, draft.header) }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        val header = draft.header.value as? String
        if (!header.isNullOrBlank()) Text(text = header, color = Color(0xFF687386), fontSize = 12.sp)
        val subject = draft.subject.value as? String
        if (!subject.isNullOrBlank()) Text(text = subject, fontWeight = FontWeight.Bold, fontSize = 16.sp)
        for (topic in SUPPORT_TOPICS) {
            TextButton(onClick = { chooseTopic.invoke(topic) }) { Text(topic) }
        }
        OutlinedTextField(
            value = text.value as TextFieldValue,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focus).testTag("support-message"),
            label = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$_711818080`,
            minLines = 4,
        )
        // Removal is by value, so if the same picture was picked twice, one tap removes only one
        // copy.
        for (uri in images.value as List<Uri>) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = uri.lastPathSegment.orEmpty(), modifier = Modifier.weight(1f), fontSize = 12.sp)
                TextButton(
                    onClick = { images.value = (images.value as List<Uri>) - uri },
                    content = `ComposableSingletons$HelpAndNotificationsKt`.`lambda$2120328813`,
                )
            }
        }
        // The attach button is hidden at 3 pictures, the same limit the picker callback enforces.
        if ((images.value as List<Uri>).size < 3) {
            TextButton(onClick = { pick.launch("image/*") }, modifier = Modifier.testTag("support-attach"),
                content = ActionButtonContent(6, images) as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)
        }
        // Disabled while the sending flag is true, so a message cannot be sent twice while one is
        // in progress.
        Button(onClick = { send.invoke() }, enabled = sending.value != true, modifier = Modifier.testTag("support-send"),
            content = ActionButtonContent(7, sending) as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)
        val message = status.value as? String
        if (!message.isNullOrBlank()) Text(text = message, fontSize = 13.sp, modifier = Modifier.testTag("support-status"))
    }
}

/** The first fix the system gives (LocationManager.getCurrentLocation), or null. */
private suspend fun currentFix(context: Context, manager: LocationManager): Location? =
    suspendCancellableCoroutine { continuation ->
        val signal = CancellationSignal()
        // If the coroutine is cancelled, the signal is cancelled too, which stops the system
        // request.
        continuation.invokeOnCancellation(SignalCanceller(signal))
        // The request uses only the GPS provider and runs its callback on the main thread
        // executor.
        manager.getCurrentLocation(LocationManager.GPS_PROVIDER, signal, ContextCompat.getMainExecutor(context), LocationResumer(continuation))
    }

/** The weather at the current position: the place name and the forecast hours (ForecastCollector). */
@Composable
internal fun WeatherSection() {
    val context = LocalContext.current
    val latestFix = remember { mutableStateOf<Location?>(null) }
    val lastFixTime = remember { mutableLongStateOf(0L) }
    val gpsStatus = remember { mutableStateOf("") }
    // The refresh button raises this counter. ForecastCollector is given handledRefreshToken and
    // lastFetchElapsed, and it sees the counter only through the pairs the flow emits.
    val refreshToken = remember { mutableIntStateOf(0) }
    val handledRefreshToken = remember { mutableIntStateOf(0) }
    val lastFetchElapsed = remember { mutableLongStateOf(0L) }
    val forecastFix = remember { mutableStateOf<Location?>(null) }
    val hours = remember { mutableStateOf<List<WeatherHour>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val weatherLoading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val latitude = remember { mutableStateOf<Double?>(null) }
    val longitude = remember { mutableStateOf<Double?>(null) }
    val coordinateLabel = remember { mutableStateOf("") }
    val locationLabel = remember { mutableStateOf("") }
    val districtLabel = remember { mutableStateOf<String?>(null) }
    val lastUpdate = remember { mutableStateOf("") }
    val clockOffset = remember { mutableIntStateOf(0) }
    val selectedClockHour = remember { mutableIntStateOf(0) }
    val hourFormat = remember { DateTimeFormatter.ofPattern("HH:mm") }
    // Checked on every recomposition; the effects below are keyed on it, so they start again when
    // the permission changes.
    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    DisposableEffect(granted) {
        val manager = context.getSystemService(LocationManager::class.java)
        // Without the permission or the service there is nothing to register, so the effect gets
        // an empty dispose.
        if (!granted || manager == null) return@DisposableEffect onDispose { }
        val listener = GpsLocationListener(latestFix, lastFixTime, gpsStatus)
        // Asks for a GPS update at most every 10 seconds with no minimum distance, delivered on
        // the main looper. WeatherLocationDisposable receives the manager and the listener it was
        // registered with.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000L, 0f, listener, Looper.getMainLooper())
        WeatherLocationDisposable(manager, listener)
    }
    LaunchedEffect(granted) {
        val manager = context.getSystemService(LocationManager::class.java)
        // The single request runs only when no fix is known yet, and acceptFix writes into the
        // same states the listener uses.
        if (granted && manager != null && latestFix.value == null) {
            currentFix(context, manager)?.let { acceptFix(latestFix, lastFixTime, gpsStatus, it) }
        }
    }
    LaunchedEffect(Unit) {
        // A pair is emitted when the fix or the counter changes, so «Обновить» produces a new pair
        // even when the position has not moved.
        snapshotFlow { latestFix.value to refreshToken.intValue }.collect(
            ForecastCollector(hourFormat, forecastFix, handledRefreshToken, lastFetchElapsed, hours, loading, weatherLoading, error,
                context, latitude, longitude, coordinateLabel, locationLabel, districtLabel, lastUpdate, clockOffset,
                selectedClockHour, gpsStatus),
        )
    }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("weather")) {
        if (gpsStatus.value.isNotBlank()) Text(text = gpsStatus.value, color = Color(0xFF687386), fontSize = 12.sp)
        if (locationLabel.value.isNotBlank()) {
            Text(text = locationLabel.value, fontWeight = FontWeight.Bold, fontSize = 15.sp, modifier = Modifier.testTag("weather-place"))
        }
        districtLabel.value?.let { Text(text = it, fontSize = 12.sp) }
        error.value?.let { Text(text = it, color = Color(0xFFD93025), fontSize = 12.sp) }
        val zone = ZoneId.systemDefault()
        // At most 24 hours are shown. A time that is not an ISO instant is shown as received
        // instead of failing.
        for (hour in hours.value.take(24)) {
            val at = runCatching { Instant.parse(hour.time).atZone(zone).format(hourFormat) }.getOrDefault(hour.time)
            // Math.round rounds half up: 12.5 shows as 13 and -0.5 as 0.
            Text(text = "$at  ${Math.round(hour.temperature)}°  ${hour.symbol}", fontSize = 13.sp, modifier = Modifier.testTag("weather-hour"))
        }
        // Disabled while the weather request runs, so presses during a load do not raise the
        // counter.
        TextButton(onClick = { refreshToken.intValue++ }, enabled = !weatherLoading.value) { Text("Обновить") }
    }
}
