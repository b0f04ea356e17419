/*
 * Tests offline place directories from three sides: the settings screen that lists the catalog and
 * downloads a directory, OfflinePlaceDirectoryManager's resumable, checked download, and
 * searchInstalled over the installed files. The places JSON is the directory content. gzip
 * compresses it, and it is then either served by the server or written straight into folder().
 * fetchCatalog and download turn the manager's callbacks into blocking calls through a
 * CountDownLatch, waiting at most 10 seconds. download also repeats while a previous download
 * still holds the one-at-a-time flag.
 */
package ru.welbevio.app

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

/** Offline place directories: the «Настройки» section, the checked resumable download, the index and search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OfflinePlaceDirectoriesTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val context: Context get() = rule.activity

    /**
     * There are 12 entries. One has no name and one has latitude 200, so 10 are indexed. «Cafe
     * Near» gives its position as a GeoJSON point in [lon, lat] order.
     */
    private val places = """{"places":[
        {"name":"Central Park","lat":55.30,"lon":37.30,"category":"leisure:park","osm_id":"w4"},
        {"name":"Park Street","lat":55.20,"lon":37.20,"category":"highway:residential","osm_id":"w3"},
        {"name":"Old Park Museum","lat":55.25,"lon":37.25,"category":"tourism:museum","osm_id":"n5"},
        {"name":"Park Hotel","lat":55.10,"lon":37.10,"category":"tourism:hotel","osm_id":"n2"},
        {"name":"Parking","lat":55.15,"lon":37.15,"category":"amenity:parking","osm_id":"w6"},
        {"name":"Park","lat":55.00,"lon":37.00,"category":"leisure:park","osm_id":"w1"},
        {"name":"Park Beyond The Pole","lat":200,"lon":37.0,"category":"leisure:park"},
        {"lat":55.0,"lon":37.0,"category":"leisure:park"},
        {"name":"Cafe Near","geometry":{"type":"Point","coordinates":[37.001,55.001]},"category":"amenity:restaurant"},
        {"name":"Cafe North","lat":55.10,"lon":37.00,"category":"amenity:cafe"},
        {"name":"Cafe Far","lat":56.0,"lon":38.0,"category":"amenity:fast_food"},
        {"name":"Кафе у дома","lat":55.0005,"lon":37.0005,"category":"shop:bakery"}
    ]}"""

    /**
     * use closes the GZIP stream before the buffer is read, so the gzip trailer is part of the
     * result.
     */
    private fun gzip(text: String): ByteArray = ByteArrayOutputStream().also { out ->
        GZIPOutputStream(out).use { it.write(text.toByteArray()) }
    }.toByteArray()

    private fun folder() = File(context.getExternalFilesDir(null), "offline_place_directories")

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openSettings() = rule.openSetting("Карта")

    private fun fetchCatalog(): List<OfflinePlaceDirectoryManager.Entry> {
        val done = CountDownLatch(1)
        var result: List<OfflinePlaceDirectoryManager.Entry> = emptyList()
        // Both callbacks release the latch. The error callback leaves result empty, and await also
        // makes the value set on the callback's thread visible here.
        OfflinePlaceDirectoryManager.fetchCatalog({ result = it; done.countDown() }, { done.countDown() })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result
    }

    /** Runs a download to its end; null when it succeeded, else the error it reported. */
    private fun download(entry: OfflinePlaceDirectoryManager.Entry): String? {
        while (true) {
            val done = CountDownLatch(1)
            var error: String? = null
            // Progress is ignored. The success callback only releases the latch, and the error
            // callback records the message first.
            OfflinePlaceDirectoryManager.download(context, entry, {}, { done.countDown() }, { error = it; done.countDown() })
            assertTrue(done.await(10, TimeUnit.SECONDS))
            // the previous download reports before it releases its one-at-a-time flag
            if (error != "Уже выполняется загрузка") return error
            // Pauses 20 ms before retrying, so the previous download can release its flag.
            Thread.sleep(20)
        }
    }

    @Test
    fun theCatalogListsDirectoriesAndADownloadedOneIsIndexedAndSearched() {
        val data = gzip(places)
        server.offline.putDirectory("central", "Центральный", "russia", data)
        openSettings()
        // Waits until the catalog fetched by the settings screen is saved under catalog_json_v1
        // with the central entry.
        rule.waitUntil(timeoutMillis = 10_000) {
            context.getSharedPreferences("offline_place_directory_catalog", Context.MODE_PRIVATE)
                .getString("catalog_json_v1", "")!!.contains("central")
        }
        rule.onNodeWithText("🇷🇺 Россия").performScrollTo().performClick()
        rule.onNodeWithText("Центральный").assertExists()
        // Only the catalog's entries are listed, not the area's placeholders.
        assertFalse(shown("Северо-Западный"))

        rule.onNodeWithText("Скачать").performScrollTo().performClick()
        // The gzipped places are far below a megabyte, hence «0 МБ».
        rule.waitUntil(timeoutMillis = 10_000) { shown("0 МБ · ✓ Скачано") }
        rule.onNodeWithText("Справочник скачан: Центральный").assertExists()
        assertArrayEquals(data, File(folder(), "central.json.gz").readBytes())
        // The server log must show the file fetched from the catalog's files path.
        assertTrue(server.log.contains("GET catalog-host.example /api/offline_place_directories/files/central.json.gz"))

        val found = OfflinePlaceDirectoryManager.searchInstalled(context, "Park")
        assertEquals("Park", found.first().name)
        // Category leisure:park is displayed as «Отдых / досуг».
        assertEquals("Отдых / досуг", found.first().category)
        val index = File(context.filesDir, "place_index_central.sqlite")
        SQLiteDatabase.openDatabase(index.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            // rows without a name or with a latitude past the pole are left out
            db.rawQuery("SELECT count(*) FROM places", null).use { it.moveToFirst(); assertEquals(10, it.getInt(0)) }
        }
    }

    @Test
    fun aSavedCatalogIsShownWithoutAskingAndKeepsOnlyHttpsEntriesOnTheCatalogHost() {
        // The checksum is a 64-character hex string. 2 097 152 bytes is exactly 2 MiB, shown as «2
        // МБ».
        val sha = "ab".repeat(32)
        fun entry(id: String, url: String) = JSONObject().put("id", id).put("title", id).put("group", "china")
            .put("size_bytes", 2_097_152).put("url", url).put("sha256", sha)
        // Of the four entries, only beijing has https, the catalog host and a plain id. The http
        // one, the one on another host and the id containing "../" must not be listed.
        val saved = JSONArray()
            .put(entry("beijing", "https://catalog-host.example/api/offline_place_directories/files/beijing.json.gz"))
            .put(entry("shanghai", "http://catalog-host.example/api/offline_place_directories/files/shanghai.json.gz"))
            .put(entry("hainan", "https://mirror.example/api/offline_place_directories/files/hainan.json.gz"))
            .put(entry("../hunan", "https://catalog-host.example/hunan.json.gz"))
        context.getSharedPreferences("offline_place_directory_catalog", Context.MODE_PRIVATE).edit()
            .putString("catalog_json_v1", saved.toString()).commit()

        openSettings()
        rule.onNodeWithText("🇨🇳 Китай").performScrollTo().performClick()
        // The row for id beijing reads «Пекин», although its title in the saved entry is the id.
        rule.onNodeWithText("Пекин").assertExists()
        rule.onNodeWithText("2 МБ").assertExists()
        assertFalse(shown("Шанхай"))
        assertFalse(shown("hainan"))
        assertFalse(shown("../hunan"))
        // With a saved catalog, no catalog request may reach the server.
        assertFalse(server.log.any { it.contains("/api/offline_place_directories/catalog") })
    }

    @Test
    fun aCutDownloadResumesAndAWrongChecksumOrSizeIsRefused() {
        val data = gzip(places)
        server.offline.putDirectory("central", "Центральный", "russia", data)
        val entry = fetchCatalog().single()
        assertEquals(data.size.toLong(), entry.size)
        val part = File(folder(), "central.json.gz.part")
        val final = File(folder(), "central.json.gz")

        val half = data.size / 2
        // The server stops the next download after half the bytes. The reported error gives half
        // of the total, and the .part file keeps exactly that half.
        server.offline.cutNextDirectoryDownload("central", half)
        assertEquals("Загрузка не завершена: $half из ${data.size} байт", download(entry))
        assertEquals(half.toLong(), part.length())
        assertFalse(final.exists())

        assertEquals(null, download(entry))
        // The first request carried no Range header (""); the resumed one asks for bytes from half
        // to the end.
        assertEquals(listOf("", "bytes=$half-"), server.offline.directoryRanges)
        assertArrayEquals(data, final.readBytes())
        assertFalse(part.exists())

        // The server's file changes after the catalog was read: same size, other bytes.
        final.delete()
        // Changing only the last byte keeps the size, so only the checksum can reject the file.
        // Both the .part file and the final file must then be absent.
        val other = data.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        server.offline.putDirectory("central", "Центральный", "russia", other)
        assertEquals("Контрольная сумма файла не совпала", download(entry))
        assertFalse(part.exists())
        assertFalse(final.exists())

        // A longer file than the catalog declares.
        server.offline.putDirectory("central", "Центральный", "russia", data + ByteArray(10))
        assertEquals("Размер файла превышает заявленный", download(entry))
        assertFalse(final.exists())
    }

    @Test
    fun searchRanksByMatchThenOrderAndCategoriesByDistance() {
        folder().mkdirs()
        // The directory file is placed by hand, so search works on files that were not downloaded
        // through the manager.
        File(folder(), "central.json.gz").writeBytes(gzip(places))

        // exact name, then a prefix of a tourist place, prefixes (shorter name first), a tourist
        // place containing the word, any other match
        assertEquals(
            listOf("Park", "Park Hotel", "Parking", "Park Street", "Old Park Museum", "Central Park"),
            OfflinePlaceDirectoryManager.searchInstalled(context, "park").map { it.name }
        )
        // limit trims the already ranked list to its first two names.
        assertEquals(listOf("Park", "Park Hotel"), OfflinePlaceDirectoryManager.searchInstalled(context, "park", limit = 2).map { it.name })
        // A one-letter query returns no places.
        assertEquals(emptyList<String>(), OfflinePlaceDirectoryManager.searchInstalled(context, "p").map { it.name })

        // A category word finds that category's places nearest the origin first; a place merely
        // named so comes after them however near it is.
        val cafes = OfflinePlaceDirectoryManager.searchInstalled(context, "кафе", originLat = 55.0, originLon = 37.0)
        assertEquals(listOf("Cafe Near", "Cafe North", "Cafe Far", "Кафе у дома"), cafes.map { it.name })
        // amenity:restaurant is displayed as «Ресторан / кафе».
        assertEquals("Ресторан / кафе", cafes.first().category)

        // From six letters on, the same ranking holds across files: a tourist place's prefix,
        // another prefix, then a place containing the word.
        File(folder(), "museums.json.gz").writeBytes(gzip("""{"places":[
            {"name":"Museum Lane","lat":55.4,"lon":37.4,"category":"highway:residential"},
            {"name":"Museum Hotel Grand","lat":55.5,"lon":37.5,"category":"tourism:hotel"}]}"""))
        assertEquals(
            listOf("Museum Hotel Grand", "Museum Lane", "Old Park Museum"),
            OfflinePlaceDirectoryManager.searchInstalled(context, "museum").map { it.name }
        )
    }
}
