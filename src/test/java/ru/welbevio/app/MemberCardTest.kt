/*
 * Drives a member's card through Compose UI tests under Robolectric, with the server taken from
 * the SignedIn rule. Each test registers Анна and Борис, puts them in the group «Семья», launches
 * as Анна and reaches Борис's card through openCard. action builds on openCard, so each card
 * action is tried from a freshly opened card. Checks read both what the server recorded and the
 * device prefs, waiting on each with waitIdling.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.json.JSONObject
import unnamed.MapUtils

/** A member's card in «Карточка» and its actions; the favourites. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createEmptyComposeRule()

    /** The card by taps from the main screen: the «Карта» tab, «Группы», «Семья», the member. */
    private fun openCard(name: String) {
        // Matching on isSelectable as well as the text picks the tab, not another node reading
        // «Карта», such as the card's own «Карта» action.
        rule.onNode(hasText("Карта") and isSelectable()).performClick()
        rule.openGroup("Семья")
        rule.waitShown(name)
        rule.onNodeWithText(name).performClick()
        // Callers act only after the title reads «Карточка», so their taps land on the card and
        // not on the group list.
        rule.waitIdling { rule.title() == "Карточка" }
    }

    /** [label] on Борис's card; the screen it leads to. */
    private fun action(label: String): String {
        // Reopening the card from the main screen on each call means each action starts from the
        // same card, whatever screen the previous action left open.
        openCard("Борис")
        // «Настроить фотографию» being shown is used as the sign that the card's action buttons
        // are drawn before [label] is tapped.
        rule.waitShown("Настроить фотографию")
        rule.tap(label)
        return rule.title()
    }

    @Test
    fun theCardsActionsOpenTheirScreensAndDeleteRemovesTheMember() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        // A heartbeat with steps_today 4321 and a current timestamp is what the card must render
        // as «Шаги сегодня: 4321».
        server.tracking.state(boris).apply { heartbeat = org.json.JSONObject().put("steps_today", 4321); heartbeatAt = System.currentTimeMillis() }
        launch(anna, family).use {
            openCard("Борис")
            rule.waitShown("Шаги сегодня: 4321")
            assertEquals("Карточка", rule.title())
            // opening another's card is reported as a view event (ParticipantViewEvents)
            rule.waitIdling { server.services.viewEvents.any { it.getString("event_type") == "card" && it.getString("target_device_uid") == boris.deviceUid } }
            assertEquals("Личный чат", action("Личный чат"))
            // Opening the direct chat stores a read marker whose key ends with Борис's device uid.
            assertTrue(prefs.contains("direct_chat_read_at_${boris.deviceUid}"))
            assertEquals("Позвонить", action("Позвонить"))
            assertEquals("Видеозвонок", action("Видеозвонок"))
            assertEquals("Карта", action("Карта"))
            assertEquals("Настройки участника", action("Настроить фотографию"))
            // The supercall leads to no screen that is checked, so the test waits for the server
            // to record a supercall aimed at Борис.
            action("Суперзвонок")
            rule.waitIdling { server.calls.supercalls.values.any { it.targetUid == boris.deviceUid } }

            action("Удалить")
            // Index 1 takes the second «Удалить» node, the one that appeared after the card's own
            // button was tapped.
            rule.onAllNodesWithText("Удалить")[1].performClick()
            // Deletion is seen on the server as Борис listed under Анна's entry in the group's
            // hidden map.
            rule.waitIdling { server.groups.group(family).hidden[anna.deviceUid]?.contains(boris.deviceUid) == true }
            assertEquals("Группа", rule.title())
            rule.waitIdling { rule.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aFavouriteReachesTheServerAndShowsAgainAfterAReload() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        launch(anna, family).use {
            openCard("Борис")
            rule.tap("Добавить в избранное")
            // The server's favourites for Анна must be exactly the one-element list [Борис].
            rule.waitIdling { server.groups.favourites[anna.deviceUid] == listOf(boris.deviceUid) }
            rule.waitShown("Уже в избранном")
        }
        // a new start with nothing kept on the device: the list comes from GET /favorites
        launch(anna, family).use {
            openCard("Борис")
            rule.waitShown("Уже в избранном")
            rule.tap("Удалить из избранного")
            // Removal leaves an empty list for Анна, not a missing entry.
            rule.waitIdling { server.groups.favourites[anna.deviceUid] == emptyList<String>() }
            rule.waitShown("Добавить в избранное")
        }
    }

    @Test
    fun aMembersPhotoIsTurnedAndResetInItsSettings() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        // A 64×48 PNG is built in memory, so its decoded width tells the upright image (64) from
        // the turned one (48).
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        api("POST", "/profile/photo", JSONObject().put("image_base64", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)), boris.deviceToken)
        val file = MapUtils.memberImageFile(app, boris.deviceUid)
        // The image is decoded anew on each call, so the width is read from the file as it is at
        // that moment; it is null while the file is missing or cannot be decoded.
        val width = { BitmapFactory.decodeFile(file.path)?.width }
        launch(anna, family).use {
            openCard("Борис")
            rule.tap("Настроить фотографию")
            // runCatching turns the failed enabled-assertion into false, so the wait also covers
            // the rotate button becoming usable.
            rule.waitIdling { width() == 64 && runCatching { rule.onNodeWithText("↷ 90°").assertIsEnabled() }.isSuccess }
            rule.tap("↷ 90°")
            rule.waitIdling { width() == 48 }
            rule.tap("Сбросить")
            // Reset has to remove both the image file and the photo version entry for Борис.
            rule.waitIdling { !file.exists() && !prefs.contains("participant_photo_version_${boris.deviceUid}") }
        }
    }
}
