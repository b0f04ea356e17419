/*
 * Plays two devices against one server. Анна creates an invite for «Семья», and the test reads the
 * code from the server's invite table and checks that the same code is on screen and on the
 * clipboard. Борис then enters filtered input, a wrong code and the right one. The code string is
 * carried from the first launch into the second, and group membership is checked on the server
 * after each attempt.
 */
package ru.welbevio.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An invite code made and copied in «Пригласить участника», then used in «Вступить в группу». */
@RunWith(RobolectricTestRunner::class)
class JoinTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aCodeFromOneDeviceLetsTheOtherJoinAndAWrongCodeIsRefused() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, name = "Семья")
        // Filled inside Анна's launch and read in Борис's; it stays empty if no invite was made.
        var code = ""
        launch(anna, family).use {
            rule.openGroup("Семья")
            rule.tap("Пригласить участника")
            rule.onNodeWithText("Создать новый код").performClick()
            // Waits until the server holds an invite, so that single() on the next line finds
            // exactly one key or fails.
            rule.waitIdling { server.groups.invites.isNotEmpty() }
            code = server.groups.invites.keys.single()
            rule.waitShown(code)
            rule.onNodeWithText("Скопировать код").performClick()
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // primaryClip!! fails the test if nothing was copied.
            assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
        launch(boris).use {
            rule.openGroups()
            rule.onNodeWithText("Вступить в группу").performClick()
            // only digits, at most four, are kept
            rule.onNode(hasSetTextAction()).performTextInput("a1b2")
            // «a1b2» keeps only «12», two digits, so joining is refused with the four-digit hint.
            rule.onNodeWithText("Вступить в семью").performClick()
            rule.waitShown("Введите 4 цифры")
            // A four-digit code that differs from the real one: «0000» unless the real code is
            // «0000», then «0001».
            val wrong = if (code == "0000") "0001" else "0000"
            // Six digits are typed; the next line checks that only the first four are kept.
            rule.onNode(hasSetTextAction()).performTextReplacement(wrong + "99")
            rule.onNodeWithText(wrong).assertExists()
            rule.onNodeWithText("Вступить в семью").performClick()
            rule.waitShown("Неверный код приглашения")
            assertFalse(server.groups.group(family).members.containsKey(boris.deviceUid))

            rule.onNode(hasSetTextAction()).performTextReplacement(code)
            rule.onNodeWithText("Вступить в семью").performClick()
            rule.waitIdling { rule.title() == "Группа" }
            assertTrue(server.groups.group(family).members.containsKey(boris.deviceUid))
            // The joined group becomes the active one kept in prefs.
            assertEquals(family, prefs.getString("active_group_uid", ""))
            rule.waitShown("Анна")
        }
    }
}
