/*
 * Tests the offline maps part of the settings screen in MainActivity under Robolectric, against
 * the server from the SignedIn rule. publish registers one region and its file before each test,
 * and stop clears the shared download flag after it. Each test reaches the section through
 * openSettings, which drops the stored catalog and waits until a refreshed one containing the
 * expected text is saved. It then acts on rows by their visible text. The state checked is the
 * "kto_gde" prefs, the installed file under external files and OfflineMapUtils.downloadInProgress.
 * Two tests hold the server's lock to see a download while it is open.
 */
package ru.welbevio.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.storage.FileSource
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.OfflineMapUtils
import java.io.File
import java.io.RandomAccessFile

/** The offline maps section of «Настройки», from MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfflineMapsSettingsTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    /**
     * Order 1 places this rule inside the signed-in rule, so the sign-in state exists before
     * MainActivity is started.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * 300 000 bytes is under one megabyte, which is why the row reads «0 МБ • 2024.05».
     */
    private val central = ByteArray(300_000) { (it % 251).toByte() }
    private val context: Context get() = rule.activity
    private val prefs get() = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
    /**
     * A download, a restore and the direct write in the copy test all end in this file.
     */
    private val installedFile get() = File(context.getExternalFilesDir(null), "offline_maps/central.pmtiles")

    @Before
    fun publish() {
        // Registers the region id central-fed-district with version 2024.05 and file name
        // central.pmtiles, then serves the central bytes under that name.
        server.offline.putMapRegion("central-fed-district", "Центральный федеральный округ", "2024.05", "central.pmtiles", 41.0, 30.0, 60.0, 48.0)
            .putMapFile("central.pmtiles", central)
    }

    @After
    fun stop() {
        // The flag is shared and static. The resume test sets it to true, so it is cleared here to
        // keep one test's state out of the next.
        OfflineMapUtils.downloadInProgress.set(false)
    }

    /**
     * Fetching nodes without asserting yields false when the text is absent, where an assertion
     * would fail the test.
     */
    private fun shown(text: String, substring: Boolean = false) =
        rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(timeoutMillis = 10_000) { shown(text, substring) }

    /**
     * Scrolling first reaches rows lying below the fold of the configured w411dp-h891dp screen.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /** Opens «Настройки» (a fresh composition of the section) and waits for the catalog refresh. */
    private fun openSettings(expectCatalog: String = "central.pmtiles") {
        rule.onNode(hasText("Карта") and hasClickAction()).performClick()
        // commit writes at once, so the wait below cannot be satisfied by the catalog that was
        // stored earlier.
        prefs.edit().remove("offline_maps_catalog_json").commit()
        rule.openSetting("Карта")
        // The empty default keeps the read non-null until the refreshed catalog, containing
        // expectCatalog, is saved.
        rule.waitUntil(timeoutMillis = 10_000) { prefs.getString("offline_maps_catalog_json", "")!!.contains(expectCatalog) }
        rule.waitForIdle()
    }

    private fun openRussia() {
        click("Доступные карты")
        click("Россия")
    }

    /**
     * Limiting the match to a dialog presses the confirmation, not the row's own «Удалить» again.
     */
    private fun confirmDelete() =
        rule.onNode(hasText("Удалить") and hasAnyAncestor(isDialog())).performClick()

    @Test
    fun regionsAreDownloadedWithProgressUpdatedDeletedAndAFailedDownloadIsReported() {
        openSettings()
        openRussia()
        rule.onNodeWithText("Центральный ФО").assertExists()
        rule.onNodeWithText("0 МБ • 2024.05").assertExists()

        // The replacement answers one request at a time (StubServer.dispatch holds its lock), so
        // holding the lock keeps the download open while the row shows the operation.
        synchronized(server) {
            click("Скачать")
            // While the lock is held, the row already shows 1% and the operation record names the
            // region.
            rule.onNodeWithText("Выполнено: 1%").assertExists()
            assertEquals("central-fed-district", prefs.getString("offline_map_operation_region_id", ""))
        }
        // Leaving the synchronized block lets the server answer, and the download finishes.
        waitFor("Карта скачана: Центральный федеральный округ")
        rule.onNodeWithText("✓ Скачано").assertExists()
        assertArrayEquals(central, installedFile.readBytes())
        // A finished operation removes its saved record.
        assertFalse(prefs.contains("offline_map_operation_region_id"))

        // A new file on the server is offered as an update and replaces the installed one.
        val updated = ByteArray(320_000) { (it % 13).toByte() }
        server.offline.putMapFile("central.pmtiles", updated)
        // The wait for "320000" ensures the refreshed catalog carries the new size before
        // «Обновить» is expected.
        openSettings(expectCatalog = "320000")
        openRussia()
        click("Обновить")
        waitFor("✓ Скачано")
        assertArrayEquals(updated, installedFile.readBytes())

        click("Удалить")
        confirmDelete()
        waitFor("Карта удалена: Центральный федеральный округ")
        assertFalse(installedFile.exists())

        // The file disappears from the server after the catalog listed it.
        server.offline.mapFiles.remove("central.pmtiles")
        click("Скачать")
        // After the 404, neither the installed file nor the .part file may remain, and the row
        // offers «Скачать» again.
        waitFor("HTTP 404")
        assertFalse(installedFile.exists())
        assertFalse(File(installedFile.parentFile, "central.pmtiles.part").exists())
        rule.onNodeWithText("Скачать").assertExists()
    }

    @Test
    fun autoUseIsSavedAndTheViewedMapCacheIsShownAndCleared() {
        val cache = File(FileSource.getResourcesCachePath(context)).apply { mkdirs() }
        // setLength gives the viewed-map database a size of 3 MiB without writing content.
        RandomAccessFile(File(cache, "mbgl-offline.db"), "rw").use { it.setLength(3L * 1024 * 1024) }
        openSettings()

        // 3 of 50 MB is used, leaving 47 MB free and 3/50 = 6% taken.
        rule.onNodeWithText("Сохранено 3 МБ из 50 МБ").assertExists()
        rule.onNodeWithText("Свободно 47 МБ • занято 6%").assertExists()
        click("Очистить")
        waitFor("Кэш просмотренных карт очищен")

        assertTrue(OfflineMapManager.autoUseEnabled(context))
        click("Автоматически использовать скачанную карту региона")
        // The default passed here is the opposite of the expected value, so the assertion proves
        // the value was written.
        assertFalse(prefs.getBoolean("offline_maps_auto_use", true))
        click("Автоматически использовать скачанную карту региона")
        assertTrue(prefs.getBoolean("offline_maps_auto_use", false))
    }

    @Test
    fun anInstalledMapIsCopiedToTheChosenFolderAndRestoredFromIt() {
        val folder = File(context.cacheDir, "sd-card")
        // The tree Uri returned for this folder is handed back below as the picker's result.
        val tree = FolderDocumentsProvider.install(folder)
        installedFile.parentFile!!.mkdirs()
        // The map is installed by writing its bytes directly, without a download.
        installedFile.writeBytes(central)
        openSettings()
        openRussia()

        // No folder yet: the copy asks for one through the system folder picker.
        click("Копия на SD")
        waitFor("Сначала выберите папку хранения карт")
        // Robolectric's shadow exposes the picker intent that the activity started for a result.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // receiveResult delivers the tree Uri as if the user had chosen that folder.
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        waitFor("Папка отдельных карт подключена.")
        assertEquals(tree.toString(), prefs.getString("offline_maps_tree_uri", ""))

        click("Копия на SD")
        waitFor("Резервная копия создана: Центральный федеральный округ")
        assertArrayEquals(central, File(folder, "central.pmtiles").readBytes())

        click("Удалить")
        confirmDelete()
        // Once the installed map is deleted, the row offers the copy kept in the chosen folder.
        waitFor("Найдена сохранённая копия")
        assertFalse(installedFile.exists())
        click("Восстановить")
        waitFor("Карта восстановлена: Центральный федеральный округ")
        rule.onNodeWithText("✓ Скачано").assertExists()
        assertArrayEquals(central, installedFile.readBytes())
    }

    @Test
    fun aSavedOperationIsResumedOnlyWhileItRunsAndIsYoungerThan12Hours() {
        val hour = 60 * 60 * 1000L
        // Writes an operation record for a download at 40% whose start time lies startedAgo
        // milliseconds in the past.
        fun saveOperation(startedAgo: Long) = prefs.edit()
            .putString("offline_map_operation_region_id", "central-fed-district")
            .putString("offline_map_operation_type", "download")
            .putInt("offline_map_operation_progress", 40)
            .putLong("offline_map_operation_started_at", System.currentTimeMillis() - startedAgo)
            .commit()

        // A running operation started an hour ago is shown again, with the progress it saves.
        OfflineMapUtils.downloadInProgress.set(true)
        saveOperation(hour)
        openSettings()
        openRussia()
        rule.onNodeWithText("Выполнено: 40%").assertExists()
        rule.onNodeWithText("…").assertExists()
        // The row follows the progress saved in prefs, so raising it to 100 there is enough to
        // change the shown text.
        prefs.edit().putInt("offline_map_operation_progress", 100).commit()
        waitFor("Выполнено: 100%")
        // It ends only once the progress is 100 and nothing runs any more.
        OfflineMapUtils.downloadInProgress.set(false)
        // Only after the flag is cleared does the row drop its progress and the record disappear.
        rule.waitUntil(timeoutMillis = 10_000) { !shown("Выполнено", substring = true) }
        assertNull(prefs.getString("offline_map_operation_region_id", null))
        rule.onNodeWithText("Скачать").assertExists()

        // Older than 12 hours: not resumed although something runs.
        OfflineMapUtils.downloadInProgress.set(true)
        // 13 hours is past the 12-hour limit in the test name, so the record is ignored although
        // the flag is set.
        saveOperation(13 * hour)
        openSettings()
        openRussia()
        assertFalse(shown("Выполнено", substring = true))
        rule.onNodeWithText("Скачать").assertExists()

        // Nothing runs: a fresh saved record is not resumed either.
        OfflineMapUtils.downloadInProgress.set(false)
        // The record is one minute old, but the flag is false, so it is still not resumed.
        saveOperation(60_000L)
        openSettings()
        openRussia()
        assertFalse(shown("Выполнено", substring = true))
    }

    /** The texts the screen shows now, read without running what waits on the main looper. */
    private fun textsNow(screen: View): List<String> {
        fun owner(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap { texts(it) }
        return texts(owner(screen)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun aWorldLevelShowsItsProgressAndTheVolgaDistrictItsDetails() {
        // The world region gets a 1 000 000-byte file. The Volga region gets an empty version and
        // no file, so only its listed details are checked.
        server.offline.putMapRegion("world", "Карта мира — базовая", "1", "world.pmtiles", -85.0, -180.0, 85.0, 180.0)
            .putMapFile("world.pmtiles", ByteArray(1_000_000) { 7 })
            .putMapRegion("volga-fed-district", "Приволжский федеральный округ", "", "volga.pmtiles", 51.0, 41.0, 61.0, 60.0)
        openSettings(expectCatalog = "volga.pmtiles")
        click("Доступные карты")
        click("Карта мира")
        val store = prefs
        val screen = rule.activity.window.decorView

        // The same lock as in the first test holds the download open while its 1% row and
        // operation record are checked.
        synchronized(server) {
            click("Скачать")
            assertTrue(shown("Выполнено: 1%", substring = true))
            assertEquals("world", prefs.getString("offline_map_operation_region_id", ""))
        }
        // The download ends on its own thread while its progress posts wait on the paused main
        // looper: run them one at a time until the progress has moved, then let the screen poll.
        while (OfflineMapUtils.downloadInProgress.get()) Thread.sleep(5)
        val main = shadowOf(Looper.getMainLooper())
        // Runs posted main-looper tasks one by one until the saved progress passes 1 or the queue
        // is empty.
        while (store.getInt("offline_map_operation_progress", 0) <= 1 && !main.isIdle) main.runOneTask()
        val progress = store.getInt("offline_map_operation_progress", 0)
        // A value between 2 and 99 shows that progress moved without having reached the end.
        assertTrue(progress in 2..99)
        // Advances the compose clock by 600 ms, so the screen's poll picks up the saved progress.
        rule.mainClock.advanceTimeBy(600)
        // textsNow is used instead of waitFor, which would idle the looper and run the remaining
        // posts, moving progress past the checked value.
        assertTrue(textsNow(screen).any { it.endsWith("Выполнено: $progress%") })
        waitFor("Карта Карта мира — базовая скачана. Появляется в списке установленных карт.")
        assertTrue(shown("✓ Скачано", substring = true))
        // The installed world file must have all 1 000 000 bytes.
        assertEquals(1_000_000L, File(context.getExternalFilesDir(null), "offline_maps/world.pmtiles").length())

        click("Россия")
        click("Приволжский ФО")
        assertTrue(shown("Татарстан", substring = true))
        assertTrue(shown("Нижний Новгород, Казань", substring = true))
    }

    @Test
    fun aFailedWorldLevelDownloadIsReported() {
        server.offline.putMapRegion("world", "Карта мира — базовая", "1", "world.pmtiles", -85.0, -180.0, 85.0, 180.0)
            .putMapFile("world.pmtiles", ByteArray(4096) { 7 })
        openSettings(expectCatalog = "world.pmtiles")
        // The file disappears from the server after the catalog listed it.
        server.offline.mapFiles.remove("world.pmtiles")
        click("Доступные карты")
        click("Карта мира")
        click("Скачать")
        waitFor("HTTP 404")
        // No success text may appear, and the row must go back to «Скачать».
        assertFalse(shown("скачана", substring = true))
        assertFalse(File(context.getExternalFilesDir(null), "offline_maps/world.pmtiles").exists())
        rule.onNodeWithText("Скачать").assertExists()
    }
}
