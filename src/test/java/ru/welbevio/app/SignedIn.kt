package ru.welbevio.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import stubserver.StubServer

/**
 * Starts the app past its first launch: before MainActivity starts, prefs "kto_gde" get what
 * sign-in and the permission wizard record ("token", "device_uid", "user_id", "auth_token",
 * "device_name" and "permission_wizard_finished"). With a [server], the device is signed in there
 * (Accounts.signIn), so its tokens pass the session check; without one, placeholder tokens do
 * (the session check then cannot reach a server and changes nothing). Use it as an outer rule:
 * `@get:Rule(order = 0) val signedIn = SignedIn(server)` and the compose rule with `order = 1`.
 */
class SignedIn(
    private val server: StubServer? = null,
    private val login: String = "tester",
    private val name: String = "Тестер",
    private val wizardFinished: Boolean = true,
) : ExternalResource() {
    lateinit var device: stubserver.Accounts.Device

    override fun before() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        val edit = prefs.edit()
        if (server != null) {
            device = server.accounts.signIn(login, name)
            edit.putString("token", device.deviceToken).putString("device_uid", device.deviceUid)
                .putString("user_id", device.user.userId).putString("auth_token", device.authToken)
        } else {
            edit.putString("token", "test-device-token").putString("device_uid", "TEST-DEVICE")
                .putString("user_id", "test-user").putString("auth_token", "test-auth-token")
        }
        edit.putString("device_name", name).putBoolean("permission_wizard_finished", wizardFinished).commit()
    }
}
