/*
 * Drives Anna's MainActivity under Robolectric against the stub server to check the Суперзвонок:
 * who may ring Anna, and Anna ringing and stopping calls to Boris and Vera. The three accounts and
 * their group are registered while the test class is built, which works because SignedIn starts
 * the server in its own constructor. SignedIn(login = null) writes no prefs, so start() signs in
 * as Anna with the group chosen and then launches. Other devices act through direct server calls
 * (api, MapUtils.requestSuperCall with their token), and each check waits with waitIdling until
 * the server's records or the screen catch up.
 */
package ru.welbevio.app

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.MapUtils
import stubserver.Accounts

/** The Суперзвонок: Anna's app (MainActivity) with Boris and Vera, family members on other devices. */
@RunWith(RobolectricTestRunner::class)
class SuperCallTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    /**
     * Reading the server here needs it already running, which SignedIn guarantees when it is
     * built, before any rule's before() runs.
     */
    private val server = signedIn.server
    private val anna = server.register("anna", "Анна")
    private val boris = server.register("boris", "Борис")
    private val vera = server.register("vera", "Вера")
    private val group = server.group(anna, boris, vera)

    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        scenario.close()
    }

    private fun start() {
        // Anna's prefs, with the group as the active one, are written before the launch so
        // MainActivity starts signed in and in «Семья».
        signIn(anna, group)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
    }

    /** «Суперзвонок» as a user finds it: «Настройки», «Помощь», then the item. */
    private fun openSuperCall() {
        rule.openSetting("Помощь")
        rule.tap("Суперзвонок")
    }

    /** [from]'s app sends Anna a Суперзвонок (MapUtils.requestSuperCall); the server's message. */
    private fun superCallToAnna(from: Accounts.Device): Any? {
        // The callbacks are plain Function objects: onSent keeps the server's message, and onError
        // fails the test with the error's text. The request runs on the main thread, and the wait
        // polls until a message has arrived.
        var sent: Any? = null
        val onSent = object : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
            override fun invoke(id: Any?, message: Any?): Any? = message.also { sent = it }
        }
        val onError = object : kotlin.jvm.functions.Function1<Any?, Any?> {
            override fun invoke(error: Any?): Any? = throw AssertionError(error.toString())
        }
        rule.runOnIdle { MapUtils.requestSuperCall(from.deviceToken, anna.deviceUid, onSent, onError) }
        rule.waitIdling { sent != null }
        return sent
    }

    @Test
    fun aSupercallFromAMemberOnTheAllowListReachesThisDevice() {
        start()
        openSuperCall()
        rule.waitIdling { rule.shown("Вера") }
        // the allow-list switches come with the permissions, which may load after the names
        rule.waitIdling { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size >= 2 }
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        // Vera's switch takes her off the list on the server, the rest of her rule kept
        rule.onAllNodes(isToggleable())[1].assertIsOn().performClick()
        // The rule is read again on each poll, since the switch changes it on the server
        // asynchronously.
        val veraRule = { server.privacy.rule(anna, vera) }
        rule.waitIdling { !veraRule().canSuperRing }
        assertTrue(veraRule().canSeeLocation && veraRule().canSeeBattery)

        assertEquals("Суперзвонок отправлен", superCallToAnna(boris))
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitIdling { rule.shown("Суперзвонки: 1") }
    }

    @Test
    fun aSupercallIsSentAndStoppedFromTheScreenAndTheMemberCardAndRefusedForWhoDoesNotAllowIt() {
        // Vera's privacy settings do not let Anna ring her
        api("POST", "/permissions", JSONObject().put("viewer_device_uid", anna.deviceUid).put("can_super_ring", false), vera.deviceToken)
        start()
        openSuperCall()
        // There are two clickable «Суперзвонок» entries, one for each other member; the second is
        // Vera's, as its refusal below shows.
        rule.waitIdling { rule.onAllNodes(hasText("Суперзвонок") and hasClickAction()).fetchSemanticsNodes().size == 2 }

        rule.onAllNodes(hasText("Суперзвонок") and hasClickAction())[0].performClick()
        // The stub numbers calls from 1, so this first call is supercalls[1], and the one from
        // Boris's card later is supercalls[2].
        rule.waitIdling { server.calls.supercalls.size == 1 }
        rule.waitIdling { rule.shown("Суперзвонок выполняется…") }
        // The toast joins the app's prefix with the server's message.
        assertEquals("Суперзвонок отправлен: Суперзвонок отправлен", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasText("Суперзвонок выполняется…")).performClick()
        rule.waitIdling { server.calls.supercalls[1]!!.status == "stopped" }
        rule.waitIdling { ShadowToast.getTextOfLatestToast() == "Суперзвонок прекращён" }

        rule.onAllNodes(hasText("Суперзвонок") and hasClickAction())[1].performClick()
        // The refusal happens in the app, so the server still holds only the one call.
        assertEquals("Вера не разрешил вам отправлять Суперзвонок", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.calls.supercalls.size)

        // Boris's card: its «Суперзвонок» rings him, the next one stops that call
        rule.onNode(hasText("Карта") and isSelectable()).performClick()
        rule.openCard("Борис", "Суперзвонок")
        rule.waitIdling { rule.shown("Суперзвонок выполняется…") }
        val call = server.calls.supercalls[2]!!
        assertEquals(boris.deviceUid, call.targetUid)
        assertEquals("ringing", call.status)
        rule.tap("Суперзвонок выполняется…")
        rule.waitIdling { call.status == "stopped" }
    }
}
