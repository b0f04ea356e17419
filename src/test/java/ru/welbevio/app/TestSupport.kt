package ru.welbevio.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubserver.Accounts
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/*
 * The tests' shared set-up: devices registered on the replacement server, the groups they share,
 * the prefs the app keeps after sign-in, waits for the app's background threads, and the taps
 * that lead from the main screen to the people screens.
 */

internal val app: Application get() = ApplicationProvider.getApplicationContext()

internal val prefs: SharedPreferences get() = app.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

/** A request as another device's app makes it (through the proxy the StubServer installed). */
internal fun api(method: String, path: String, body: JSONObject?, token: String?): String {
    val connection = URL("http://203.0.113.10:8000$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (token != null) connection.setRequestProperty("x-device-token", token)
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
    }
    val code = connection.responseCode
    val text = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    connection.disconnect()
    if (code >= 400) throw IllegalStateException("HTTP $code: $text")
    return text
}

/** A device registered through the server's sign-in (/auth/register) as [login]; its record there. */
internal fun StubServer.register(login: String, name: String = login): Accounts.Device {
    val answer = JSONObject(api("POST", "/auth/register", JSONObject().put("login", login).put("password", "secret-$login")
        .put("name", name).put("installation_id", "install-$login"), null))
    return accounts.deviceByUid(answer.getString("device_uid"))
}

/** A group [owner] made on the server with the [others] in it (test data); its uid. */
internal fun StubServer.group(owner: Accounts.Device, vararg others: Accounts.Device, name: String = "Семья"): String {
    val group = groups.create(owner, name)
    for (other in others) group.members[other.deviceUid] = System.currentTimeMillis()
    return group.uid
}

/**
 * The prefs the app keeps after signing in as [device] ("token", "device_uid", "user_id",
 * "auth_token", "device_name", "permission_wizard_finished") and the group it last chose; what else
 * the device kept stays when [keep].
 */
internal fun signIn(device: Accounts.Device, groupUid: String? = null, wizardFinished: Boolean = true, keep: Boolean = true) {
    val edit = (if (keep) prefs.edit() else prefs.edit().clear())
        .putString("token", device.deviceToken).putString("device_uid", device.deviceUid)
        .putString("user_id", device.user.userId).putString("auth_token", device.authToken)
        .putString("device_name", device.user.name).putBoolean("permission_wizard_finished", wizardFinished)
    if (groupUid != null) edit.putString("active_group_uid", groupUid)
    edit.commit()
}

/** The app as [device] (prefs as after sign-in, nothing else kept unless [keep]), then MainActivity. */
internal fun launch(device: Accounts.Device, groupUid: String? = null, keep: Boolean = false): ActivityScenario<MainActivity> {
    signIn(device, groupUid, keep = keep)
    return ActivityScenario.launch(MainActivity::class.java)
}

/** Waits (10 s at most, real time) for the app's background threads, running the main looper meanwhile. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.nanoTime() + 10_000_000_000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.nanoTime() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * Waits for [condition], running what background threads posted to the main looper and letting
 * the composition catch up (a test clock that does not advance by itself moves on by 50 ms a step).
 */
fun ComposeTestRule.waitIdling(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idle()
        if (mainClock.autoAdvance) waitForIdle() else mainClock.advanceTimeBy(50L)
        condition()
    }

internal fun ComposeTestRule.shown(text: String, substring: Boolean = false) =
    onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

internal fun ComposeTestRule.waitShown(text: String, substring: Boolean = false) = waitIdling { shown(text, substring) }

/** The title the toolbar shows: the first text on the screen after its back arrow. */
internal fun ComposeTestRule.title(): String =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
        .map { node -> node.config[SemanticsProperties.Text].joinToString("") { it.text } }.first { it != "←" }

/** Taps [node] (by default the first clickable node showing [text]) once it shows, scrolled into view first. */
internal fun ComposeTestRule.tap(text: String, node: SemanticsMatcher = hasText(text) and hasClickAction()) {
    waitIdling { onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(node)[0].apply { runCatching { performScrollTo() } }.performClick()
    waitForIdle()
}

/** A group's row in «Группы» (its name comes first; the online list below names groups too). */
internal fun groupRow(name: String) =
    SemanticsMatcher("row of $name") { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == name } and hasClickAction()

/** «Группы», by the map's button on the main screen. */
internal fun ComposeTestRule.openGroups() {
    waitForIdle()
    if (title() != "Группы") tap("Группы")
    waitIdling { title() == "Группы" }
}

/** «Группа» of the group [name]: a tap on it in «Группы» makes it the active one. */
internal fun ComposeTestRule.openGroup(name: String = "Семья") {
    openGroups()
    tap(name, groupRow(name))
    waitIdling { title() == "Группа" }
}

/** From the main screen by taps: «Группы», the group «Семья», [member]'s card, then its [action]. */
internal fun ComposeTestRule.openCard(member: String, action: String? = null) {
    openGroup()
    tap(member)
    waitIdling { title() == "Карточка" }
    if (action != null) tap(action)
}

/** Opens [item] of the «Настройки» list (scrolled to, as the list is longer than the test screen). */
fun ComposeTestRule.openSetting(item: String) {
    onNode(hasText("Настройки") and hasClickAction()).performClick()
    onNode(hasText(item) and hasAnyAncestor(hasTestTag("settings-list"))).performScrollTo().performClick()
}

/** The system's part: runs the service the app asked to start (Robolectric only records the request). */
internal fun runStartedService(): ServiceController<LocationTrackingService> {
    val intent = shadowOf(app).nextStartedService
    checkNotNull(intent) { "the app started no service" }
    check(intent.component?.className == LocationTrackingService::class.java.name) { "started $intent" }
    return Robolectric.buildService(LocationTrackingService::class.java, intent).create().startCommand(0, 1)
}

internal val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

/** A GPS fix as the LocationManager shadow reports it. */
internal fun fix(lat: Double, lon: Double, time: Long, altitude: Double? = null) = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = lat
    longitude = lon
    this.time = time
    accuracy = 5f
    if (altitude != null) this.altitude = altitude
}

internal fun report(location: Location) {
    shadowOf(locationManager).simulateLocation(location)
    shadowOf(Looper.getMainLooper()).idle()
}
