package ru.welbevio.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.json.JSONObject
import stubserver.StubServer
import unnamed.MapUtils

/** A member's card in «Карточка» and its actions; the favourites. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    /** The card by taps from the main screen: the «Карта» tab, «Группы», «Семья», the member. */
    private fun openCard(name: String) {
        rule.onNode(hasText("Карта") and isSelectable()).performClick()
        app.openGroup(rule, "Семья")
        app.waitForText(rule, name)
        rule.onNodeWithText(name).performClick()
        app.waitFor(rule) { app.title() == "Карточка" }
    }

    /** [label] on Борис's card; the screen it leads to. */
    private fun action(label: String): String {
        openCard("Борис")
        app.waitForText(rule, "Настроить фотографию")
        app.click(rule, label)
        return app.title()
    }

    @Test
    fun theCardsActionsOpenTheirScreensAndDeleteRemovesTheMember() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        server.tracking.state(app.device(boris)).apply { heartbeat = org.json.JSONObject().put("steps_today", 4321); heartbeatAt = System.currentTimeMillis() }
        app.launch(anna, family).use {
            openCard("Борис")
            app.waitForText(rule, "Шаги сегодня: 4321")
            val nav = MainNav.current!!
            assertEquals(boris.deviceUid, nav.selection.value)
            // opening another's card is reported as a view event (ParticipantViewEvents)
            app.waitFor(rule) { server.services.viewEvents.any { it.getString("event_type") == "card" && it.getString("target_device_uid") == boris.deviceUid } }
            assertEquals("Личный чат", action("Личный чат"))
            assertTrue(app.prefs.contains("direct_chat_read_at_${boris.deviceUid}"))
            assertEquals("Позвонить", action("Позвонить"))
            assertEquals("Видеозвонок", action("Видеозвонок"))
            assertEquals("Карта", action("Карта"))
            assertEquals("Борис", nav.memberLabel.value)
            assertEquals("Настройки участника", action("Настроить фотографию"))
            assertEquals(boris.deviceUid, nav.settingsMember.value)
            action("Суперзвонок")
            app.waitFor(rule) { server.calls.supercalls.values.any { it.targetUid == boris.deviceUid } }

            action("Удалить")
            app.click(rule, "Удалить", 1)
            app.waitFor(rule) { server.groups.group(family).hidden[anna.deviceUid]?.contains(boris.deviceUid) == true }
            assertEquals("Группа", app.title())
            app.waitFor(rule) { rule.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aFavouriteReachesTheServerAndShowsAgainAfterAReload() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.launch(anna, family).use {
            openCard("Борис")
            app.click(rule, "Добавить в избранное")
            app.waitFor(rule) { server.groups.favourites[anna.deviceUid] == listOf(boris.deviceUid) }
            app.waitForText(rule, "Уже в избранном")
        }
        // a new start with nothing kept on the device: the list comes from GET /favorites
        app.launch(anna, family).use {
            openCard("Борис")
            app.waitForText(rule, "Уже в избранном")
            app.click(rule, "Удалить из избранного")
            app.waitFor(rule) { server.groups.favourites[anna.deviceUid] == emptyList<String>() }
            app.waitForText(rule, "Добавить в избранное")
        }
    }

    @Test
    fun aMembersPhotoIsTurnedAndResetInItsSettings() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        api("POST", "/profile/photo", JSONObject().put("image_base64", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)), boris.token)
        val file = MapUtils.memberImageFile(app.context, boris.deviceUid)
        val width = { BitmapFactory.decodeFile(file.path)?.width }
        app.launch(anna, family).use {
            openCard("Борис")
            app.click(rule, "Настроить фотографию")
            app.waitFor(rule) { width() == 64 && runCatching { rule.onNodeWithText("↷ 90°").assertIsEnabled() }.isSuccess }
            app.click(rule, "↷ 90°")
            app.waitFor(rule) { width() == 48 }
            app.click(rule, "Сбросить")
            app.waitFor(rule) { !file.exists() && !app.prefs.contains("participant_photo_version_${boris.deviceUid}") }
        }
    }
}
