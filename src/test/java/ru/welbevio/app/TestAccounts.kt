package ru.welbevio.app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.Accounts
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

/**
 * Test set-up for a signed-in start: a login registered on the replacement (its own
 * /auth/register) and the prefs the app keeps after sign-in (`kto_gde`: token, device_uid,
 * user_id, auth_token, device_name, and permission_wizard_finished once the wizard is done).
 */
object TestAccounts {
    fun register(server: StubServer, login: String): Accounts.Device {
        val connection = URL("http://127.0.0.1:${server.httpPort()}/auth/register").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject().put("login", login).put("password", "secret").put("name", login)
                .put("installation_id", "install-$login").toString().toByteArray())
        }
        val answer = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        return server.accounts.deviceByUid(answer.getString("device_uid"))
    }

    /** The prefs the app stores after signing in as [device]. */
    fun signIn(device: Accounts.Device, wizardFinished: Boolean = true) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE).edit()
            .putString("token", device.deviceToken)
            .putString("device_uid", device.deviceUid)
            .putString("user_id", device.user.userId)
            .putString("auth_token", device.authToken)
            .putString("device_name", device.user.name)
            .putBoolean("permission_wizard_finished", wizardFinished)
            .commit()
    }

    /** Two devices in one group, so each watches the other. */
    fun family(server: StubServer, first: Accounts.Device, second: Accounts.Device) {
        val group = server.groups.create(first, "Семья")
        group.members[second.deviceUid] = System.currentTimeMillis()
    }

    fun prefs(): android.content.SharedPreferences =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
}

/** Waits for [condition], running what background threads posted to the (paused) main looper. */
fun ComposeTestRule.waitIdling(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

/** Opens [item] of the «Настройки» list (scrolled to, as the list is longer than the test screen). */
fun ComposeTestRule.openSetting(item: String) {
    onNode(hasText("Настройки") and hasClickAction()).performClick()
    onNode(hasText(item) and hasAnyAncestor(hasTestTag("settings-list"))).performScrollTo().performClick()
}
