/*
 * Shows a Compose settings panel of offline place directories, grouped into three fixed areas and
 * backed by a catalog cached in SharedPreferences as a JSON array. On first composition the screen
 * reads the saved catalog, and if that is empty it asks OfflinePlaceDirectoryManager.fetchCatalog
 * for one; on success the catalog is saved and swapped into state. Expanding an area lists the
 * catalog entries whose group matches it, or the area's built-in titles when none match. Every
 * manager callback is re-posted through a main-looper Handler before it touches Compose state, and
 * downloadId allows only one download at a time.
 */
package ru.welbevio.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.net.URL
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * readSavedDirectoryCatalog and saveDirectoryCatalog must use this same key and prefs file name,
 * or the cache written by one is never found by the other.
 */
private const val DIRECTORY_CATALOG_KEY = "catalog_json_v1"
private const val DIRECTORY_CATALOG_PREFS = "offline_place_directory_catalog"

/**
 * The screen does its own fetch, caching and download bookkeeping; it takes no parameters and
 * reads the Context from LocalContext.
 */
@Composable
fun OfflinePlaceDirectoriesSettings() {
    val context = LocalContext.current
    // Callbacks are posted through this handler so that state writes happen on the main thread,
    // whatever thread the manager calls them from.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }
    var selectedArea by remember { mutableStateOf<String?>(null) }
    // The saved catalog is read once per context, because remember is keyed on it.
    val cachedCatalog = remember(context) { readSavedDirectoryCatalog(context) }
    var catalog by remember { mutableStateOf(cachedCatalog) }
    // When loaded is true, area rows with no server entries show "Нет на сервере" instead of
    // "Подготавливается".
    var loaded by remember { mutableStateOf(cachedCatalog.isNotEmpty()) }
    var checking by remember { mutableStateOf(false) }
    var status by remember { mutableStateOf(if (cachedCatalog.isNotEmpty()) "Сохранённый каталог: ${cachedCatalog.size}" else "Каталог справочников ещё не проверен") }
    // Holds the id of the running download, or null when idle; a non-null value disables every
    // other download button.
    var downloadId by remember { mutableStateOf<String?>(null) }
    var progress by remember { mutableIntStateOf(0) }
    // Bumped after each finished download so the installed state is re-read
    var installFingerprint by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        LaunchedEffect(Unit) {
            // A non-empty saved catalog is used as is, and no fetch is made from this screen.
            if (catalog.isNotEmpty()) return@LaunchedEffect
            checking = true
            OfflinePlaceDirectoryManager.fetchCatalog(
                { fetched ->
                    mainHandler.post {
                        // The catalog is saved before it goes into state, so the next visit can
                        // start from the cache.
                        saveDirectoryCatalog(context, fetched)
                        catalog = fetched
                        loaded = true
                        checking = false
                    }
                },
                {
                    // A failed fetch leaves the catalog and the status text unchanged and only
                    // clears checking.
                    mainHandler.post {
                        checking = false
                    }
                }
            )
        }
        Text(status, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = Color(0xFF687386), fontSize = 12.sp)
        areas.forEach { area ->
            Surface(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 5.dp).clickable { selectedArea = if (selectedArea == area.title) null else area.title }, shape = RoundedCornerShape(14.dp), color = Color(0xFFE7F3FF), border = BorderStroke(1.dp, Color(0xFFACCEE5))) {
                Row(Modifier.padding(horizontal = 16.dp, vertical = 15.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    Text(area.title, modifier = Modifier.weight(1F), fontWeight = FontWeight.Bold, color = Color(0xFF20364B))
                    // An expanded header shows "Свернуть" in place of its subtitle.
                    Text(if (selectedArea == area.title) "Свернуть  ›" else "${area.subtitle}  ›", color = Color(0xFF20364B), fontSize = 12.sp)
                }
            }
            // selectedArea holds a single title, so only one area is open at a time; tapping the
            // open area sets it back to null.
            if (selectedArea == area.title) {
                // Entries match an area by its group string, for example "russia".
                val liveEntries = catalog.filter { it.group == area.group }
                if (liveEntries.isEmpty()) {
                    area.entries.forEach { title ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 7.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                            Text(title, modifier = Modifier.weight(1F), color = Color(0xFF172A46), fontSize = 14.sp)
                            Text(text = if (loaded) "Нет на сервере" else "Подготавливается", color = Color(0xFF687386), fontSize = 11.sp)
                        }
                    }
                } else {
                    // The installed flag is remembered per entry id and installFingerprint, so it
                    // is queried again only after a download finishes.
                    liveEntries.forEach { entry ->
                        val installed = remember(entry.id, installFingerprint) { OfflinePlaceDirectoryManager.installed(context, entry) }
                        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 7.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                            Column(Modifier.weight(1F)) {
                                Text(directoryDisplayTitle(entry), color = Color(0xFF172A46), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                                // Integer division truncates: 5,500,000 bytes gives 5,500,000 /
                                // 1024 = 5371, then 5371 / 1024 = 5 МБ, and anything under 1 MiB
                                // shows 0 МБ.
                                Text(text = "${entry.size / 1024 / 1024} МБ" + if (installed) " · ✓ Скачано" else "", color = Color(0xFF687386), fontSize = 11.sp)
                                // Progress is a 0–100 value scaled to the indicator's 0f–1f range.
                                if (downloadId == entry.id) LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth().padding(top = 5.dp))
                            }
                            if (downloadId == entry.id) {
                                // cancel() takes no entry, so it acts on whatever download the
                                // manager is running.
                                TextButton(onClick = { OfflinePlaceDirectoryManager.cancel() }) { Text("Отмена $progress%") }
                            } else {
                                // The button is enabled only while nothing is downloading and this
                                // entry is not yet installed.
                                TextButton(enabled = downloadId == null && !installed, onClick = {
                                    downloadId = entry.id
                                    progress = 0
                                    status = "Скачивание: ${directoryDisplayTitle(entry)}"
                                    OfflinePlaceDirectoryManager.download(context, entry, { value -> mainHandler.post { progress = value } }, {
                                        mainHandler.post {
                                            downloadId = null
                                            // Bumping the fingerprint invalidates the remembered
                                            // installed flags, so the ✓ mark and the disabled
                                            // button appear.
                                            installFingerprint++
                                            status = "Справочник скачан: ${directoryDisplayTitle(entry)}"
                                        }
                                    }, { message ->
                                        mainHandler.post {
                                            // On failure the manager's message replaces the
                                            // status, and installFingerprint is left unchanged.
                                            downloadId = null
                                            status = message
                                        }
                                    })
                                }) { Text(if (installed) "Скачано" else "Скачать") }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Rebuilds entries from the cached JSON, silently skipping items that fail the id, size, hash or
 * URL checks; if anything throws, the whole result becomes an empty list, which makes the screen
 * fetch again.
 */
private fun readSavedDirectoryCatalog(context: android.content.Context): List<OfflinePlaceDirectoryManager.Entry> {
    return try {
        val raw = context.getSharedPreferences(DIRECTORY_CATALOG_PREFS, android.content.Context.MODE_PRIVATE).getString(DIRECTORY_CATALOG_KEY, null) ?: return emptyList()
        val array = JSONArray(raw)
        val result = mutableListOf<OfflinePlaceDirectoryManager.Entry>()
        for (index in 0 until array.length()) {
            val item = array.getJSONObject(index)
            val id = item.getString("id")
            val size = item.getLong("size_bytes")
            val url = item.getString("url")
            // The hash is lowercased before the hex check, so an uppercase hash passes and is kept
            // in lowercase.
            val hash = item.getString("sha256").lowercase(Locale.ROOT)
            // An id must have 1 to 90 characters, each an ASCII letter, digit, underscore or
            // hyphen.
            val safeId = Regex("[a-zA-Z0-9_-]{1,90}").matches(id)
            if (safeId && size > 0 && Regex("[0-9a-f]{64}").matches(hash)) {
                // A malformed URL throws and discards the whole saved catalog
                val parsed = URL(url)
                // Only https URLs on this one host are kept; other items are dropped while the
                // rest survive.
                if (parsed.protocol == "https" && parsed.host == "catalog-host.example") {
                    // title and group are read only after validation, and a missing one throws and
                    // empties the whole result.
                    result.add(OfflinePlaceDirectoryManager.Entry(id, item.getString("title"), item.getString("group"), size, url, hash))
                }
            }
        }
        result
    } catch (ignored: Exception) {
        emptyList()
    }
}

/**
 * Every fetched entry is written without filtering; the checks happen only when the cache is read
 * back.
 */
private fun saveDirectoryCatalog(context: android.content.Context, entries: List<OfflinePlaceDirectoryManager.Entry>) {
    val array = JSONArray()
    entries.forEach { entry ->
        array.put(JSONObject().apply {
            put("id", entry.id)
            put("title", entry.title)
            put("group", entry.group)
            // These field names must match the ones readSavedDirectoryCatalog reads.
            put("size_bytes", entry.size)
            put("url", entry.url)
            put("sha256", entry.sha256)
        })
    }
    // apply() updates the in-memory preferences at once and writes to disk asynchronously.
    context.getSharedPreferences(DIRECTORY_CATALOG_PREFS, android.content.Context.MODE_PRIVATE).edit().putString(DIRECTORY_CATALOG_KEY, array.toString()).apply()
}

/**
 * The comparison ignores case on either the id or the title, so "BEIJING" shows as "Пекин"; any
 * other entry keeps its own title.
 */
private fun directoryDisplayTitle(entry: OfflinePlaceDirectoryManager.Entry): String = when {
    entry.id.equals("beijing", true) || entry.title.equals("beijing", true) -> "Пекин"
    entry.id.equals("shanghai", true) || entry.title.equals("shanghai", true) -> "Шанхай"
    else -> entry.title
}

/**
 * The group strings must equal Entry.group values from the catalog; the listed titles appear only
 * when the catalog has no entries for that group.
 */
private val areas = listOf(
    DirectoryArea("🌍 Справочник мира", "3 уровня детализации", "world", listOf("Базовый", "Расширенный", "Полный")),
    DirectoryArea("🇷🇺 Россия", "8 федеральных округов", "russia", listOf("Центральный", "Северо-Западный", "Южный", "Северо-Кавказский", "Приволжский", "Уральский", "Сибирский", "Дальневосточный")),
    DirectoryArea("🇨🇳 Китай", "Региональные справочники", "china", listOf("Пекин", "Шанхай", "Хайнань", "Хунань", "Юньнань", "Сычуань", "Гуандун", "Чжэцзян"))
)
