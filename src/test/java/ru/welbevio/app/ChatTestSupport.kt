package ru.welbevio.app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** One device of the family as the server knows it (registered through the sign-in stand-in). */
internal class TestDevice(val token: String, val uid: String, val name: String)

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

internal fun register(login: String, name: String): TestDevice {
    val answer = JSONObject(api("POST", "/auth/register",
        JSONObject().put("login", login).put("password", "secret").put("name", name).put("installation_id", login), null))
    return TestDevice(answer.getString("token"), answer.getString("device_uid"), name)
}

/** A family group made by [owner] that the [others] join with its invite code; its uid. */
internal fun family(server: stubserver.StubServer, owner: TestDevice, vararg others: TestDevice): String {
    val group = server.groups.create(server.accounts.deviceByUid(owner.uid), "Семья").uid
    for (other in others) {
        val code = JSONObject(api("POST", "/family/invite-code", JSONObject().put("group_uid", group), owner.token)).getString("code")
        api("POST", "/family/join", JSONObject().put("code", code), other.token)
    }
    return group
}

/**
 * The prefs the app keeps after sign-in (AuthRequestTask's answer: token, device_uid, user_id,
 * auth_token, and the licence status the server gave, which refuses) and the active group it
 * last chose, so MainActivity starts signed in as [device].
 */
internal fun signIn(device: TestDevice, groupUid: String) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.getSharedPreferences("kto_gde", 0).edit()
        .putString("token", device.token).putString("device_uid", device.uid)
        .putString("user_id", device.uid).putString("auth_token", device.token)
        .putString("server_license_status_v1", "none").putString("server_license_expires_at_v1", "")
        .putBoolean("permission_wizard_finished", true).putString("active_group_uid", groupUid).putString("active_group_name", "Семья")
        .commit()
}

/** Taps [node] (by default the first clickable node showing [text]) once it shows, scrolled into view first. */
internal fun ComposeTestRule.tap(text: String, node: SemanticsMatcher = hasText(text) and hasClickAction()) {
    waitUntil(10_000) { waitForIdle(); onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(node)[0].apply { runCatching { performScrollTo() } }.performClick()
    waitForIdle()
}

/** A group's row in «Группы» (its name comes first; the online list below names groups too). */
internal fun groupRow(name: String) =
    SemanticsMatcher("row of $name") { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == name } and hasClickAction()

/** From the main screen by taps: the map's «Группы», the group «Семья», [member]'s card, then its [action]. */
internal fun ComposeTestRule.openCard(member: String, action: String) {
    tap("Группы")
    tap("Семья", groupRow("Семья"))
    tap(member)
    tap(action)
}

/** Runs what background threads posted to the main thread until [done] holds (at most 10 s). */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
