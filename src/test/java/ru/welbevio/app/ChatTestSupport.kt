package ru.welbevio.app

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import unnamed.CallNotificationHandler
import unnamed.ServerFamilyGroup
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
 * auth_token, and the licence status the server gave, which refuses) and the active group
 * (CallNotificationHandler / TaskFunction 5), so MainActivity starts signed in as [device].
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

/** The member as the member actions get it. */
internal fun member(device: TestDevice, canSuperRing: Boolean = true) =
    DemoFamilyMember(device.name, "", "", 100, "", Color.Gray, "", true, deviceUid = device.uid, canSuperRing = canSuperRing)

/**
 * A member action as the group screen runs it (CallNotificationHandler), with the main screen's
 * shared states where it has them.
 */
internal fun memberAction(nav: MainNav, token: String, group: String, who: TestDevice, action: String, canSuperRing: Boolean = true,
                          superCallId: MutableState<Any?> = mutableStateOf(0), superCallTarget: MutableState<Any?> = mutableStateOf("")) {
    fun s(v: Any?): MutableState<Any?> = mutableStateOf(v)
    CallNotificationHandler(nav.prefs, token, nav.context, nav.activeGroupUid, nav.activeGroupName, nav.callPeerName, s(false),
        s(""), s(""), s(0L), s(0), nav.title, nav.chatUnread, nav.chatPeerUid, nav.chatPeerName, superCallId, superCallTarget,
        s("Группа"), s(false), s("")).invoke(ServerFamilyGroup(group, "Семья", 0L), member(who, canSuperRing), action)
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
