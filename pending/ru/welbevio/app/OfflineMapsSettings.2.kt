/*
 * Holds the local state of the offline maps settings screen: which region list to show, the
 * selected region, one in-flight map operation, status text, cache info, auto-use and expansion
 * flags. The operation helpers mirror the operation into the download preferences file, so that it
 * is recorded outside the composable. beginOfflineMapOperation sets it up,
 * updateOfflineMapOperationProgress changes only the progress, and finishOfflineMapOperation
 * clears it. The storage folder picker and the auto-use toggle pass their changes to
 * OfflineMapManager.
 */
package ru.welbevio.app

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * These four keys together describe the single current operation; only one region id and type can
 * be stored at a time.
 */
internal const val OFFLINE_MAP_OPERATION_REGION_ID_KEY = "offline_map_operation_region_id"
internal const val OFFLINE_MAP_OPERATION_TYPE_KEY = "offline_map_operation_type"
internal const val OFFLINE_MAP_OPERATION_PROGRESS_KEY = "offline_map_operation_progress"
internal const val OFFLINE_MAP_OPERATION_STARTED_AT_KEY = "offline_map_operation_started_at"

@Composable
fun OfflineMapsSettings(
    status: SyncStatus,
    remoteSnapshots: List<OfflineMapRegion>?,
    remoteStatus: SyncStatus,
    downloadingRegionId: String?,
    deletingRegionId: String?,
    errorMessage: String?,
    visibleSection: AppSection,
    showExpandCollapseAction: Boolean,
    onRefreshCatalog: () -> Unit,
    onDownloadRequested: (OfflineMapRegion) -> Unit,
    onDownloadFromFileRequested: (OfflineMapRegion, String, android.net.Uri) -> Unit,
    onDownloadCollidingVisibleGroupRequested: (List<OfflineMapRegion>) -> Unit,
    onDeleteRequested: (OfflineMapRegion) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onDownloadCurrentSnapshotRequested: () -> Unit,
    activeDownloadProgress: Int?,
) {
    val context = LocalContext.current
    // Recomputed whenever status or remoteSnapshots changes. The remote list is used only when it
    // is REMOTE_READY and non-null, otherwise welbevioOfflineRegions().
    var regions by remember(status, remoteSnapshots) {
        mutableStateOf<List<OfflineMapRegion>>(
            if (status == SyncStatus.REMOTE_READY && remoteSnapshots != null) {
                remoteSnapshots
            } else {
                welbevioOfflineRegions()
            }
        )
    }
    // Only the change matters here: each picked storage folder adds one to this value.
    var storageRevision by remember { mutableStateOf(0) }
    var selectedRegion by remember { mutableStateOf<OfflineMapRegion?>(null) }
    var operationProgress by remember { mutableStateOf(0) }
    var operationRegionId by remember { mutableStateOf("") }
    var operationType by remember { mutableStateOf("") }
    var statusMessage by remember { mutableStateOf("") }
    // remember has no keys here, so the cache info is read only on first composition and is not
    // reloaded on recomposition.
    var cacheInfo by remember { mutableStateOf(currentViewedMapCacheInfo(context)) }
    // Like cacheInfo, this is evaluated only once per composition lifetime.
    var updateCurrentPrompt by remember {
        mutableStateOf(consumePendingCurrentMapUpdatePrompt(context))
    }
    // Keyed on context so that a new context gets its own preferences handle.
    val prefs = remember(context) {
        context.getSharedPreferences(
            OFFLINE_MAP_DOWNLOAD_PREFS,
            Context.MODE_PRIVATE,
        )
    }

    // Progress is reset to 0 both in memory and in prefs, and the start time is stored as
    // wall-clock milliseconds; apply() writes asynchronously, so the stored copy can briefly lag
    // behind the state.
    fun beginOfflineMapOperation(
        regionId: String,
        type: String,
    ) {
        operationRegionId = regionId
        operationProgress = 0
        operationType = type
        prefs.edit()
            .putString(OFFLINE_MAP_OPERATION_REGION_ID_KEY, regionId)
            .putString(OFFLINE_MAP_OPERATION_TYPE_KEY, type)
            .putInt(OFFLINE_MAP_OPERATION_PROGRESS_KEY, 0)
            .putLong(OFFLINE_MAP_OPERATION_STARTED_AT_KEY, System.currentTimeMillis())
            .apply()
    }

    fun updateOfflineMapOperationProgress(value: Int) {
        // Clamps the value into 0..100, for example 150 becomes 100 and -5 becomes 0, before it is
        // shown or stored.
        val normalizedValue = value.coerceIn(0, 100)
        operationProgress = normalizedValue
        prefs.edit()
            .putInt(OFFLINE_MAP_OPERATION_PROGRESS_KEY, normalizedValue)
            .apply()
    }

    fun finishOfflineMapOperation() {
        // Empty strings mean no operation, which matches the initial values of operationRegionId
        // and operationType.
        operationRegionId = ""
        operationProgress = 0
        operationType = ""
        prefs.edit()
            .remove(OFFLINE_MAP_OPERATION_REGION_ID_KEY)
            .remove(OFFLINE_MAP_OPERATION_TYPE_KEY)
            .remove(OFFLINE_MAP_OPERATION_PROGRESS_KEY)
            .remove(OFFLINE_MAP_OPERATION_STARTED_AT_KEY)
            .apply()
    }

    var autoUseEnabled by remember { mutableStateOf(OfflineMapManager.isAutoUseEnabled(context)) }
    val pickStoragePath = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree(),
        onResult = { uri ->
            if (uri != null) {
                OfflineMapManager.saveStorageTree(context, uri)
                storageRevision += 1
                statusMessage = "Папка для резервных копий карт выбрана"
            }
        },
    )

    fun onAutoUseChanged(checked: Boolean) {
        // The state is set before persisting, so the switch reflects the new value at once.
        autoUseEnabled = checked
        OfflineMapManager.setAutoUseEnabled(context, checked)
    }

    var expanded by remember { mutableStateOf(false) }
    var showCacheClearConfirmation by remember { mutableStateOf(false) }

    fun toggleExpanded() {
        // Only the local flag is flipped; onExpandedChange is not called here.
        expanded = !expanded
    }

}
