package ru.welbevio.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** An invite code made and copied in «Пригласить участника», then used in «Вступить в группу». */
@RunWith(RobolectricTestRunner::class)
class JoinTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    @Test
    fun aCodeFromOneDeviceLetsTheOtherJoinAndAWrongCodeIsRefused() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna)
        var code = ""
        app.launch(anna, family).use {
            app.openGroup(rule, "Семья")
            app.click(rule, "Пригласить участника")
            rule.onNodeWithText("Создать новый код").performClick()
            app.waitFor(rule) { server.groups.invites.isNotEmpty() }
            code = server.groups.invites.keys.single()
            app.waitForText(rule, code)
            rule.onNodeWithText("Скопировать код").performClick()
            val clipboard = app.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
        app.launch(boris).use {
            app.openGroups(rule)
            rule.onNodeWithText("Вступить в группу").performClick()
            // only digits, at most four, are kept
            rule.onNode(hasSetTextAction()).performTextInput("a1b2")
            rule.onNodeWithText("Вступить в семью").performClick()
            app.waitForText(rule, "Введите 4 цифры")
            val wrong = if (code == "0000") "0001" else "0000"
            rule.onNode(hasSetTextAction()).performTextReplacement(wrong + "99")
            rule.onNodeWithText(wrong).assertExists()
            rule.onNodeWithText("Вступить в семью").performClick()
            app.waitForText(rule, "Неверный код приглашения")
            assertFalse(server.groups.group(family).members.containsKey(boris.deviceUid))

            rule.onNode(hasSetTextAction()).performTextReplacement(code)
            rule.onNodeWithText("Вступить в семью").performClick()
            app.waitFor(rule) { app.title() == "Группа" }
            assertTrue(server.groups.group(family).members.containsKey(boris.deviceUid))
            assertEquals(family, app.prefs.getString("active_group_uid", ""))
            app.waitForText(rule, "Анна")
        }
    }
}
