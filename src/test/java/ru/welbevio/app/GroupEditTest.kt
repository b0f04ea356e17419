/*
 * Covers the group menu's rename, delete and leave actions and the group photo upload, against the
 * test server from SignedIn. Each test registers devices and groups, then launches the app for one
 * device with one active group and closes it with use. groupMenu opens the groups list and
 * long-presses a row until «Удалить группу» shows; the tests then check the server's groups store
 * and the app's preferences (active_group_name, active_group_uid, group_photo_version_<uid>).
 */
package ru.welbevio.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Renaming, deleting and leaving a group, and its photo. */
@RunWith(RobolectricTestRunner::class)
class GroupEditTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun groupMenu(name: String) {
        rule.openGroups()
        // a reload of the list while the finger is down cancels the long press: press again until the menu shows
        rule.waitIdling {
            // The row is checked first, since taking node [0] of an empty list fails the test
            // instead of letting the wait try again.
            rule.onAllNodes(groupRow(name)).fetchSemanticsNodes().isNotEmpty() && run {
                rule.onAllNodes(groupRow(name))[0].performTouchInput { longClick() }
                rule.waitForIdle()
                rule.shown("Удалить группу")
            }
        }
    }

    @Test
    fun aRenamedGroupKeepsItsNameOnTheServerAndAfterAReload() {
        val anna = server.register("anna", "Анна")
        val family = server.group(anna, name = "Семья")
        launch(anna, family).use {
            groupMenu("Семья")
            rule.tap("Переименовать группу")
            // The new name is padded with spaces; the wait below expects the server to hold it as
            // «Дом», with the spaces gone.
            rule.onNode(hasSetTextAction()).performTextReplacement("  Дом  ")
            rule.tap("Сохранить")
            rule.waitIdling { server.groups.group(family).name == "Дом" }
            rule.waitShown("Дом")
            // The active group's stored name follows the rename too.
            assertEquals("Дом", prefs.getString("active_group_name", ""))
        }
        // A fresh launch still lists «Дом», so the name comes back after a reload.
        launch(anna, family).use {
            rule.openGroups()
            rule.waitShown("Дом")
        }
    }

    @Test
    fun aGroupWithOtherMembersCannotBeDeletedAndAGroupOfOneCan() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        val alone = server.group(anna, name = "Работа")
        launch(anna, family).use {
            groupMenu("Семья")
            rule.tap("Удалить группу")
            rule.tap("Удалить")
            // Boris is still in «Семья», so the delete is refused and Anna stays a member.
            rule.waitShown("Группу удалить нельзя")
            assertTrue(server.groups.group(family).members.containsKey(anna.deviceUid))
            rule.tap("ОК")

            groupMenu("Работа")
            rule.tap("Удалить группу")
            rule.tap("Удалить")
            // «Работа» holds Anna alone, so it is removed from the server and then from the list.
            rule.waitIdling { server.groups.group(alone) == null }
            rule.waitIdling { rule.onAllNodesWithText("Работа").fetchSemanticsNodes().isEmpty() }
            // Deleting another group leaves the active group, «Семья» from launch, unchanged.
            assertEquals(family, prefs.getString("active_group_uid", ""))
        }
    }

    @Test
    fun leavingTheFamilyTakesThisDeviceOutOfIt() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        launch(anna, family).use {
            rule.openGroups()
            rule.waitShown("Я, Борис")
            // Counts member loads before the switch, so the wait can tell the switch's own load
            // from earlier ones.
            val loads = server.log.count { it.endsWith("/group/$family/members") }
            rule.tap("Семья", groupRow("Семья"))
            // the switch reloads the group; that load (GroupSyncTask's thread) lands before the group is left
            rule.waitIdling { server.log.count { it.endsWith("/group/$family/members") } > loads &&
                Thread.getAllStackTraces().keys.none { t -> t.stackTrace.any { it.className == "unnamed.GroupSyncTask" } } }
            rule.waitShown("Борис")
            rule.tap("Покинуть семью")
            // With the dialog open the text appears twice; the second node confirms the leave.
            rule.onAllNodesWithText("Покинуть семью")[1].performClick()
            rule.waitIdling { !server.groups.group(family).members.containsKey(anna.deviceUid) }
            rule.waitIdling { rule.title() == "Группы" }
            // Leaving returns to «Группы» and clears the active group uid, while Boris remains in
            // the group.
            assertNull(prefs.getString("active_group_uid", null))
            assertTrue(server.groups.group(family).members.containsKey(boris.deviceUid))
        }
    }

    @Test
    fun aGroupPhotoIsUploadedAndTheOtherDeviceDownloadsIt() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        val picture = File(app.cacheDir, "picked.png")
        // A 64×48 PNG in the cache acts as the picked photo.
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        launch(anna, family).use { scenario ->
            rule.openGroup("Семья")
            rule.waitShown("Борис")
            // «С» is the text shown where the group has no photo; tapping it starts the picker,
            // and the last check expects it gone once the photo exists.
            rule.tap("С")
            scenario.onActivity { activity ->
                val shadow = shadowOf(activity)
                val started = shadow.nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
                // Robolectric records the GET_CONTENT intent instead of running a picker;
                // receiveResult hands back the file's Uri as if it had been chosen.
                shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            rule.waitShown("Обрезать фото группы")
            rule.tap("Сохранить")
            rule.waitIdling { server.groups.group(family).photoVersion > 0 }
            assertTrue(server.groups.group(family).photo.isNotEmpty())
            // A photoVersion above 0 marks the upload; the app then stores the same version under
            // group_photo_version_<uid>.
            rule.waitIdling { prefs.getLong("group_photo_version_$family", 0) == server.groups.group(family).photoVersion }
        }
        launch(boris, family).use {
            rule.openGroups()
            // Boris's app must fetch the photo itself, seen as a GET of /group/<uid>/photo in the
            // server log, and store the same version.
            rule.waitIdling { server.log.contains("GET 203.0.113.10 /group/$family/photo") }
            rule.waitIdling { prefs.getLong("group_photo_version_$family", 0) == server.groups.group(family).photoVersion }
            assertFalse(rule.onAllNodesWithText("С").fetchSemanticsNodes().any())
        }
    }
}
