package ru.welbevio.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** Renaming, deleting and leaving a group, and its photo. */
@RunWith(RobolectricTestRunner::class)
class GroupEditTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    private fun groupMenu(name: String) {
        app.openGroups(rule)
        app.waitForText(rule, name)
        rule.onAllNodesWithText(name)[0].performTouchInput { longClick() }
        app.waitForText(rule, "Удалить группу")
    }

    @Test
    fun aRenamedGroupKeepsItsNameOnTheServerAndAfterAReload() {
        val anna = app.register("anna", "Анна")
        val family = app.group("Семья", anna)
        app.launch(anna, family).use {
            groupMenu("Семья")
            app.click(rule, "Переименовать группу")
            rule.onNode(hasSetTextAction()).performTextReplacement("  Дом  ")
            app.click(rule, "Сохранить")
            app.waitFor(rule) { server.groups.group(family).name == "Дом" }
            app.waitForText(rule, "Дом")
            assertEquals("Дом", app.prefs.getString("active_group_name", ""))
        }
        app.launch(anna, family).use {
            app.openGroups(rule)
            app.waitForText(rule, "Дом")
        }
    }

    @Test
    fun aGroupWithOtherMembersCannotBeDeletedAndAGroupOfOneCan() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        val alone = app.group("Работа", anna)
        app.launch(anna, family).use {
            groupMenu("Семья")
            app.click(rule, "Удалить группу")
            app.click(rule, "Удалить")
            app.waitForText(rule, "Группу удалить нельзя")
            assertTrue(server.groups.group(family).members.containsKey(anna.deviceUid))
            app.click(rule, "ОК")

            groupMenu("Работа")
            app.click(rule, "Удалить группу")
            app.click(rule, "Удалить")
            app.waitFor(rule) { server.groups.group(alone) == null }
            app.waitFor(rule) { rule.onAllNodesWithText("Работа").fetchSemanticsNodes().isEmpty() }
            assertEquals(family, app.prefs.getString("active_group_uid", ""))
        }
    }

    @Test
    fun leavingTheFamilyTakesThisDeviceOutOfIt() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.launch(anna, family).use {
            app.openGroups(rule)
            app.waitForText(rule, "Я, Борис")
            val loads = server.log.count { it.endsWith("/group/$family/members") }
            rule.tap("Семья", groupRow("Семья"))
            // the switch reloads the group; that load lands before the group is left
            app.waitFor(rule) { server.log.count { it.endsWith("/group/$family/members") } > loads }
            app.waitForText(rule, "Борис")
            app.click(rule, "Покинуть семью")
            app.click(rule, "Покинуть семью", 1)
            app.waitFor(rule) { !server.groups.group(family).members.containsKey(anna.deviceUid) }
            app.waitFor(rule) { app.title() == "Группы" }
            assertNull(app.prefs.getString("active_group_uid", null))
            assertTrue(server.groups.group(family).members.containsKey(boris.deviceUid))
        }
    }

    @Test
    fun aGroupPhotoIsUploadedAndTheOtherDeviceDownloadsIt() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        val picture = File(app.context.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.launch(anna, family).use { scenario ->
            app.openGroup(rule, "Семья")
            app.waitForText(rule, "Борис")
            app.click(rule, "С")
            scenario.onActivity { activity ->
                val shadow = shadowOf(activity)
                val started = shadow.nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
                shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            app.waitForText(rule, "Обрезать фото группы")
            app.click(rule, "Сохранить")
            app.waitFor(rule) { server.groups.group(family).photoVersion > 0 }
            assertTrue(server.groups.group(family).photo.isNotEmpty())
            app.waitFor(rule) { app.prefs.getLong("group_photo_version_$family", 0) == server.groups.group(family).photoVersion }
        }
        app.launch(boris, family).use {
            app.openGroups(rule)
            app.waitFor(rule) { server.log.contains("GET 203.0.113.10 /group/$family/photo") }
            app.waitFor(rule) { app.prefs.getLong("group_photo_version_$family", 0) == server.groups.group(family).photoVersion }
            assertFalse(rule.onAllNodesWithText("С").fetchSemanticsNodes().any())
        }
    }
}
