package ru.welbevio.app

import org.junit.rules.ExternalResource
import stubserver.StubServer

/**
 * Starts the replacement server (and points the app at it) and stops it after the test; with a
 * [login], the app starts past its first launch signed in there as that device (prefs "kto_gde" as
 * sign-in and the permission wizard leave them). Without a server ([startServer] false) the prefs
 * hold placeholder tokens (the session check then cannot reach a server and changes nothing).
 * With a [login], use it as an outer rule: `@get:Rule(order = 0)` and the compose rule with `order = 1`;
 * with none, the test signs in itself (signIn, launch).
 */
class SignedIn(
    private val login: String? = "tester",
    private val name: String = "Тестер",
    private val wizardFinished: Boolean = true,
    startServer: Boolean = true,
) : ExternalResource() {
    private val started: StubServer? = if (startServer) StubServer().start().install() else null
    val server: StubServer get() = checkNotNull(started) { "no server started" }
    lateinit var device: stubserver.Accounts.Device

    override fun before() {
        if (login == null) return
        if (started != null) {
            device = started.accounts.signIn(login, name)
            signIn(device, wizardFinished = wizardFinished)
        } else {
            prefs.edit().putString("token", "test-device-token").putString("device_uid", "TEST-DEVICE")
                .putString("user_id", "test-user").putString("auth_token", "test-auth-token")
                .putString("device_name", name).putBoolean("permission_wizard_finished", wizardFinished).commit()
        }
    }

    override fun after() {
        // an activity a test left open keeps its call waiting (a static poll) going with this test's app
        unnamed.IncomingCallWatcher.stop()
        started?.stop()
    }
}
