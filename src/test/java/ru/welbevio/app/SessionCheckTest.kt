package ru.welbevio.app

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The session check that runs when a signed-in device starts (CallbackRunner 3 on
 * app.example/auth/session): a session the server knows keeps the main screen; a refused one
 * (401) logs out (BackgroundTask2 16), and the recreated activity starts the first launch again.
 */
@RunWith(RobolectricTestRunner::class)
class SessionCheckTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    /** Before the app starts, the server forgets the session of a test named "...Refused...". */
    @get:Rule(order = 1)
    val revoke = TestRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                if (description.methodName.contains("Refused")) signedIn.device.authToken = "revoked-elsewhere"
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private val prefs get() = rule.activity.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    @Test
    fun aKnownSessionKeepsTheMainScreen() {
        rule.waitIdling { server.log.count { it == "GET app.example /auth/session" } == 1 }
        rule.waitForIdle()
        assertEquals(signedIn.device.authToken, prefs.getString("auth_token", ""))
        rule.onNode(hasText("Карта") and hasClickAction()).assertExists()
        assertTrue(server.log.none { it.endsWith("/auth/logout") })
    }

    @Test
    fun aRefusedSessionLogsOutAndStartsTheFirstLaunchAgain() {
        rule.waitIdling { server.log.contains("POST app-server.example /auth/logout") }
        rule.waitIdling { rule.onAllNodes(hasText("Выберите язык")).fetchSemanticsNodes().isNotEmpty() }
        val kept = rule.activity.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        assertEquals("", kept.getString("token", "") + kept.getString("auth_token", "") + kept.getString("user_id", ""))
        // the device uid stays: a later sign-in on this installation can name it
        assertEquals(signedIn.device.deviceUid, kept.getString("device_uid", ""))
    }
}
