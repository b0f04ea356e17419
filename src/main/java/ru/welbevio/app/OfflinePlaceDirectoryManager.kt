/*
 * Downloads gzip-compressed JSON place directories and searches them offline. fetchCatalog reads a
 * JSON catalog on a worker thread and keeps only entries whose id, size, digest and https host
 * pass checks. download streams one entry into a ".part" file, resuming with a Range request when
 * a shorter partial file exists, then verifies size and SHA-256 and renames the file into place.
 * searchInstalled builds or reuses one SQLite index per installed file through openIndex, queries
 * each index with LIKE patterns, scores the rows, merges nearby duplicates and numbers subway
 * entrances. busy and cancelled are shared by download and cancel, and indexLock serializes
 * searching and indexing.
 */
package ru.welbevio.app

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import android.location.Location
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import kotlin.concurrent.thread
import org.json.JSONObject

object OfflinePlaceDirectoryManager {
    private const val TAG = "KTO_DIRECTORY"
    private const val CATALOG_URL = "https://catalog-host.example/api/offline_place_directories/catalog"
    /**
     * Monitor held for the whole of searchInstalled, so only one thread at a time opens, rebuilds
     * or reads the index databases through it.
     */
    private val indexLock = Any()

    /**
     * One catalog item: size is the exact expected byte length of the compressed file and sha256
     * is its lowercase 64-hex digest, both checked before a download counts as done.
     */
    data class Entry(
        val id: String,
        val title: String,
        val group: String,
        val size: Long,
        val url: String,
        val sha256: String
    )

    /**
     * Search result. category holds a display label from categoryLabel, not the raw "key:value"
     * tag; name comes from the name column (translated name if any, else original), and localName
     * holds the original name.
     */
    data class Place(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val category: String = "",
        val osmId: String = "",
        val englishName: String = "",
        val localName: String = "",
        val translatedName: String = ""
    )

    /**
     * Set by download through compareAndSet so only one download runs at a time; cleared in its
     * finally block whatever the outcome.
     */
    private val busy = AtomicBoolean(false)
    /**
     * Reset at the start of each download and polled before every read, so a cancel() issued
     * before a download starts has no effect on it.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * Uses app-specific external storage when available, else internal storage; mkdirs runs on
     * every call so callers never create the folder themselves.
     */
    private fun folder(context: Context) =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "offline_place_directories").apply { mkdirs() }

    /**
     * Allows only ASCII letters, digits, underscore and hyphen, 1 to 90 characters, so an id can
     * be used as a file name with no dots or path separators.
     */
    private fun safeId(id: String) = id.matches(Regex("[a-zA-Z0-9_-]{1,90}"))

    /**
     * Checks only that the file exists with the exact expected length; the digest is checked
     * separately in download.
     */
    fun installed(context: Context, e: Entry) = File(folder(context), "${e.id}.json.gz").let { it.isFile && it.length() == e.size }

    fun cancel() { cancelled.set(true) }

    /**
     * Both callbacks run on the worker thread, not on the caller's thread.
     */
    fun fetchCatalog(onSuccess: (List<Entry>) -> Unit, onError: (String) -> Unit) {
        thread(name = "directory-catalog") {
            var conn: HttpURLConnection? = null
            try {
                conn = URL(CATALOG_URL).openConnection() as HttpURLConnection
                conn.connectTimeout = 8000
                conn.readTimeout = 8000
                // error() throws, so a non-200 status reaches the catch block and its message goes
                // to onError.
                if (conn.responseCode != HttpURLConnection.HTTP_OK) error("Каталог пока не опубликован (HTTP ${conn.responseCode})")
                // Reads the whole body into memory; a missing "directories" array or a missing
                // required key throws and fails the entire catalog.
                val arr = JSONObject(conn.inputStream.bufferedReader().use { it.readText() }).getJSONArray("directories")
                val list = ArrayList<Entry>()
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    val id = o.getString("id")
                    val url = o.getString("url")
                    val size = o.getLong("size_bytes")
                    val digest = o.getString("sha256").lowercase()
                    // Entries with a bad id, non-positive size or malformed digest are skipped
                    // silently; the digest is lowercased first, so uppercase hex is accepted.
                    if (!safeId(id) || size <= 0 || !digest.matches(Regex("[0-9a-f]{64}"))) continue
                    val parsedUrl = URL(url)
                    // Only https URLs on the catalog's own host are kept; a malformed url makes
                    // URL() throw, which aborts the whole catalog rather than skipping one entry.
                    if (parsedUrl.protocol != "https" || parsedUrl.host != "catalog-host.example") continue
                    list.add(Entry(id, o.getString("title"), o.getString("group"), size, url, digest))
                }
                // If every entry was filtered out, onSuccess receives an empty list.
                onSuccess(list)
            } catch (e: Exception) { Log.w(TAG, "catalog failed", e); onError(e.message ?: "Не удалось получить каталог") } finally { conn?.disconnect() }
        }
    }

    /**
     * Callbacks run on the worker thread, except the "already busy" onError, which runs
     * synchronously on the caller's thread.
     */
    fun download(context: Context, e: Entry, onProgress: (Int) -> Unit, onSuccess: () -> Unit, onError: (String) -> Unit) {
        if (!busy.compareAndSet(false, true)) { onError("Уже выполняется загрузка"); return }
        cancelled.set(false)
        thread(name = "directory-download") {
            var conn: HttpURLConnection? = null
            try {
                // Entry is a public data class, so the id is validated again here before it
                // becomes a file name.
                if (!safeId(e.id)) error("Недопустимое имя файла")
                val final = File(folder(context), "${e.id}.json.gz")
                val part = File(folder(context), "${e.id}.json.gz.part")
                // A complete file whose digest matches finishes with no network access; busy is
                // still cleared because the finally block runs on return@thread.
                if (installed(context, e) && sha256(final) == e.sha256) { onSuccess(); return@thread }
                // Resume offset: a partial file shorter than the expected size is kept, and one at
                // or above it is discarded. Example: size 1000 and a 400-byte part give done = 400
                // and the header "bytes=400-".
                var done = if (part.exists() && part.length() < e.size) part.length() else 0L
                if (done == 0L) part.delete()
                conn = (URL(e.url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 12000
                    readTimeout = 20000
                    if (done > 0) setRequestProperty("Range", "bytes=$done-")
                }
                val code = conn.responseCode
                if (code !in listOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_PARTIAL)) error("Сервер ответил HTTP $code")
                // For done = 400 the Content-Range must start with "bytes 400-"; any other range
                // would splice misaligned bytes onto the partial file.
                if (done > 0 && code == HttpURLConnection.HTTP_PARTIAL &&
                    !(conn.getHeaderField("Content-Range") ?: "").startsWith("bytes $done-")) error("Сервер вернул неверный диапазон")
                // A 200 response means the Range was ignored and the whole file follows, so the
                // partial is dropped and the append flag below becomes false.
                if (code == HttpURLConnection.HTTP_OK) { part.delete(); done = 0 }
                conn.inputStream.use { input ->
                    FileOutputStream(part, done > 0).buffered().use { output ->
                        val buffer = ByteArray(65536)
                        while (true) {
                            // Cancelling leaves the .part file in place, so the next download
                            // resumes from it.
                            if (cancelled.get()) error("Загрузка отменена")
                            val r = input.read(buffer)
                            if (r < 0) break
                            output.write(buffer, 0, r); done += r
                            // Aborts as soon as more bytes arrive than declared instead of writing
                            // an oversized file.
                            if (done > e.size) error("Размер файла превышает заявленный")
                            // Percentage computed in Long: done 250 of size 1000 gives 25.
                            onProgress((done * 100 / e.size).toInt().coerceIn(0, 100))
                        }
                    }
                }
                // A stream that ended early keeps the partial file for a later resume.
                if (part.length() != e.size) error("Загрузка не завершена: ${part.length()} из ${e.size} байт")
                // On a digest mismatch the partial is deleted, so the next attempt starts from
                // zero instead of resuming corrupt data.
                if (sha256(part) != e.sha256) { part.delete(); error("Контрольная сумма файла не совпала") }
                // Removes the old file first so the rename target is free, because File.renameTo
                // may fail when the target exists.
                if (final.exists() && !final.delete()) error("Не удалось заменить старый справочник")
                if (!part.renameTo(final)) error("Не удалось сохранить справочник")
                Log.i(TAG, "download complete ${e.id}")
                onSuccess()
            } catch (ex: Exception) { Log.w(TAG, "download failed", ex); onError(ex.message ?: "Ошибка загрузки") } finally { conn?.disconnect(); busy.set(false) }
        }
    }

    /**
     * Lowercases, folds ё into е and trims; applied both to stored search_text and to queries so
     * they compare alike.
     */
    private fun normalize(value: String) = value.lowercase().replace('ё', 'е').trim()

    /**
     * Returns the query first, plus a copy without its last word when there are two or more words
     * and the last is one of the listed city names. Example: "renmin guangchang shanghai" gives
     * ["renmin guangchang shanghai", "renmin guangchang"].
     */
    private fun searchVariants(query: String): List<String> {
        val original = query
        val parts = query.split(Regex("\\s+")).filter { it.isNotBlank() }
        val variants = linkedSetOf(original)
        if (parts.size >= 2 && parts.last() in setOf("beijing", "peking", "пекин", "shanghai", "шанхай")) {
            variants += parts.dropLast(1).joinToString(" ")
        }
        return variants.toList()
    }

    /**
     * Maps a raw "key:value" tag to a display label. Specific key+value branches come before the
     * key-only fallback for the same key, and unknown tags give "". Example: "amenity:cafe" hits
     * the food branch, while "amenity:bank" falls to the generic amenity branch.
     */
    private fun categoryLabel(raw: String): String {
        val key = raw.substringBefore(':')
        val value = raw.substringAfter(':', "")
        return when {
            key == "highway" -> "Дорога"
            key == "railway" && value == "subway_entrance" -> "Вход в метро"
            key == "railway" && value == "station" -> "Железнодорожная станция"
            key == "railway" && value == "tram_stop" -> "Трамвайная остановка"
            key == "railway" && value == "halt" -> "Железнодорожная остановка"
            key == "public_transport" && value == "stop_position" -> "Остановка транспорта"
            key == "public_transport" && value == "platform" -> "Платформа / остановка"
            key == "public_transport" -> "Общественный транспорт"
            key == "tourism" && value in setOf("hotel", "hostel", "guest_house", "motel") -> "Гостиница"
            key == "tourism" -> "Туризм / достопримечательность"
            key == "amenity" && value in setOf("restaurant", "cafe", "fast_food", "food_court") -> "Ресторан / кафе"
            key == "amenity" && value == "parking" -> "Парковка"
            key == "amenity" -> "Организация / услуга"
            key == "shop" -> "Магазин"
            key == "office" -> "Офис"
            key == "historic" -> "Исторический объект"
            key == "leisure" -> "Отдых / досуг"
            key == "place" && value == "square" -> "Площадь"
            key == "place" -> "Населённый пункт / район"
            key == "building" -> "Здание"
            key == "healthcare" -> "Медицина"
            key == "aeroway" -> "Аэропорт / авиация"
            else -> ""
        }
    }

    /**
     * One SQLite file per directory in internal storage, named after the source file without its
     * ".json.gz" suffix.
     */
    private fun indexFile(context: Context, source: File) =
        File(context.filesDir, "place_index_${source.name.removeSuffix(".json.gz")}.sqlite")

    /**
     * Parses one JSON object and inserts at most one row; each field is accepted under several
     * alternative key names.
     */
    private fun readPlace(
        reader: JsonReader,
        db: SQLiteDatabase,
        insert: SQLiteStatement
    ) {
        var name = ""
        // NaN marks a missing coordinate so the isFinite check below rejects the place.
        var lat = Double.NaN
        var lng = Double.NaN
        var category = ""
        var osmId = ""
        var englishName = ""
        var localName = ""
        var translatedName = ""
        var street = ""
        var house = ""
        val aliases = ArrayList<String>(8)
        // Numbers are returned as text, and null or nested values are consumed, so the reader
        // always stays aligned on the next name.
        fun string(): String = when (reader.peek()) {
            JsonToken.STRING, JsonToken.NUMBER -> reader.nextString()
            JsonToken.NULL -> { reader.nextNull(); "" }
            else -> { reader.skipValue(); "" }
        }
        // Accepts numeric strings too; anything unparseable yields NaN.
        fun number(): Double = when (reader.peek()) {
            JsonToken.STRING, JsonToken.NUMBER -> reader.nextString().toDoubleOrNull() ?: Double.NaN
            else -> { reader.skipValue(); Double.NaN }
        }
        reader.beginObject()
        // The first non-blank of name/title/label wins, while for coordinates the last key read
        // wins.
        while (reader.hasNext()) when (reader.nextName()) {
            "name", "title", "label" -> string().also { if (name.isBlank()) name = it }
            "lat", "latitude" -> lat = number()
            "lng", "lon", "longitude" -> lng = number()
            "category" -> category = string()
            "osm_id" -> osmId = string()
            "name:en", "name_en" -> string().also { if (it.isNotBlank()) { englishName = it; aliases.add(it) } }
            "name:ru", "name_ru" -> string().also { if (it.isNotBlank()) { translatedName = it; aliases.add(it) } }
            "alt_name", "old_name", "name:zh", "name_zh" -> string().also { if (it.isNotBlank()) aliases.add(it) }
            "street" -> street = string()
            "house" -> house = string()
            "geometry" -> if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                // Coordinates in the geometry array are in [longitude, latitude] order; extra
                // elements such as altitude are skipped. Whether geometry or plain lat/lng wins
                // depends on key order in the object.
                reader.beginObject()
                while (reader.hasNext()) if (reader.nextName() == "coordinates" && reader.peek() == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray()
                    if (reader.hasNext()) lng = number()
                    if (reader.hasNext()) lat = number()
                    while (reader.hasNext()) reader.skipValue()
                    reader.endArray()
                } else reader.skipValue()
                reader.endObject()
            } else reader.skipValue()
            else -> reader.skipValue()
        }
        reader.endObject()
        // With no direct name, the first alias in field order becomes the name.
        if (name.isBlank()) name = aliases.firstOrNull().orEmpty()
        // Places with no name or with non-finite or out-of-range coordinates are dropped silently.
        if (name.isBlank() || !lat.isFinite() || !lng.isFinite() || lat !in -90.0..90.0 || lng !in -180.0..180.0) return
        // Extra aliases for specific places; they only widen search_text and do not change stored
        // names.
        if (osmId == "w40778038" || name == "东方明珠电视塔") aliases.addAll(listOf("Восточная жемчужина", "Восточная жемчужина Шанхай", "Жемчужина Востока", "Oriental Pearl Tower"))
        if (name == "静安区") aliases.addAll(listOf("jing an", "jing'an", "jingan"))
        if (name == "人民广场") aliases.addAll(listOf("renmin guangchang", "народная площадь"))
        // Besides aliases, this case fills a blank translatedName, which changes the name shown in
        // results.
        if (name.equals("Tiananmen Square", true)) {
            aliases.addAll(listOf("Тяньаньмэнь", "Площадь Тяньаньмэнь", "Тяньаньмэнь площадь"))
            if (translatedName.isBlank()) translatedName = "Площадь Тяньаньмэнь"
        }
        // Street plus optional house number is added as an alias so address searches match.
        if (street.isNotBlank()) aliases.add("$street${if (house.isBlank()) "" else " $house"}")
        // search_text is the name plus all aliases joined with spaces and normalized; every LIKE
        // query runs against it.
        val search = normalize((listOf(name) + aliases).joinToString(" "))

        // The statement is reused for every row, so earlier bindings are cleared first.
        insert.clearBindings()
        // Column 1 gets the translated name when present, else the original; the original also
        // goes to name_local in position 8.
        insert.bindString(1, translatedName.ifBlank { name })
        insert.bindDouble(2, lat)
        insert.bindDouble(3, lng)
        insert.bindString(4, search)
        insert.bindString(5, category)
        insert.bindString(6, osmId)
        insert.bindString(7, englishName)
        insert.bindString(8, name)
        insert.bindString(9, translatedName)
        insert.executeInsert()
    }

    /**
     * A non-array value is skipped whole, and non-object elements inside the array are skipped one
     * by one.
     */
    private fun parsePlaces(reader: JsonReader, db: SQLiteDatabase, insert: SQLiteStatement) {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) { reader.skipValue(); return }
        reader.beginArray()
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.BEGIN_OBJECT) readPlace(reader, db, insert) else reader.skipValue()
        }
        reader.endArray()
    }

    /**
     * Runs inside openIndex's transaction with one compiled statement; the statement is closed in
     * finally even when parsing throws, and the throw rolls the transaction back.
     */
    private fun importDirectory(source: File, db: SQLiteDatabase) {
        val insert = db.compileStatement("INSERT INTO places(name,lat,lon,search_text,category,osm_id,name_en,name_local,name_ru) VALUES(?,?,?,?,?,?,?,?,?)")
        try {
            GZIPInputStream(source.inputStream().buffered()).use { input ->
                JsonReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                    reader.isLenient = false
                    // Accepts a top-level array, or an object whose places sit under any of the
                    // listed keys; several such keys are all imported.
                    when (reader.peek()) {
                        JsonToken.BEGIN_ARRAY -> parsePlaces(reader, db, insert)
                        JsonToken.BEGIN_OBJECT -> {
                            reader.beginObject()
                            while (reader.hasNext()) when (reader.nextName()) {
                                "objects", "places", "features", "items" -> parsePlaces(reader, db, insert)
                                else -> reader.skipValue()
                            }
                            reader.endObject()
                        }
                        else -> error("Unsupported directory JSON structure")
                    }
                }
            }
        } finally { insert.close() }
    }

    /**
     * The caller owns the returned database and must close it; on any failure here it is closed
     * and the exception rethrown.
     */
    private fun openIndex(context: Context, source: File): SQLiteDatabase {
        val db = SQLiteDatabase.openOrCreateDatabase(indexFile(context, source), null)
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS metadata (k TEXT PRIMARY KEY, v TEXT NOT NULL)")
            // Base columns only; later columns are added by ALTER below so existing index files
            // gain them too.
            db.execSQL("CREATE TABLE IF NOT EXISTS places (name TEXT NOT NULL, lat REAL NOT NULL, lon REAL NOT NULL, search_text TEXT NOT NULL)")
            val columns = buildSet {
                db.rawQuery("PRAGMA table_info(places)", null).use { c -> while (c.moveToNext()) add(c.getString(1)) }
            }
            if ("category" !in columns) db.execSQL("ALTER TABLE places ADD COLUMN category TEXT NOT NULL DEFAULT ''")
            if ("osm_id" !in columns) db.execSQL("ALTER TABLE places ADD COLUMN osm_id TEXT NOT NULL DEFAULT ''")
            if ("name_en" !in columns) db.execSQL("ALTER TABLE places ADD COLUMN name_en TEXT NOT NULL DEFAULT ''")
            if ("name_local" !in columns) db.execSQL("ALTER TABLE places ADD COLUMN name_local TEXT NOT NULL DEFAULT ''")
            if ("name_ru" !in columns) db.execSQL("ALTER TABLE places ADD COLUMN name_ru TEXT NOT NULL DEFAULT ''")
            // Signature is a format prefix plus the source size and modification time; any change
            // rebuilds the index, so a change to what readPlace stores needs a new prefix.
            val signature = "6:${source.length()}:${source.lastModified()}"
            val current = db.rawQuery("SELECT v FROM metadata WHERE k='source'", null).use { if (it.moveToFirst()) it.getString(0) else null }
            if (current != signature) {
                Log.i(TAG, "Indexing ${source.name} (${source.length()} bytes)")
                db.beginTransaction()
                try {
                    // Rows and metadata are cleared inside the transaction; if the import fails,
                    // the rollback keeps the old signature and the next search retries.
                    db.execSQL("DELETE FROM places")
                    db.execSQL("DELETE FROM metadata")
                    importDirectory(source, db)
                    db.execSQL("INSERT INTO metadata(k,v) VALUES('source',?)", arrayOf(signature))
                    db.setTransactionSuccessful()
                } finally { db.endTransaction() }
                Log.i(TAG, "Index ready ${source.name}")
            }
            return db
        } catch (ex: Exception) { db.close(); throw ex }
    }

    fun searchInstalled(
        context: Context,
        query: String,
        limit: Int = 30,
        originLat: Double? = null,
        originLon: Double? = null
    ): List<Place> {
        val q = normalize(query)
        // An exact category word (after normalize) adds an "OR category IN" clause to the SQL and
        // gives matching rows score 0.
        val categoryFilter = when (q) {
            "ресторан", "restaurant", "рестораны", "cafe", "кафе", "restaurants" ->
                listOf("amenity:restaurant", "amenity:cafe", "amenity:fast_food", "amenity:food_court")
            "гостиница", "гостиницы", "hotel", "отели", "отель", "hotels" ->
                listOf("tourism:hotel", "tourism:hostel", "tourism:guest_house", "tourism:motel")
            else -> null
        }
        // Queries shorter than two characters after normalize return empty before the lock is
        // taken.
        if (q.length < 2 || limit <= 0) return emptyList()
        return synchronized(indexLock) {
        val ranked = ArrayList<RankedPlace>()
        // Files are sorted by name so the insertion order used as the last tiebreak is the same on
        // every run; a null listing gives no sources.
        val sources = folder(context).listFiles { file -> file.isFile && file.name.endsWith(".json.gz") }?.sortedBy { it.name } ?: emptyList()
        val variants = searchVariants(q)
        // Backslash is escaped first, then % and _, so LIKE with ESCAPE '\' treats them literally.
        // Example: "50%_off" becomes "50\%\_off".
        val escaped = q.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
        val pattern = "%$escaped%"
        // Space-free variants must be at least 6 characters: "jing an" gives "jingan" (6) and
        // qualifies, while shorter ones are dropped.
        val spaceless = variants.map { it.replace(" ", "") }.filter { it.length >= 6 }.distinct()
        val spacelessPatterns = spaceless.map { value ->
            "%${value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")}%"
        }
        // drop(1) skips the original query, which pattern already covers.
        val logicalVariantPatterns = variants.drop(1).map { value ->
            "%${value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")}%"
        }
        // One LIKE clause per pattern, in the same order as baseArgs.
        val where = (
            listOf("search_text LIKE ? ESCAPE '\\'") +
                logicalVariantPatterns.map { "search_text LIKE ? ESCAPE '\\'" } +
                spacelessPatterns.map { "replace(search_text, ' ', '') LIKE ? ESCAPE '\\'" }
        ).joinToString(" OR ")
        val baseArgs = (listOf(pattern) + logicalVariantPatterns + spacelessPatterns).toTypedArray()
        for (source in sources) try {
            openIndex(context, source).use { db ->
                val fetch = 1_000
                // Category literals come only from the fixed lists above.
                val category = if (categoryFilter == null) ""
                    else " OR category IN (${categoryFilter.joinToString(",") { "'$it'" }})"
                // Nearest-first ordering applies only when a category filter and both origin
                // coordinates are present.
                val nearestOrdering = if (categoryFilter != null && originLat != null && originLon != null) {
                    // Сортировка по квадрату разницы координат в градусах.
                    val fLat = originLat.coerceIn(-90.0, 90.0)
                    val fLon = originLon.coerceIn(-180.0, 180.0)
                    val distance =
                        "((lat - $fLat)*(lat - $fLat) + (lon - $fLon)*(lon - $fLon))"
                    " ORDER BY $distance LIMIT $fetch"
                } else null
                // Each directory returns at most 1000 rows; the four ? in the CASE are bound after
                // baseArgs.
                val ordering = nearestOrdering ?: (
                    " ORDER BY " +
                        "CASE " +
                        "WHEN name = ? THEN 0 " +
                        "WHEN name = ? THEN 1 " +
                        "WHEN name LIKE 'Площадь %' THEN 2 " +
                        "WHEN lower(name)=? THEN 3 " +
                        "WHEN lower(name) LIKE ? ESCAPE '\\' THEN 4 " +
                        "WHEN category LIKE 'tourism:%' OR category LIKE 'historic:%' THEN 5 " +
                        "ELSE 6 END, length(name) LIMIT $fetch"
                    )
                // For q "красная" these bind "Площадь красная", "красная площадь", "красная" and
                // "красная%", in the order of the CASE placeholders.
                val orderedArgs = if (nearestOrdering == null) baseArgs + arrayOf(
                    "Площадь " + q,
                    "$q площадь",
                    q,
                    "${escaped}%"
                ) else baseArgs
                db.rawQuery(
                    "SELECT name,lat,lon,category,search_text,osm_id,name_en,name_local,name_ru " +
                        "FROM places WHERE (" + where + ")$category$ordering",
                    orderedArgs
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(0)
                        val category = cursor.getString(3).orEmpty()
                        val value = normalize(name)
                        val lowPriority = category.startsWith("tourism:") ||
                            category.startsWith("historic:")
                        // The word for "square" is stripped from either end so "площадь X" and "X
                        // площадь" both equal q when X does.
                        val cleaned = value.removePrefix("площадь ")
                            .removeSuffix(" площадь").trim()
                        val searchText = cursor.getString(4).orEmpty()
                        // True when the row matched only through a space-free pattern. Example:
                        // search_text "jing an district" with q "jingan" contains no variant but
                        // matches "jingandistrict", so the score is 0.
                        val inexactMatch = variants.none { searchText.contains(it) } && spaceless.any {
                            searchText.replace(" ", "").contains(it)
                        }
                        val exactCategory = categoryFilter?.contains(category) == true
                        // Lower is better: exact or category hits 0, then prefix matches, and
                        // tourism or historic rows are demoted unless they prefix-match.
                        val baseScore = when {
                            inexactMatch || exactCategory -> 0
                            cleaned == q -> 0
                            value == q -> 1
                            cleaned.startsWith(q) && cleaned != value -> 3
                            value.startsWith(q) && lowPriority -> 5
                            value.startsWith(q) -> 10
                            lowPriority -> 20
                            else -> 30
                        }
                        // Длинные названия получают небольшой штраф (не более 9).
                        val score = baseScore + (name.length / 40).coerceAtMost(9)
                        // order is the global insertion index across all directories, used as the
                        // final tiebreak.
                        ranked.add(
                            RankedPlace(
                                Place(
                                    name,
                                    cursor.getDouble(1),
                                    cursor.getDouble(2),
                                    when {
                                        // One specific osm_id always gets the tourism label
                                        // regardless of its stored category.
                                        cursor.getString(5).orEmpty() == "w40778038" ->
                                            "Туризм / достопримечательность"
                                        else -> categoryLabel(category).ifBlank {
                                            if (name.startsWith("Площадь ", true)) "Площадь" else ""
                                        }
                                    },
                                    cursor.getString(5).orEmpty(),
                                    cursor.getString(6).orEmpty(),
                                    cursor.getString(7).orEmpty(),
                                    cursor.getString(8).orEmpty()
                                ),
                                score,
                                ranked.size
                            )
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // A failing directory is logged and skipped; the others are still searched.
            Log.w(TAG, "Could not index/search directory ${source.name}", ex)
        }
        // Normalized set of every non-blank name form; two places count as the same when any form
        // is shared.
        fun Place.label() = listOf(name, englishName, localName, translatedName)
            .map(::normalize)
            .filter { it.isNotBlank() }
            .toSet()
        val collected = ArrayList<Place>()
        // Sorted by score, then by squared degree distance when category and origin are both
        // given, then by insertion order.
        val rankedResults = if (categoryFilter == null || originLat == null || originLon == null) {
            ranked.sortedWith(
                compareBy<RankedPlace> { it.score }
                    .thenBy { it.order }
            )
        } else {
            ranked.sortedWith(
                compareBy<RankedPlace> { it.score }
                    .thenBy {
                        (it.place.latitude - originLat) * (it.place.latitude - originLat) +
                            (it.place.longitude - originLon) * (it.place.longitude - originLon)
                    }
                    .thenBy { it.order }
            )
        }
        for (item in rankedResults) {
            val newPlace = item.place
            val sameGenericTransport = newPlace.category in setOf(
                "Остановка транспорта",
                "Платформа / остановка",
                "Общественный транспорт"
            )
            // Merge target: same display category, a shared name form, and within 25 metres by
            // Location.distanceBetween; subway entrances never merge.
            val index = collected.indexOfFirst { old ->
                // Входы в метро не объединяются.
                val subwayEntrance = old.category == "Вход в метро" ||
                    newPlace.category == "Вход в метро"
                !subwayEntrance &&
                    newPlace.category == old.category &&
                    newPlace.label().intersect(old.label()).isNotEmpty() &&
                    FloatArray(1).also {
                        Location.distanceBetween(
                            newPlace.latitude,
                            newPlace.longitude,
                            old.latitude,
                            old.longitude,
                            it
                        )
                    }[0] <= 25f
            }
            if (index >= 0) {
                val old = collected[index]
                // The merged entry keeps the old name and coordinates. englishName is filled from
                // the new entry, or from its name when that is all ASCII; localName keeps the old
                // value if it has non-ASCII letters; a blank translatedName is filled.
                collected[index] = old.copy(
                    englishName = old.englishName.ifBlank {
                        newPlace.englishName.ifBlank { newPlace.name.neutralAliasOrEmpty() }
                    },
                    localName = old.localName
                        .takeIf { it.any { letter -> letter.code > 127 } }
                        ?: newPlace.localName.ifBlank { old.localName },
                    translatedName = old.translatedName.ifBlank { newPlace.translatedName }
                )
            } else collected.add(newPlace)
            // The limit counts merged results, so absorbed duplicates do not use up slots.
            if (collected.size >= limit) break
        }

        // Groups subway entrances by normalized name and numbers them within each group, sorted by
        // englishName, localName and osmId and keyed by "osmId|lat|lon". Example: two entrances
        // with the same name get numbers 1 and 2.
        val exitLabels = collected
            .filter { it.category == "Вход в метро" }
            .groupBy { normalize(it.name) }
            .mapValues { (_, exits) ->
                exits
                    .sortedWith(compareBy<Place> { it.englishName }.thenBy { it.localName }.thenBy { it.osmId })
                    .mapIndexed { index, exit -> "${exit.osmId}|${exit.latitude}|${exit.longitude}" to "Вход №${index + 1}" }
                    .toMap()
            }
        // Transport stops whose name matches an entrance group are dropped from the results.
        return collected.filterNot {
            it.category in setOf("Остановка транспорта", "Платформа / остановка", "Общественный транспорт") &&
                normalize(it.name) in exitLabels
        }.map { place ->
            if (place.category != "Вход в метро" ||
                Regex("(?i)(?:вход|выход|exit|entrance)\\s*[-№#:]?\\s*[a-zа-я0-9]+$").containsMatchIn(place.name)
            ) return@map place
            val key = "${place.osmId}|${place.latitude}|${place.longitude}"
            // Takes the number from the last group holding this key, else falls back to the plain
            // entrance label.
            val label = exitLabels.values.mapNotNull { it[key] }.lastOrNull() ?: "Вход"
            place.copy(name = "${place.name} · $label")
        }
        }
    }

    /**
     * Streams the file in 64 KiB chunks and returns lowercase hex, the same format as
     * Entry.sha256.
     */
    private fun MessageDigest.digest(file: File): String {
        file.inputStream().buffered().use { input ->
            val b = ByteArray(65536)
            while (true) { val r = input.read(b); if (r < 0) break; update(b, 0, r) }
        }
        return digest().joinToString("") { "%02x".format(it) }
    }

    private fun sha256(file: File) = MessageDigest.getInstance("SHA-256").digest(file)

    /**
     * Returns the string only when every character is ASCII, else "".
     */
    private fun String.neutralAliasOrEmpty(): String = if (any { it.code > 127 }) "" else this

    /**
     * score is lower-is-better, and order is the insertion index that breaks ties.
     */
    internal data class RankedPlace(
        val place: Place,
        val score: Int,
        val order: Int
    )
}
