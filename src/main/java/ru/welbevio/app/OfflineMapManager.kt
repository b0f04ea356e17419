package ru.welbevio.app

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CompletableDeferred
import org.maplibre.android.offline.OfflineManager
import unnamed.BackgroundTask2
import unnamed.NetworkTask
import unnamed.OfflineMapUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

// Offline maps: the Kotlin face of unnamed.OfflineMapUtils (catalog, files, storage folder, cache)
// and of the worker tasks it starts (BackgroundTask2 case 21 = catalog, NetworkTask case 10 =
// download, case 11 = restore from the chosen folder).

/** A catalog region; the same class the Java side parses and downloads. */
typealias OfflineMapRegion = unnamed.OfflineRegion

/** Viewed-map (ambient) cache size against its limit; the Java side's CacheSize. */
typealias ViewedMapCacheInfo = unnamed.CacheSize

/** Outcome of a map operation; message is shown as the screen's status line. */
data class OfflineMapResult(val success: Boolean, val message: String)

object OfflineMapManager {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    private fun onMain(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /** The last catalog saved in preferences, or the built-in region when there is none. */
    fun cachedCatalog(context: Context): List<OfflineMapRegion> = OfflineMapUtils.getRegions(context)

    /** Fetches `/offline-maps/catalog` on a worker thread, saves it and reports on the main thread. */
    fun refreshCatalog(context: Context, onSuccess: (List<OfflineMapRegion>) -> Unit, onError: (String) -> Unit) {
        Thread(BackgroundTask2(context.applicationContext, onSuccess, onError, 21)).start()
    }

    /** True while a download, restore or backup runs (only one map operation runs at a time). */
    fun isMapOperationRunning(): Boolean = OfflineMapUtils.downloadInProgress.get()

    fun autoUseEnabled(context: Context): Boolean = prefs(context).getBoolean("offline_maps_auto_use", true)

    fun setAutoUseEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean("offline_maps_auto_use", enabled).apply()
    }

    /** Where the region's map file lives (or will live) in app storage. */
    fun localMapFile(context: Context, region: OfflineMapRegion): File = OfflineMapUtils.getOfflineFile(context, region)

    /** Size of the installed map file, 0 when there is none. */
    fun installedMapSizeBytes(context: Context, region: OfflineMapRegion): Long =
        OfflineMapUtils.getFileSize(localMapFile(context, region))

    fun isLocalInstalled(context: Context, region: OfflineMapRegion): Boolean =
        installedMapSizeBytes(context, region) > 0L

    /** True when the chosen storage folder holds a copy of the region's map file. */
    fun hasPersistentBackup(context: Context, region: OfflineMapRegion): Boolean =
        OfflineMapUtils.isDownloaded(context, region)

    fun downloadRegion(
        context: Context,
        region: OfflineMapRegion,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onError: (String) -> Unit
    ) {
        OfflineMapUtils.startDownload(context.applicationContext, region, onProgress, onComplete, onError)
    }

    fun download(context: Context, region: OfflineMapRegion, onProgress: (Int) -> Unit, onDone: (OfflineMapResult) -> Unit) {
        downloadRegion(context, region, onProgress,
            { onDone(OfflineMapResult(true, "Карта скачана: ${region.name}")) },
            { error -> onDone(OfflineMapResult(false, error)) })
    }

    /** Copies the region's file back from the chosen storage folder into app storage. */
    fun restoreFromPersistentFolder(
        context: Context,
        region: OfflineMapRegion,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onError: (String) -> Unit
    ) {
        if (!OfflineMapUtils.downloadInProgress.compareAndSet(false, true)) {
            onError("Уже выполняется операция с картой")
            return
        }
        Thread(NetworkTask(context.applicationContext, region, onProgress, onComplete, onError, 11)).start()
    }

    /** Restore with the progress kept in the offline_map_operation_progress preference the screen polls. */
    fun restorePersistentMap(context: Context, region: OfflineMapRegion, onDone: (OfflineMapResult) -> Unit) {
        restoreFromPersistentFolder(context, region,
            { value -> prefs(context).edit().putInt("offline_map_operation_progress", value.coerceIn(0, 100)).apply() },
            { onDone(OfflineMapResult(true, "Карта восстановлена: ${region.name}")) },
            { error -> onDone(OfflineMapResult(false, error)) })
    }

    /** Copies the installed map file into the chosen storage folder. */
    fun createBackupFromInstalledMap(
        context: Context,
        region: OfflineMapRegion,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onError: (String) -> Unit
    ) {
        val file = localMapFile(context, region)
        if (!isLocalInstalled(context, region)) {
            onError("Карта не скачана: ${region.name}")
            return
        }
        if (storageTreeUri(context) == null) {
            onError("Сначала выберите папку хранения карт")
            return
        }
        if (!OfflineMapUtils.downloadInProgress.compareAndSet(false, true)) {
            onError("Уже выполняется операция с картой")
            return
        }
        val appContext = context.applicationContext
        Thread {
            try {
                OfflineMapUtils.exportToDocument(appContext, region, file)
                if (!OfflineMapUtils.isDownloaded(appContext, region)) {
                    throw Exception("Не удалось записать копию в выбранную папку")
                }
                onMain {
                    onProgress(100)
                    onComplete()
                }
            } catch (e: Exception) {
                onMain { onError(e.message ?: "Не удалось создать резервную копию") }
            } finally {
                OfflineMapUtils.downloadInProgress.set(false)
            }
        }.start()
    }

    /** Deletes the installed map file (and an unfinished download of it). */
    fun deleteInstalledMap(context: Context, region: OfflineMapRegion): Boolean {
        val file = localMapFile(context, region)
        File(file.parentFile, region.fileName + ".part").delete()
        return !file.exists() || file.delete()
    }

    fun deleteRegion(context: Context, region: OfflineMapRegion): Boolean = deleteInstalledMap(context, region)

    fun viewedMapCacheInfo(context: Context): ViewedMapCacheInfo = OfflineMapUtils.getMapCacheSize(context)

    fun clearViewedMapCache(context: Context, onSuccess: () -> Unit, onError: (String) -> Unit) {
        try {
            OfflineManager.getInstance(context.applicationContext).clearAmbientCache(object : OfflineManager.FileSourceCallback {
                override fun onSuccess() = onSuccess()
                override fun onError(message: String) = onError(message)
            })
        } catch (e: Exception) {
            onError(e.message ?: "Не удалось очистить кэш карт")
        }
    }

    /** Clears the cache and reports the outcome as one status text. */
    fun clearViewedMapCache(context: Context, onDone: (String) -> Unit) {
        clearViewedMapCache(context, { onDone("Кэш просмотренных карт очищен") }, onDone)
    }

    /** Keeps access to the folder picked for map copies and remembers it. */
    fun saveStorageTree(context: Context, uri: Uri) {
        try {
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: Exception) {
            // the folder is still usable for this session
        }
        prefs(context).edit().putString("offline_maps_tree_uri", uri.toString()).apply()
    }

    fun storageTreeUri(context: Context): Uri? = OfflineMapUtils.getTreeUri(context)

    fun formatSize(bytes: Long): String = OfflineMapUtils.formatSize(bytes)
}

/**
 * Runs a region download in the background and lets a coroutine wait for its end. Progress goes to
 * the offline_map_operation_progress preference that the settings screen polls; the end carries
 * the error text of a failed download (null when it succeeded).
 */
object MapDownloadWorker {
    private val completions = ConcurrentHashMap<String, CompletableDeferred<String?>>()

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    fun enqueueDownload(context: Context, regionId: String) {
        val done = CompletableDeferred<String?>()
        completions[regionId] = done
        val region = OfflineMapManager.cachedCatalog(context).find { it.id == regionId }
        if (region == null) {
            done.complete("Регион не найден в каталоге: $regionId")
            return
        }
        OfflineMapManager.downloadRegion(context, region,
            { value -> prefs(context).edit().putInt("offline_map_operation_progress", value.coerceIn(0, 100)).apply() },
            { done.complete(null) },
            { error -> done.complete(error) })
    }

    /** The saved progress while this region's operation is the running one, else 0. */
    fun getDownloadProgress(context: Context, regionId: String): Int {
        val prefs = prefs(context)
        return if (prefs.getString("offline_map_operation_region_id", "") == regionId) prefs.getInt("offline_map_operation_progress", 0) else 0
    }

    /** Waits for the download's end; returns its error text, or null when it succeeded. */
    suspend fun awaitCompletion(context: Context, regionId: String): String? =
        completions[regionId]?.await()
}

// The running map operation, kept both in the screen's state and in the kto_gde preferences
// (offline_map_operation_*), so it outlives the screen.

fun beginOfflineMapOperation(
    prefs: SharedPreferences,
    regionIdState: MutableState<String>,
    progressState: MutableState<Int>,
    typeState: MutableState<String>,
    regionId: String,
    type: String
) {
    prefs.edit()
        .putString("offline_map_operation_region_id", regionId)
        .putString("offline_map_operation_type", type)
        .putInt("offline_map_operation_progress", 1)
        .putLong("offline_map_operation_started_at", System.currentTimeMillis())
        .apply()
    regionIdState.value = regionId
    typeState.value = type
    progressState.value = 1
}

fun updateOfflineMapOperationProgress(prefs: SharedPreferences, progressState: MutableState<Int>, value: Int) {
    prefs.edit().putInt("offline_map_operation_progress", value.coerceIn(0, 100)).apply()
    progressState.value = value.coerceIn(0, 100)
}

fun finishOfflineMapOperation(
    prefs: SharedPreferences,
    regionIdState: MutableState<String>,
    progressState: MutableState<Int>,
    typeState: MutableState<String>
) {
    prefs.edit()
        .remove("offline_map_operation_region_id")
        .remove("offline_map_operation_type")
        .remove("offline_map_operation_progress")
        .remove("offline_map_operation_started_at")
        .apply()
    regionIdState.value = ""
    progressState.value = 0
    typeState.value = ""
}
