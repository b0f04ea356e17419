package ru.welbevio.app

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The session check that runs when a signed-in device starts (CallbackRunner 3 on
 * app.example/auth/session): a session the server knows keeps the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionCheckTest {
    private val server = StubServer().start().install()

    @get:Rule(order = 0)
    val signedIn = SignedIn(server)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    private val prefs get() = rule.activity.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    private fun sessionChecks() = server.log.count { it == "GET app.example /auth/session" }

    @Test
    fun aKnownSessionKeepsTheMainScreen() {
        rule.waitUntil(10_000) { sessionChecks() == 1 }
        rule.waitForIdle()
        assertEquals(signedIn.device.authToken, prefs.getString("auth_token", ""))
        rule.onNode(hasText("Карта") and hasClickAction()).assertExists()
        assertTrue(server.log.none { it.endsWith("/auth/logout") })
    }
}
