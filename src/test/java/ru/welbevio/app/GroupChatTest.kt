/*
 * Drives MainActivity's group chat under Robolectric against the test server from SignedIn, with
 * Anna's app on screen and Boris's messages posted straight to the server with his device token.
 * Each test first calls openGroupChat, which signs Anna in, launches the activity, walks to «Чат
 * группы» and waits for the first GET of the messages. stop closes that scenario after every test,
 * so each test must call openGroupChat or the lateinit scenario is unset. Assertions read both the
 * screen and server.chat or server.log, which separates what the app shows from what the server
 * stored.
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** «Чат группы» from MainActivity, with a second device of the family writing through the server. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    /**
     * The fields below read this server as the class is built, so the users and their group exist
     * before any test starts.
     */
    private val server = signedIn.server
    private val anna = server.register("anna", "Анна")
    private val boris = server.register("boris", "Борис")
    private val group = server.group(anna, boris)

    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        scenario.close()
    }

    /** Anna's app, signed in, on the group chat: «Группы», the group, then its «Чат группы». */
    private fun openGroupChat() {
        signIn(anna, group)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.tap("Группы")
        rule.tap("Семья", groupRow("Семья"))
        rule.tap("Чат группы")
        // The chat counts as open only once the server has logged a GET of /chat/messages, so no
        // test posts or polls before the first load.
        rule.waitIdling { server.log.any { it.startsWith("GET") && it.endsWith("/chat/messages") } }
        rule.waitForIdle()
    }

    /**
     * Boris writes straight to the server, past Anna's UI, so his message can reach her screen
     * only through her app's own loads.
     */
    private fun borisWrites(text: String) =
        api("POST", "/chat/messages", JSONObject().put("message", text).put("group_uid", group), boris.deviceToken)

    /** Types and sends [text]; it is sent when the input is empty again and the list shows it. */
    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("Отправить").performClick()
        // Both conditions are needed: the text field also holds the text until it is sent, so the
        // text being shown alone is not enough.
        rule.waitIdling { rule.onAllNodes(hasSetTextAction() and hasText(text)).fetchSemanticsNodes().isEmpty() && rule.shown(text) }
    }

    /**
     * Top edge in root coordinates; a smaller value means higher in the list, which is how message
     * order is compared.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun anotherDevicesMessageAppearsAfterAPollInOrder() {
        openGroupChat()
        borisWrites("Раз")
        rule.waitForIdle()
        // Nothing appears right after Boris posts; only moving the compose clock on by 5 seconds
        // brings a load that shows «Раз».
        assertFalse(rule.shown("Раз"))
        rule.mainClock.advanceTimeBy(5_000)
        rule.waitShown("Раз")

        send("Два")
        borisWrites("Три")
        rule.mainClock.advanceTimeBy(5_000)
        rule.waitShown("Три")
        // Screen order top to bottom must match the server's stored order: «Раз», «Два», «Три».
        assertTrue(top("Раз") < top("Два") && top("Два") < top("Три"))
        assertEquals(listOf("Раз", "Два", "Три"), server.chat.messages.map { it.text })
    }

    @Test
    fun onlyOwnMessagesAreEditedAndDeleted() {
        // Boris writes before Anna opens the chat, so his message comes with the first load and
        // needs no poll.
        borisWrites("Чужое")
        openGroupChat()
        rule.waitShown("Чужое")
        send("Моё")

        rule.onNodeWithText("Чужое").performClick()
        rule.waitForIdle()
        // Tapping someone else's message must offer no «Редактировать».
        assertFalse(rule.shown("Редактировать"))

        rule.onNodeWithText("Моё").performClick()
        rule.onNodeWithText("Редактировать").performClick()
        rule.onNode(hasText("Редактировать сообщение")).assertExists()
        // The field still holding «Моё» is the edit dialog's input; replacing its whole text gives
        // the new one.
        rule.onNode(hasSetTextAction() and hasText("Моё")).performTextReplacement("Моё, исправленное")
        rule.onNodeWithText("Сохранить").performClick()
        rule.waitIdling { !rule.shown("Редактировать сообщение") }
        rule.waitShown("Моё, исправленное")
        // The edit changes the stored message in place, so the list keeps two entries in the same
        // order.
        assertEquals(listOf("Чужое", "Моё, исправленное"), server.chat.messages.map { it.text })

        rule.onNodeWithText("Моё, исправленное").performClick()
        rule.onNodeWithText("Удалить").performClick()
        rule.onNode(hasText("Сообщение будет удалено из чата группы у всех участников.")).assertExists()
        // The first «Удалить» opened the confirmation; this one confirms it.
        rule.onNodeWithText("Удалить").performClick()
        rule.waitIdling { !rule.shown("Моё, исправленное") }
        assertEquals(listOf("Чужое"), server.chat.messages.map { it.text })
    }

    @Test
    fun anEmptyMessageIsNotSentAndTheInputStopsAt3000Characters() {
        openGroupChat()
        // the chat's loads clear the message, so the send is tried until it shows
        val refused = { rule.waitIdling { rule.onNodeWithText("Отправить").performClick(); rule.waitForIdle(); rule.shown("Введите сообщение") } }
        refused()
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        refused()
        // Neither refusal, empty or blank, may leave a POST of /chat/messages in the server log.
        assertTrue(server.log.none { it.startsWith("POST") && it.endsWith("/chat/messages") })

        rule.onNode(hasSetTextAction()).performTextReplacement("ж".repeat(3001))
        rule.waitForIdle()
        // 3001 characters are not accepted whole: no node shows the full 3001-character text.
        assertFalse(rule.shown("ж".repeat(3001)))
        rule.onNode(hasSetTextAction()).performTextReplacement("ж".repeat(3000))
        rule.onNodeWithText("Отправить").performClick()
        rule.waitIdling { server.chat.messages.size == 1 }
        // Exactly 3000 characters go through and are stored at full length.
        assertEquals(3000, server.chat.messages[0].text.length)
    }
}
