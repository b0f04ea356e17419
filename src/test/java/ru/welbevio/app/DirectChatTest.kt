/*
 * Tests the direct chat between Anna, signed in on MainActivity, and Boris, using Vera's device to
 * check that messages stay private. The other devices act through plain requests to the stub
 * server's /direct-chat/ routes. chatWithAnna reads a device's copy of its chat with Anna, so the
 * server's state can be compared with the screen after each send, edit and delete.
 */
package ru.welbevio.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Accounts

/** «Личный чат» from MainActivity: Anna writes to Boris; Boris and Vera are other devices of the family. */
@RunWith(RobolectricTestRunner::class)
class DirectChatTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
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

    /** What [reader]'s app loads of its direct chat with Anna (ChatRequestTask 0's request). */
    private fun chatWithAnna(reader: Accounts.Device): List<String> {
        // after_id=0 with limit=500 returns the whole history in the server's order.
        val list = JSONArray(api("GET", "/direct-chat/${anna.deviceUid}/messages?after_id=0&limit=500", null, reader.deviceToken))
        return (0 until list.length()).map { list.getJSONObject(it).getString("message") }
    }

    /**
     * Posts as [from] into that device's direct chat with Anna.
     */
    private fun writeToAnna(from: Accounts.Device, text: String) =
        api("POST", "/direct-chat/${anna.deviceUid}/messages", JSONObject().put("message", text), from.deviceToken)

    @Test
    fun aDirectMessageReachesOnlyItsMemberAndOwnMessagesAreEditedAndDeleted() {
        // The message is written before Anna signs in, so the chat's first load already contains
        // it.
        writeToAnna(boris, "Привет")
        signIn(anna, group)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        rule.openCard("Борис", "Личный чат")
        assertEquals("Личный чат", rule.title())
        // the chat's first load has arrived (it replaces the list, so a later send is not undone)
        rule.waitShown("Привет")

        rule.onNode(hasSetTextAction()).performTextInput("Только Борису")
        rule.onNodeWithText("Отправить").performClick()
        // Sending counts as done once the input field no longer holds the typed text.
        rule.waitIdling { rule.onAllNodes(hasSetTextAction() and hasText("Только Борису")).fetchSemanticsNodes().isEmpty() }
        rule.waitShown("Только Борису")
        assertEquals(listOf("Привет", "Только Борису"), chatWithAnna(boris))
        // Vera's chat with Anna stays empty, which shows the message went only to Boris.
        assertEquals(emptyList<String>(), chatWithAnna(vera))

        // Boris answers; Vera writes too: the open chat shows Boris after a poll, the inbox counts Vera
        writeToAnna(boris, "Ответ Бориса")
        writeToAnna(vera, "От Веры")
        // Five seconds on the compose clock lets the open chat's poll fetch Boris's reply. Vera's
        // message belongs to another chat and must not appear here.
        rule.mainClock.advanceTimeBy(5_000)
        rule.waitShown("Ответ Бориса")
        assertEquals(false, rule.shown("От Веры"))

        rule.onNodeWithText("Ответ Бориса").performClick()
        rule.waitForIdle()
        // Tapping the other person's message offers no «Редактировать»; only Anna's own messages
        // can be edited.
        assertEquals(false, rule.shown("Редактировать"))
        rule.onNodeWithText("Только Борису").performClick()
        rule.onNodeWithText("Редактировать").performClick()
        rule.onNode(hasSetTextAction() and hasText("Только Борису")).performTextReplacement("Только тебе")
        rule.onNodeWithText("Сохранить").performClick()
        rule.waitIdling { !rule.shown("Редактировать сообщение") }
        rule.waitShown("Только тебе")
        // The edited message keeps its place between the greeting and Boris's reply.
        assertEquals(listOf("Привет", "Только тебе", "Ответ Бориса"), chatWithAnna(boris))

        rule.onNodeWithText("Только тебе").performClick()
        rule.onNodeWithText("Удалить").performClick()
        rule.onNode(hasText("Сообщение будет удалено из индивидуального чата.")).assertExists()
        // The second «Удалить» is the button in the confirmation dialog.
        rule.onNodeWithText("Удалить").performClick()
        rule.waitIdling { !rule.shown("Только тебе") }
        assertEquals(listOf("Привет", "Ответ Бориса"), chatWithAnna(boris))
    }
}
