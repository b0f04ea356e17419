/*
 * Tests the help section reached from settings: the error journal filled through
 * TrafficTracker.KIND_2.logError, the crash notice shown on the next start after an uncaught
 * exception, the support form whose requests land in server.services.supportRequests, and the
 * links handed to the browser. Each test signs a fresh user in, launches MainActivity itself and
 * closes the scenario at its end. openFromHelp types a query into the «help-search» field and taps
 * the item it finds.
 */
package ru.welbevio.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TrafficTracker
import java.io.File

/** «Помощь»: the error journal and its code reference, the crash notice, the support message. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server
    /**
     * Same application context the app uses, so journal reads and preference checks see the app's
     * own data.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Настройки → Помощь → the item found by searching for [query]. */
    private fun openFromHelp(query: String, item: String) {
        rule.openSetting("Помощь")
        rule.onNodeWithTag("help-search").performTextInput(query)
        rule.onNodeWithText(item).performClick()
    }

    @Test
    fun anErrorInTheJournalShowsInHelpWithTheCodeReferenceAndClears() {
        signIn(server.register("lena"))
        // Written before launch, so the journal screen must read it from storage.
        TrafficTracker.KIND_2.logError(context, "NET-002", "Сервер не ответил вовремя", "java.net.SocketTimeoutException")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        openFromHelp("журнал", "Журнал ошибок")
        // The entry shows as code, dash and message on one line.
        rule.onNodeWithText("NET-002 — Сервер не ответил вовремя").assertExists()

        rule.onNodeWithText("Расшифровка кодов ошибок").performClick()
        // The code reference lists codes beyond the one logged, such as REG-001.
        rule.onNodeWithText("REG-001").assertExists()
        rule.onNodeWithText("Закрыть").performClick()

        rule.onNodeWithTag("journal-clear").performClick()
        assertEquals(0, rule.onAllNodesWithTag("journal-entry").fetchSemanticsNodes().size)
        // Clearing empties both the list on screen and the stored journal.
        assertTrue(TrafficTracker.readErrorJournal(context).isEmpty())
        scenario.close()
    }

    @Test
    fun aCrashInThePreviousRunIsShownOnTheNextStart() {
        signIn(server.register("ivan"))
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        // The exception is left uncaught on a plain thread; join waits for it to end before the
        // activity closes, and the next start shows it as CRASH-002.
        val crashing = Thread { throw IllegalStateException("сломалось") }
        crashing.start()
        crashing.join()
        scenario.close()

        // commit writes synchronously, so the language is saved before the second launch reads it.
        prefs.edit().putString("interface_language", "English").commit()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        // The notice text is still matched in Russian, while its button below is in English.
        assertTrue(rule.shown("Код ошибки: CRASH-002", substring = true))
        val journal = (TrafficTracker.readErrorJournal(context) as List<AppErrorEntry>).first { it.code.startsWith("CRASH") }
        assertEquals("CRASH-002", journal.code)
        // The stored details start with the exception class and its message.
        assertTrue(journal.details.startsWith("java.lang.IllegalStateException: сломалось"))
        // the button speaks the chosen interface language (uiText)
        rule.onNodeWithText("Got it").performClick()
        assertFalse(rule.shown("Код ошибки", substring = true))
        // Dismissing also removes pending_crash_code from the error journal's preferences.
        assertNull(context.getSharedPreferences("kto_gde_error_journal_v1", 0).getString("pending_crash_code", null))
        scenario.close()
    }

    @Test
    fun aSupportMessageWithAPictureReachesTheRelay() {
        signIn(server.register("olga"))
        TrafficTracker.KIND_2.logError(context, "SRV-500", "Ошибка ответа сервера", "HTTP 500")
        val picture = File(context.cacheDir, "screen.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        openFromHelp("журнал", "Журнал ошибок")
        rule.onNodeWithText("Отправить журнал разработчику").performClick()
        rule.waitForIdle()
        rule.onNodeWithTag("support-message").assert(hasText("Хочу сообщить о проблеме", substring = true))
        // The form opens filled with the greeting and the journal's SRV-500 entry.
        rule.onNodeWithTag("support-message").assert(hasText("SRV-500", substring = true))

        rule.onNodeWithTag("support-attach").performScrollTo().performClick()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            // The picker intent is answered with the file's Uri, as in the group photo test.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        rule.onNodeWithTag("support-message").performScrollTo().performTextInput("Карта не открывается")
        rule.onNodeWithTag("support-send").performScrollTo().performClick()
        rule.waitIdling { server.services.supportRequests.isNotEmpty() }
        // single also checks that exactly one request was sent.
        val sent = server.services.supportRequests.single()
        assertTrue(sent.getString("message").contains("SRV-500"))
        assertTrue(sent.getString("message").contains("Карта не открывается"))
        assertEquals("olga", sent.getString("name"))
        val attachment = sent.getJSONArray("attachments").getJSONObject(0)
        // The picture is sent as base64 under the name image_1.jpg, not its file name screen.png.
        assertEquals("image_1.jpg", attachment.getString("fileName"))
        assertTrue(attachment.getString("base64").isNotEmpty())
        rule.waitIdling { rule.shown("Сообщение отправлено", substring = true) }
        // Once sent, the attachment is no longer listed by its file name.
        assertEquals(0, rule.onAllNodesWithText("screen.png").fetchSemanticsNodes().size)
        scenario.close()
    }

    @Test
    fun theSiteAndTheProductPageOpenInTheBrowser() {
        signIn(server.register("tima"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val app = shadowOf(context as android.app.Application)
        rule.onNode(hasText("Настройки") and hasClickAction()).performClick()
        rule.onNode(hasText("На сайт кто-где.рф") and hasAnyAncestor(hasTestTag("settings-list"))).performScrollTo().performClick()
        // The site link starts an activity with the site's Uri, and CoreUtils.startLabel stays
        // «Настройки».
        assertEquals(Uri.parse("https://app-site.example"), app.nextStartedActivity.data)
        assertEquals("Настройки", unnamed.CoreUtils.startLabel)
        rule.onNode(hasText("О приложении") and hasAnyAncestor(hasTestTag("settings-list"))).performScrollTo().performClick()
        rule.onNodeWithText("product.example").performScrollTo().performClick()
        // The product link on «О приложении» opens its own Uri the same way.
        assertEquals(Uri.parse("https://product.example"), app.nextStartedActivity.data)
        scenario.close()
    }

    @Test
    fun aMessageWithOnlyTheGreetingIsNotSent() {
        signIn(server.register("petr"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        openFromHelp("разработ", "Связаться с разработчиком")
        rule.onNodeWithTag("support-send").performScrollTo().performClick()
        rule.waitForIdle()
        // A message holding only the greeting is refused with a hint to write after
        // «Здравствуйте!».
        assertTrue(rule.shown("Введите текст обращения после строки «Здравствуйте!»", substring = true))
        Thread.sleep(200)
        // After 200 ms no request has reached the server either.
        assertTrue(server.services.supportRequests.isEmpty())
        scenario.close()
    }
}
