package ru.welbevio.app

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.GroupSyncWorker
import unnamed.LicenseState

/**
 * The licence check that MainScreen's LicenceCheck starts for the screen «О приложении»
 * (GroupSyncWorker 5 → BackgroundTask2 7 on app-server.example/auth/me): the replacement always
 * refuses, the answer is kept in prefs, and without an answer the kept copy is used.
 */
@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    /** Runs the effect as LicenceCheck's LaunchedEffect does and waits for its state. */
    @Suppress("UNCHECKED_CAST")
    private fun check(title: String, authToken: String, answered: Boolean = true): Any? {
        val licence = mutableStateOf<Any?>(null)
        runBlocking { (GroupSyncWorker(title, authToken, context, licence, null, 5) as suspend CoroutineScope.() -> Unit).invoke(this) }
        if (!answered) return licence.value
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (licence.value != null) return licence.value
            Thread.sleep(25)
        }
        return licence.value
    }

    @Test
    fun theLicenceIsAskedOnlyForAboutAndStaysRefused() {
        val device = server.accounts.signIn("tester", "Тестер")
        assertEquals(null, check("Настройки", device.authToken, answered = false))
        assertEquals(null, check("О приложении", "", answered = false))

        assertEquals(LicenseState("none", "", true), check("О приложении", device.authToken))
        assertEquals(1, server.log.count { it == "GET app-server.example /auth/me" })
        assertEquals("none", prefs.getString("server_license_status_v1", null))
        assertEquals("", prefs.getString("server_license_expires_at_v1", null))

        // a refused session gets no answer: the copy kept in prefs is shown instead
        prefs.edit().putString("server_license_expires_at_v1", "2020-01-01T00:00:00Z").commit()
        assertEquals(LicenseState("none", "2020-01-01T00:00:00Z", false), check("О приложении", "unknown-token"))
    }
}
