package ru.welbevio.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import stubserver.StubServer
import unnamed.ApiClient
import unnamed.LabelledRecord
import unnamed.MapUtils
import unnamed.SettingsTextHandler

/** The Суперзвонок: Anna's app (MainActivity) with Boris and Vera, family members on other devices. */
@RunWith(RobolectricTestRunner::class)
class SuperCallTest {
    private val server = StubServer().start().install()
    private val anna = register("anna", "Анна")
    private val boris = register("boris", "Борис")
    private val vera = register("vera", "Вера")
    private val group = family(server, anna, boris, vera)

    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        scenario.close()
        server.stop()
    }

    private fun start(): MainNav {
        signIn(anna, group)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        return shownNav!!
    }

    private fun waitFor(done: () -> Boolean) = rule.waitUntil(10_000) {
        rule.waitForIdle()
        done()
    }

    private fun s(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** [from]'s app sends Anna a Суперзвонок (MapUtils.requestSuperCall); the server's message or the error. */
    private fun superCallToAnna(from: TestDevice): Pair<Any?, Any?> {
        var sent: Any? = null
        var refused: Any? = null
        val onSent = object : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
            override fun invoke(id: Any?, message: Any?): Any? = message.also { sent = it }
        }
        val onError = object : kotlin.jvm.functions.Function1<Any?, Any?> {
            override fun invoke(error: Any?): Any? = error.also { refused = it }
        }
        rule.runOnIdle { MapUtils.requestSuperCall(from.token, anna.uid, onSent, onError) }
        waitFor { sent != null || refused != null }
        return sent to refused
    }

    @Test
    fun aSupercallReachesAMemberOnTheAllowListAndIsRefusedForOneWhoIsNot() {
        val nav = start()
        // Anna's privacy settings take Vera off the list of who may ring her
        rule.runOnIdle {
            ApiClient.saveSettings(anna.token, s(emptyList<Any>()), s(false), s(""),
                LabelledRecord(vera.uid, "Вера", emptyList<Any>(), true, true, true, true, false))
        }
        waitFor { server.log.any { it.startsWith("POST") && it.endsWith("/permissions") } }

        // «Суперзвонок», as the settings menu opens it (SettingsTextHandler 6): the allow-list
        rule.runOnIdle { SettingsTextHandler(6, s("События"), s("Карточка"), nav.title).invoke("Суперзвонок") }
        waitFor { rule.onAllNodesWithText("Вера").fetchSemanticsNodes().isNotEmpty() }
        // the allow-list switches come with the permissions, which may load after the names
        waitFor { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size >= 2 }
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onAllNodes(isToggleable())[1].assertIsOff()

        val (sent, _) = superCallToAnna(boris)
        assertEquals("Суперзвонок отправлен", sent)
        waitFor { nav.prefs.getInt("missed_supercall_count_v1", 0) == 1 }
        rule.mainClock.advanceTimeBy(1_000)
        waitFor { nav.missedSupercalls.value == 1 }

        val (_, refused) = superCallToAnna(vera)
        assertTrue(refused.toString(), refused.toString().contains("HTTP 403"))
        Thread.sleep(2_500)
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForIdle()
        assertEquals(1, nav.missedSupercalls.value)
    }

    @Test
    fun aSupercallIsSentAndStoppedFromTheScreenAndTheMemberActionAndRefusedForWhoDoesNotAllowIt() {
        // Vera's privacy settings do not let Anna ring her
        api("POST", "/permissions", JSONObject().put("viewer_device_uid", anna.uid).put("can_super_ring", false), vera.token)
        val nav = start()
        rule.runOnIdle { SettingsTextHandler(6, s("События"), s("Карточка"), nav.title).invoke("Суперзвонок") }
        waitFor { rule.onAllNodes(hasText("Суперзвонок") and hasClickAction()).fetchSemanticsNodes().size == 2 }

        rule.onAllNodes(hasText("Суперзвонок") and hasClickAction())[0].performClick()
        waitFor { server.calls.supercalls.size == 1 }
        waitFor { rule.onAllNodesWithText("Суперзвонок выполняется…").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Суперзвонок отправлен: Суперзвонок отправлен", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasText("Суперзвонок выполняется…")).performClick()
        waitFor { server.calls.supercalls[1]!!.status == "stopped" }
        waitFor { ShadowToast.getTextOfLatestToast() == "Суперзвонок прекращён" }

        rule.onAllNodes(hasText("Суперзвонок") and hasClickAction())[1].performClick()
        assertEquals("Вера не разрешил вам отправлять Суперзвонок", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.calls.supercalls.size)

        // the member action on Boris (CallNotificationHandler): sent, then stopped by the next one
        val running = s(0)
        val target = s("")
        rule.runOnIdle { memberAction(nav, anna.token, group, boris, "super", true, running, target) }
        waitFor { running.value != 0 }
        assertEquals(boris.uid, target.value)
        val id = running.value as Int
        assertEquals("ringing", server.calls.supercalls[id]!!.status)
        rule.runOnIdle { memberAction(nav, anna.token, group, boris, "super", true, running, target) }
        waitFor { running.value == 0 }
        assertEquals("stopped", server.calls.supercalls[id]!!.status)
    }
}
