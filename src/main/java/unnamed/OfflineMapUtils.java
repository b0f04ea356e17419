/*
 * Helpers for offline map regions and their files. The region catalog is a JSON string kept in
 * shared preferences, with a fallback to one built-in region. A document tree URI, also kept in
 * those preferences, is where region files are looked up, exported and checked for download.
 * Downloads run on a new thread, and the shared downloadInProgress flag lets only one start while
 * it is set. Other helpers measure the map cache on disk together with its SQLite side files,
 * format byte counts for display in Russian, and build a vector style that reads a local pmtiles
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.storage.FileSource;

public abstract class OfflineMapUtils {
    /**
     * Claimed by startDownload through compare-and-set; while it stays true, every further
     * startDownload call reports an error instead of starting a thread.
     */
    public static final AtomicBoolean downloadInProgress = new AtomicBoolean(false);

    /**
     * Returns whatever findChild gives for the region's file name. It returns null when no tree
     * URI is stored or the tree cannot be opened.
     */
    public static DocumentHandle findOfflineDocument(Context context, OfflineRegion region) {
        Uri treeUri = getTreeUri(context);
        if (treeUri != null) {
            DocumentHandle handle = null;
            try {
                handle = DocumentHandle.open(context, treeUri);
            } catch (Exception e) {
                // no accessible tree: treated as "not found"
            }
            if (handle != null) {
                return handle.findChild(region.fileName);
            }
        }
        return null;
    }

    /**
     * Returns the bytes used by an offline database. A file path is measured directly, a directory
     * path through its mbgl-offline.db, and a missing or empty path gives 0.
     */
    public static long getOfflineSize(String path) {
        if (!TextUtils.isEmpty(path)) {
            File target = new File(path);
            if (target.exists()) {
                File dbFile;
                if (target.isFile()) {
                    dbFile = target;
                } else {
                    dbFile = new File(target, "mbgl-offline.db");
                }
                long size = getFileSize(dbFile);
                // SQLite keeps write-ahead log, shared memory and journal files next to the database
                for (String suffix : Arrays.asList(new String[]{"-wal", "-shm", "-journal"})) {
                    size += getFileSize(new File(dbFile.getAbsolutePath() + suffix));
                }
                // The directory is scanned only when the default database and its side files add
                // up to nothing. Only direct child files qualify, and their names must start with
                // mbgl or maplibre and end with .db or .sqlite, ignoring case. Side files such as
                // name.db-wal therefore never qualify themselves and are counted only through the
                // suffix loop. Example: a directory holding only maplibre.db of 4096 bytes and
                // maplibre.db-wal of 1024 bytes gives 5120.
                if (size == 0L && target.isDirectory()) {
                    File[] children = target.listFiles();
                    Iterable<File> sources;
                    if (children != null) {
                        ArrayList<File> destination = new ArrayList<>();
                        sources = destination;
                        for (File child : children) {
                            if (child.isFile()) {
                                if (!StringsKt.startsWith(child.getName(), "mbgl", true)) {
                                    if (!StringsKt.startsWith(child.getName(), "maplibre", true)) {
                                        continue;
                                    }
                                }
                                if (!StringsKt.endsWith(child.getName(), ".db", true)) {
                                    if (!StringsKt.endsWith(child.getName(), ".sqlite", true)) {
                                        continue;
                                    }
                                }
                                destination.add(child);
                            }
                        }
                    } else {
                        sources = null;
                    }
                    // listFiles returns null when the directory cannot be read; that case scans
                    // nothing and the size stays 0.
                    for (File file : sources == null ? Collections.<File>emptyList() : sources) {
                        size = getFileSize(file) + size;
                        for (String suffix : Arrays.asList(new String[]{"-wal", "-shm", "-journal"})) {
                            size += getFileSize(new File(file.getAbsolutePath() + suffix));
                        }
                    }
                }
                if (size >= 0L) {
                    return size;
                }
            }
        }
        return 0L;
    }

    /**
     * Returns 0 rather than failing for missing paths and directories, so callers can add results
     * for side files that may not exist.
     */
    public static final long getFileSize(File file) {
        if (file.exists() && file.isFile()) {
            long length = file.length();
            if (length >= 0L) {
                return length;
            }
        }
        return 0L;
    }

    /**
     * A missing, empty or unparsable catalog, or one with no regions, yields the built-in region
     * list, so the result always holds at least one region.
     */
    public static List<OfflineRegion> getRegions(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kto_gde", 0);
        String catalog = "";
        String stored = preferences.getString("offline_maps_catalog_json", "");
        if (stored != null) {
            catalog = stored;
        }
        if (TextUtils.isEmpty(catalog)) {
            return getDefaultRegions();
        }
        try {
            ArrayList<OfflineRegion> regions = parseRegions(catalog);
            return regions.isEmpty() ? getDefaultRegions() : regions;
        } catch (Exception e) {
            return getDefaultRegions();
        }
    }

    /**
     * Copies input to output in 256 KiB chunks and reports whole percentages on the main thread,
     * posting only when the value changes. The percentage is 100 * copied / totalBytes, clamped to
     * 0..100. Example: a total of 1,000,000 gives 26 after the first 262,144 bytes. A total below
     * 1 uses divisor 1, so the first chunk already reports 100. The output is flushed but neither
     * stream is closed, and failures propagate unchecked.
     */
    public static void copyWithProgress(InputStream input, BufferedOutputStream output, long totalBytes, Function1<? super Integer, Unit> onProgress) {
        try {
            byte[] buffer = new byte[262144];
            long copied = 0L;
            int lastPercent = -1;
            while (true) {
                int read = input.read(buffer);
                // A read of -1 at end of stream, or a read of 0, ends the copy.
                if (read <= 0) {
                    output.flush();
                    return;
                }
                output.write(buffer, 0, read);
                copied += (long) read;
                long scaled = 100L * copied;
                long divisor = 1L;
                if (totalBytes >= 1L) {
                    divisor = totalBytes;
                }
                int percent = RangesKt.coerceIn((int) (scaled / divisor), 0, 100);
                if (percent != lastPercent) {
                    // A Handler bound to the main looper runs onProgress on the UI thread,
                    // whatever thread does the copying.
                    new Handler(Looper.getMainLooper()).post(() -> onProgress.invoke(percent));
                    lastPercent = percent;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Copies source into the stored document tree under the region's file name. Nothing is written
     * when no tree URI is stored or the new document cannot be created. Open and copy failures
     * propagate unchecked after the streams are closed.
     */
    public static void exportToDocument(Context context, OfflineRegion region, File source) throws IOException {
        try {
            String displayName = region.fileName;
            Uri treeUri = getTreeUri(context);
            if (treeUri != null) {
                DocumentHandle root = DocumentHandle.open(context, treeUri);
                // An existing child with the same name is deleted first, so a later lookup by that
                // name meets the fresh copy; a failed delete is ignored.
                DocumentHandle conflict = root.findChild(displayName);
                if (conflict != null) {
                    try {
                        DocumentsContract.deleteDocument(((Context) conflict.context).getContentResolver(), (Uri) conflict.uri);
                    } catch (Exception e) {
                        // a stale copy that cannot be removed is left in place
                    }
                }
                Context rootContext = (Context) root.context;
                Uri rootUri = (Uri) root.uri;
                DocumentHandle target = null;
                Uri created = null;
                try {
                    created = DocumentsContract.createDocument(rootContext.getContentResolver(), rootUri, "application/octet-stream", displayName);
                } catch (Exception e) {
                    // creation failure means nothing is exported
                }
                if (created != null) {
                    target = new DocumentHandle(rootContext, 1, created);
                }
                if (target != null) {
                    FileInputStream input = new FileInputStream(source);
                    BufferedInputStream bufferedInput = new BufferedInputStream(input, 8192);
                    try {
                        // When the resolver gives no stream, the copy is skipped but the input is
                        // still closed below.
                        OutputStream output = context.getContentResolver().openOutputStream((Uri) target.uri, "w");
                        if (output != null) {
                            BufferedOutputStream bufferedOutput;
                            if (output instanceof BufferedOutputStream) {
                                bufferedOutput = (BufferedOutputStream) output;
                            } else {
                                bufferedOutput = new BufferedOutputStream(output, 8192);
                            }
                            try {
                                ByteStreamsKt.copyTo(bufferedInput, bufferedOutput, 262144);
                            } catch (Throwable t) {
                                // closeFinally closes the stream while keeping the copy failure as
                                // the primary error, which is then rethrown.
                                CloseableKt.closeFinally(bufferedOutput, t);
                                throw t;
                            }
                            bufferedOutput.close();
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(bufferedInput, t);
                        throw t;
                    }
                    bufferedInput.close();
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The single built-in region has size 0, so formatSize shows its placeholder text, and
     * available false, so startDownload refuses it. By the argument order parseRegions also uses,
     * its box spans latitudes 58.35 to 61.35 and longitudes 27.65 to 35.80.
     */
    public static List<OfflineRegion> getDefaultRegions() {
        return Collections.singletonList(new OfflineRegion("spb_lenoblast", "Санкт-Петербург и Ленинградская область", "", "spb_lenoblast.pmtiles", 0L, 58.35D, 27.65D, 61.35D, 35.80D, "", false));
    }

    /**
     * Reports an error and starts nothing when the region is unavailable or the flag is already
     * held. Otherwise it runs NetworkTask on a new thread with the three callbacks.
     */
    public static void startDownload(Context context,
                                     OfflineRegion region,
                                     Function1<? super Integer, Unit> onProgress,
                                     Function0<Unit> onSuccess,
                                     Function1<? super String, Unit> onError)
    {
        if (!region.available) {
            onError.invoke("Карта региона пока не опубликована на сервере");
            return;
        }
        // The atomic swap makes the check and the claim a single step, so two concurrent callers
        // cannot both start.
        if (!downloadInProgress.compareAndSet(false, true)) {
            onError.invoke("Уже загружается другая карта");
            return;
        }
        new Thread(new NetworkTask(context, region, onProgress, onSuccess, onError, 10)).start();
    }

    /**
     * Uses binary units and the Russian locale, whose decimal separator is a comma. Example:
     * 1,572,864 bytes is 1.5 MB and prints as 2 МБ with no decimals, while 2,147,483,648 bytes is
     * 2048 MB and prints as 2,0 ГБ. Zero or negative sizes give the placeholder text.
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0L) {
            return "размер уточняется";
        }
        double mb = bytes / 1024.0 / 1024.0;
        if (mb >= 1024.0) {
            return String.format(new Locale("ru"), "%.1f ГБ",
                    Arrays.copyOf(new Object[]{Double.valueOf(mb / 1024.0)}, 1));
        }
        return String.format(new Locale("ru"), "%.0f МБ", Arrays.copyOf(new Object[]{Double.valueOf(mb)}, 1));
    }

    /**
     * A region counts as downloaded only when its document exists in the tree, is not a directory,
     * reports a MIME type and is larger than 1024 bytes, so empty or tiny files do not count.
     */
    public static boolean isDownloaded(Context context, OfflineRegion region) {
        DocumentHandle document = findOfflineDocument(context, region);
        if (document != null) {
            String mimeType = DocumentHandle.queryString((Context) document.context, (Uri) document.uri, "mime_type");
            if (!"vnd.android.document/directory".equals(mimeType) && !TextUtils.isEmpty(mimeType) && document.getSize() > 1024L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the path under the app's external files directory and creates the offline_maps folder
     * if needed; the file itself is not created.
     */
    public static File getOfflineFile(Context context, OfflineRegion region) {
        File root = new File(context.getExternalFilesDir(null), "offline_maps");
        if (!root.exists()) {
            root.mkdirs();
        }

        return new File(root, region.fileName);
    }

    /**
     * Builds a version 8 style with one vector source that reads the given pmtiles file through an
     * absolute file URL. Layers are listed bottom to top, so roads draw over buildings, land and
     * water. trimIndent strips the shared leading indentation.
     */
    public static String buildStyleJson(File pmtilesFile) {
        String source = "pmtiles://file://".concat(pmtilesFile.getAbsolutePath());
        return StringsKt.trimIndent("\n            {\n              \"version\": 8,\n              \"name\": \"Кто где — офлайн\",\n              \"sources\": {\n                \"offline\": {\n                  \"type\": \"vector\",\n                  \"url\": \"" + source + "\"\n                }\n              },\n              \"layers\": [\n                {\n                  \"id\": \"background\",\n                  \"type\": \"background\",\n                  \"paint\": {\n                    \"background-color\": \"#f7f3e7\"\n                  }\n                },\n                {\n                  \"id\": \"water\",\n                  \"type\": \"fill\",\n                  \"source\": \"offline\",\n                  \"source-layer\": \"water\",\n                  \"paint\": {\n                    \"fill-color\": \"#b7d8ee\"\n                  }\n                },\n                {\n                  \"id\": \"landcover\",\n                  \"type\": \"fill\",\n                  \"source\": \"offline\",\n                  \"source-layer\": \"landcover\",\n                  \"paint\": {\n                    \"fill-color\": \"#e7efdc\",\n                    \"fill-opacity\": 0.75\n                  }\n                },\n                {\n                  \"id\": \"landuse\",\n                  \"type\": \"fill\",\n                  \"source\": \"offline\",\n                  \"source-layer\": \"landuse\",\n                  \"paint\": {\n                    \"fill-color\": \"#ece8dd\",\n                    \"fill-opacity\": 0.70\n                  }\n                },\n                {\n                  \"id\": \"buildings\",\n                  \"type\": \"fill\",\n                  \"source\": \"offline\",\n                  \"source-layer\": \"building\",\n                  \"paint\": {\n                    \"fill-color\": \"#d9d4c9\",\n                    \"fill-outline-color\": \"#c8c1b5\"\n                  }\n                },\n                {\n                  \"id\": \"roads\",\n                  \"type\": \"line\",\n                  \"source\": \"offline\",\n                  \"source-layer\": \"transportation\",\n                  \"paint\": {\n                    \"line-color\": \"#ffffff\",\n                    \"line-width\": 2.4\n                  }\n                }\n              ]\n            }\n        ");
    }

    /**
     * Reads the regions array and treats a missing array as empty. id, name, file_name and the
     * four bounds are required, and a missing one throws JSONException. version and download_url
     * default to empty, size_bytes to 0 and available to false.
     */
    public static ArrayList<OfflineRegion> parseRegions(String json) throws JSONException {
        JSONArray regions = new JSONObject(json).optJSONArray("regions");
        if (regions == null) {
            regions = new JSONArray();
        }

        ArrayList<OfflineRegion> result = new ArrayList<>();
        int count = regions.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = regions.getJSONObject(i);
            result.add(new OfflineRegion(Objects.requireNonNull(item.getString("id")),
                    Objects.requireNonNull(item.getString("name")),
                    Objects.requireNonNull(item.optString("version", "")),
                    Objects.requireNonNull(item.getString("file_name")), item.optLong("size_bytes", 0L),
                    item.getDouble("min_lat"), item.getDouble("min_lon"), item.getDouble("max_lat"),
                    item.getDouble("max_lon"), Objects.requireNonNull(item.optString("download_url", "")),
                    item.optBoolean("available", false)));
        }

        return result;
    }

    /**
     * Returns the display name of the chosen tree's root. It gives the not-chosen label when no
     * tree URI is stored, and the generic chosen label when the name is empty or cannot be read.
     */
    public static String getSelectedFileName(Context context) {
        Uri treeUri = getTreeUri(context);
        if (treeUri == null) {
            return "Не выбрана";
        }
        try {
            DocumentHandle directory = DocumentHandle.open(context, treeUri);
            String name = DocumentHandle.queryString((Context) directory.context, (Uri) directory.uri, "_display_name");
            if (name != null) {
                if (TextUtils.isEmpty(name)) {
                    name = null;
                }
                if (name != null) {
                    return name;
                }
            }
        } catch (Exception e) {
            // fall back to the generic label
        }
        return "Выбрана";
    }

    /**
     * Reads the tree URI saved in preferences. An empty value or a parse failure gives null, which
     * the tree-based helpers here treat as no folder chosen.
     */
    public static Uri getTreeUri(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("kto_gde", 0);
        String value = "";
        String stored = preferences.getString("offline_maps_tree_uri", "");
        if (stored != null) {
            value = stored;
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Uri.parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Measures the resources cache path reported by FileSource with getOfflineSize; any exception
     * is logged and reported as size 0.
     */
    public static CacheSize getMapCacheSize(Context context) {
        long fallback = 0L;
        long size;
        try {
            String path = FileSource.getResourcesCachePath(context.getApplicationContext());
            size = getOfflineSize(path);
        } catch (Exception e) {
            Log.e("KTO_GDE", "№67 MAP CACHE SIZE read error: " + e.getMessage());
            size = 0L;
        }
        return new CacheSize(size >= 0L ? size : fallback);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
