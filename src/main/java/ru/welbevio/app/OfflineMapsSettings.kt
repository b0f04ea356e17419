/*
 * Builds the offline maps settings screen as one composable that keeps its state in remembered
 * Compose values and mirrors the current map operation into SharedPreferences. Starting a
 * download, update or restore writes the region id, operation type, a progress of 1 and a start
 * time to those preferences before OfflineMapManager is called. Each progress callback then writes
 * the clamped percentage back, so a later composition can pick the operation up again. A polling
 * effect keyed on the busy region id reads those keys every half second and drives the progress
 * bar until the operation ends. While a busy id is set, the action buttons in the district and
 * China lists are disabled, so only one operation runs from them at a time.
 */
package ru.welbevio.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

// Offline maps settings: auto-use toggle, world / Russia / China map lists with
// download, update and restore actions, the viewed-map cache summary and the delete dialog.
@Composable
fun OfflineMapsSettings() {
    val context = LocalContext.current
    // This preferences file holds the operation keys read at start-up and by the polling effect,
    // and written by every start and progress callback below.
    val prefs = remember { context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE) }
    // Starts from the cached catalog so the lists can render at once, before the refresh effect
    // further down replaces it.
    val offlineMapRegions = remember { mutableStateOf(OfflineMapManager.cachedCatalog(context)) }
    val offlineMapsRefreshKey = remember { mutableStateOf(0) }
    // Non-null while the delete confirmation dialog at the end is showing for this region;
    // dismiss, cancel and confirm all set it back to null.
    val selectedOfflineMapRegion = remember { mutableStateOf<OfflineMapRegion?>(null) }
    // A stored value of 0 means no start time was recorded, which makes opStillRunning false
    // whatever OfflineMapManager reports.
    val opStartedAt = prefs.getLong("offline_map_operation_started_at", 0L)
    // A saved operation is only resumed if it is still running and started less than 12 hours ago.
    val opStillRunning = OfflineMapManager.isMapOperationRunning() &&
        opStartedAt > 0L &&
        System.currentTimeMillis() - opStartedAt < 12 * 60 * 60 * 1000L
    // These remember initialisers run only on the first composition, so a resumed operation
    // restores its saved progress once, clamped to 0..100 (130 becomes 100, -5 becomes 0). Without
    // a live operation all three states start empty, which leaves the polling effect idle.
    val offlineMapProgress = remember { mutableStateOf(if (opStillRunning) prefs.getInt("offline_map_operation_progress", 0).coerceIn(0, 100) else 0) }
    // A non-blank value here is the single busy marker: it disables the map action buttons and
    // starts the polling effect below.
    val offlineMapBusyRegionId = remember { mutableStateOf(if (opStillRunning) prefs.getString("offline_map_operation_region_id", "") ?: "" else "") }
    val offlineMapOperationType = remember { mutableStateOf(if (opStillRunning) prefs.getString("offline_map_operation_type", "") ?: "" else "") }
    // Shown under the lists only while non-blank; download, update, restore, delete, folder and
    // cache results all write into it.
    val offlineMapStatus = remember { mutableStateOf("") }
    // Snapshot of used, limit and remaining bytes plus percentage, replaced by the 2-second poll
    // and after a cache clear.
    val viewedMapCache = remember { mutableStateOf(OfflineMapManager.viewedMapCacheInfo(context)) }
    // True from the clear click until clearViewedMapCache calls back; it disables the clear button
    // and swaps its label for an ellipsis.
    val viewedMapCacheBusy = remember { mutableStateOf(false) }

    // Refreshes the cache summary every 2 s for as long as this composable stays in the
    // composition; leaving it cancels the loop at delay.
    LaunchedEffect(Unit) {
        while (true) {
            viewedMapCache.value = OfflineMapManager.viewedMapCacheInfo(context)
            delay(2000L)
        }
    }

    // Keyed on the busy region id, so it restarts whenever that id changes and returns at once
    // while it is blank.
    LaunchedEffect(offlineMapBusyRegionId.value) {
        val regionId = offlineMapBusyRegionId.value
        if (regionId.isBlank()) return@LaunchedEffect

        while (true) {
            // The preferences are read here rather than the Compose state, so a value written by a
            // progress callback anywhere is picked up on the next tick.
            val savedRegionId = prefs.getString("offline_map_operation_region_id", "") ?: ""
            // A cleared region id in preferences means the operation ended elsewhere. Setting the
            // busy id blank resets the screen and restarts this effect, which then returns
            // immediately.
            if (savedRegionId.isBlank()) {
                offlineMapBusyRegionId.value = ""
                offlineMapProgress.value = 0
                offlineMapOperationType.value = ""
                offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                break
            }

            // If the stored id differs from the key, copying it back changes the key and restarts
            // the loop for that region.
            offlineMapBusyRegionId.value = savedRegionId
            offlineMapOperationType.value = prefs.getString("offline_map_operation_type", "") ?: ""
            // The current value is the default, so a missing key leaves the bar where it is
            // instead of dropping to 0.
            offlineMapProgress.value =
                prefs.getInt("offline_map_operation_progress", offlineMapProgress.value).coerceIn(0, 100)

            // Both conditions must hold. A stored progress of 100 while OfflineMapManager still
            // reports a running operation keeps polling. Once it has stopped, the operation is
            // finished here and the loop ends.
            if (offlineMapProgress.value >= 100 && !OfflineMapManager.isMapOperationRunning()) {
                finishOfflineMapOperation(prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType)
                offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                break
            }

            // Half-second interval between reads of the stored operation keys.
            delay(500L)
        }
    }
    // The toggle handler further down writes both this state and the stored setting, keeping them
    // in step.
    val autoUseMapEnabled = remember { mutableStateOf(OfflineMapManager.autoUseEnabled(context)) }

    // System folder picker for a document tree; a cancelled pick delivers null and is ignored.
    val storageFolderPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri: Uri? ->
        uri ?: return@rememberLauncherForActivityResult
        try {
            // Persisting read and write access keeps the tree usable after the app restarts. If
            // the grant cannot be persisted it throws, so saveStorageTree is skipped and the catch
            // shows the failure message instead.
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            OfflineMapManager.saveStorageTree(context, uri)
            offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
            offlineMapStatus.value = "Папка отдельных карт подключена."
        } catch (e: Exception) {
            offlineMapStatus.value = "Не удалось сохранить доступ к папке."
        }
    }

    // One-shot catalog refresh on first composition. The success callback swaps in the new region
    // list; the failure callback clears the status text rather than showing the error string it
    // receives.
    LaunchedEffect(Unit) {
        OfflineMapManager.refreshCatalog(
            context,
            { regions: List<OfflineMapRegion> ->
                offlineMapRegions.value = regions
                offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
            },
            { _: String ->
                offlineMapStatus.value = ""
            }
        )
    }

    Text(
        mapSettingsText(context, "map_offline"),
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = Color(0xFF102A4C)
    )

    Box {
        // The state is updated first so the switch moves immediately, then the choice is stored
        // through OfflineMapManager.
        SettingToggle(
            "Автоматически использовать скачанную карту региона",
            autoUseMapEnabled.value
        ) { checked: Boolean ->
            autoUseMapEnabled.value = checked
            OfflineMapManager.setAutoUseEnabled(context, checked)
        }
    }

    Spacer(Modifier.height(10.dp))

    // These expansion flags live only in memory, so every list starts collapsed whenever this
    // screen is composed anew.
    val availableMapsExpanded = remember { mutableStateOf(false) }
    val worldMapsExpanded = remember { mutableStateOf(false) }
    val russiaExpanded = remember { mutableStateOf(false) }
    val chinaExpanded = remember { mutableStateOf(false) }
    // Id of the single district whose details panel is open; tapping the same title closes it,
    // tapping another moves it.
    val expandedDistrictId = remember { mutableStateOf<String?>(null) }

    Spacer(Modifier.height(6.dp))

    Box {
        ProfileSettingRow(mapSettingsText(context, "map_available"), "") {
            availableMapsExpanded.value = !availableMapsExpanded.value
        }
    }

    // Everything from the world section down to the China list renders only while the
    // available-maps row is expanded.
    if (availableMapsExpanded.value) {
        Spacer(Modifier.height(6.dp))
        val sections = offlineMapRegions.value
        // The world section gets the shared busy id and progress plus callbacks. Its start
        // callback persists the same four keys the district buttons write, with progress 1. Its
        // progress callback clamps the value to 0..100 before storing and showing it.
        WorldOfflineMapsSection(
            worldMapsExpanded.value,
            { worldMapsExpanded.value = !worldMapsExpanded.value },
            sections,
            offlineMapBusyRegionId.value,
            offlineMapProgress.value,
            { offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1 },
            { message: String -> offlineMapStatus.value = message },
            { regionId: String, operationType: String ->
                prefs.edit()
                    .putString("offline_map_operation_region_id", regionId)
                    .putString("offline_map_operation_type", operationType)
                    .putInt("offline_map_operation_progress", 1)
                    .putLong("offline_map_operation_started_at", System.currentTimeMillis())
                    .apply()
                offlineMapBusyRegionId.value = regionId
                offlineMapOperationType.value = operationType
                offlineMapProgress.value = 1
            },
            { value: Int ->
                prefs.edit()
                    .putInt("offline_map_operation_progress", value.coerceIn(0, 100))
                    .apply()
                offlineMapProgress.value = value.coerceIn(0, 100)
            },
            { finishOfflineMapOperation(prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType) }
        )

        Spacer(Modifier.height(6.dp))

        // The subtitle flips between the collapse label and the districts label with the expansion
        // state.
        val russiaSubtitle = mapSettingsText(context, if (russiaExpanded.value) "map_collapse" else "map_districts")

        ProfileSettingRow(mapSettingsText(context, "map_russia"), russiaSubtitle) {
            russiaExpanded.value = !russiaExpanded.value
        }
        if (russiaExpanded.value) {
            // Russian districts are picked by the id suffix, keeping catalog order.
            val russianDistricts = offlineMapRegions.value.filter { region ->
                region.id.endsWith("-fed-district")
            }
            russianDistricts.forEach { region ->
                val installedBytes = OfflineMapManager.installedMapSizeBytes(context, region)
                // Files of 1024 bytes or less do not count as installed. For example, a catalog
                // size of 310000000 with 300000000 installed gives isInstalled true, isUpToDate
                // false, and hasUpdate true if the region is available; an installed size of 500
                // makes all three false.
                val isInstalled = installedBytes > 1024L
                // A catalog size of 0 or less cannot be compared, so any installed file then
                // counts as up to date.
                val isUpToDate = isInstalled && (region.sizeBytes <= 0L || installedBytes == region.sizeBytes)
                // hasUpdate and isUpToDate never hold together. An installed map with a size
                // mismatch on an unavailable region gets neither, and falls through to the backup
                // or plain branches.
                val hasUpdate = isInstalled && region.available && region.sizeBytes > 0L && installedBytes != region.sizeBytes
                val hasBackup = OfflineMapManager.hasPersistentBackup(context, region)
                // Only the busy region's card shows the progress row, but every card's buttons are
                // disabled while any id is busy.
                val districtBusy = offlineMapBusyRegionId.value == region.id

                // The icon is chosen by case-insensitive substrings of the region name, checked
                // top to bottom; a name matching none of them gets the central icon.
                val districtDrawable = when {
                    region.name.contains("Централь", true) -> R.drawable.ic_fd_central
                    region.name.contains("Северо-Запад", true) -> R.drawable.ic_fd_northwestern
                    region.name.contains("Южн", true) -> R.drawable.ic_fd_southern
                    region.name.contains("Северо-Кавказ", true) -> R.drawable.ic_fd_north_caucasian
                    region.name.contains("Приволж", true) -> R.drawable.ic_fd_volga
                    region.name.contains("Ураль", true) -> R.drawable.ic_fd_ural
                    region.name.contains("Сибир", true) -> R.drawable.ic_fd_siberian
                    region.name.contains("Дальневост", true) -> R.drawable.ic_fd_far_eastern
                    else -> R.drawable.ic_fd_central
                }

                val districtColor = when {
                    region.name.contains("Централь", true) -> Color(0xFFFFC857)
                    region.name.contains("Северо-Запад", true) -> Color(0xFF72C7FF)
                    region.name.contains("Южн", true) -> Color(0xFFFFD166)
                    region.name.contains("Северо-Кавказ", true) -> Color(0xFFFFA8C5)
                    region.name.contains("Приволж", true) -> Color(0xFFFFA07A)
                    region.name.contains("Ураль", true) -> Color(0xFF78DCC4)
                    region.name.contains("Сибир", true) -> Color(0xFF8DA8FF)
                    region.name.contains("Дальневост", true) -> Color(0xFFB58CFF)
                    else -> Color(0xFF8DA8FF)
                }
                // Both capitalisations of the suffix are shortened, so "Уральский федеральный
                // округ" becomes "Уральский ФО".
                val districtTitle = region.name
                    .replace(" федеральный округ", " ФО")
                    .replace(" Федеральный округ", " ФО")

                // The first matching case wins: an up-to-date map shows its installed size, an
                // outdated one the catalog size, then a saved copy, then the catalog size for a
                // downloadable region. The version is appended only when non-blank.
                val districtSubtitle = when {
                    isUpToDate -> OfflineMapManager.formatSize(installedBytes) +
                        if (region.version.isNotBlank()) " • ${region.version}" else ""
                    hasUpdate -> OfflineMapManager.formatSize(region.sizeBytes) +
                        if (region.version.isNotBlank()) " • ${region.version}" else ""
                    hasBackup -> "Найдена сохранённая копия"
                    region.available -> OfflineMapManager.formatSize(region.sizeBytes) +
                        if (region.version.isNotBlank()) " • ${region.version}" else ""
                    else -> "Подготавливается на сервере"
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 2.dp)
                        .background(currentAppBackgroundColor(), RoundedCornerShape(16.dp))
                        .border(1.dp, Color(0xFFDCE4EF), RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 7.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(districtDrawable),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            // Only the title, not the whole card, toggles the details panel below
                            // this card.
                            Text(
                                districtTitle,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF172A46),
                                lineHeight = 16.sp,
                                modifier = Modifier.clickable {
                                    expandedDistrictId.value =
                                        if (expandedDistrictId.value == region.id) null else region.id
                                }
                            )
                            Spacer(Modifier.height(3.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Kept to one unwrapped line so the size and the downloaded badge
                                // sit on the same row.
                                Text(
                                    districtSubtitle,
                                    fontSize = 11.sp,
                                    color = Color(0xFF687386),
                                    lineHeight = 13.sp,
                                    softWrap = false,
                                    maxLines = 1
                                )
                                if (isUpToDate) {
                                    Spacer(Modifier.width(6.dp))
                                    Text(
                                        "✓ Скачано",
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        color = Color(0xFF20A653),
                                        lineHeight = 13.sp,
                                        softWrap = false,
                                        maxLines = 1
                                    )
                                }
                            }
                            // Progress row shown only on the card of the busy region.
                            if (districtBusy) {
                                Spacer(Modifier.height(5.dp))
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        "Выполнено: ${offlineMapProgress.value}%",
                                        fontSize = 12.sp,
                                        color = Color(0xFF687386)
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(6.dp)
                                            .background(Color(0xFFD7E3F2), RoundedCornerShape(99.dp))
                                    ) {
                                        // The inner bar's width is the progress fraction: 37 fills
                                        // 0.37 of the track.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth(offlineMapProgress.value.coerceIn(0, 100) / 100f)
                                                .height(6.dp)
                                                .background(Color(0xFF168AF4), RoundedCornerShape(99.dp))
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(Modifier.width(6.dp))
                        // The buttons follow the same order as the subtitle: delete and SD copy
                        // when current, update and delete when outdated, restore when a saved copy
                        // exists, download when available, and none otherwise.
                        if (isUpToDate) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.spacedBy(3.dp)
                            ) {
                                // Delete only opens the confirmation dialog; nothing is removed
                                // until it is confirmed there.
                                TextButton(
                                    onClick = { selectedOfflineMapRegion.value = region },
                                    modifier = Modifier
                                        .width(96.dp)
                                        .offset(x = 10.dp)
                                        .height(38.dp)
                                        .background(Color(0xFFFFE9EC), RoundedCornerShape(14.dp)),
                                    enabled = offlineMapBusyRegionId.value.isBlank()
                                ) {
                                    Text("Удалить")
                                }
                                // The SD copy is handled by onBackupClick, which receives the
                                // folder picker launcher, the preferences and all the shared
                                // operation states.
                                TextButton(
                                    onClick = {
                                        onBackupClick(context, storageFolderPicker, region, offlineMapStatus, prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType, offlineMapsRefreshKey)
                                    },
                                    modifier = Modifier
                                        .width(96.dp)
                                        .offset(x = 10.dp)
                                        .height(38.dp),
                                    enabled = offlineMapBusyRegionId.value.isBlank()
                                ) {
                                    Text(text = "Копия на SD", color = Color(4279667444), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                                }
                            }
                        } else if (hasUpdate) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // Update reuses OfflineMapManager.download with operation type
                                // "update". The keys are persisted before the call so the polling
                                // effect, and a later composition, can follow the operation.
                                TextButton(
                                    onClick = {
                                        prefs.edit()
                                            .putString("offline_map_operation_region_id", region.id)
                                            .putString("offline_map_operation_type", "update")
                                            .putInt("offline_map_operation_progress", 1)
                                            .putLong("offline_map_operation_started_at", System.currentTimeMillis())
                                            .apply()
                                        offlineMapBusyRegionId.value = region.id
                                        offlineMapOperationType.value = "update"
                                        offlineMapProgress.value = 1
                                        offlineMapStatus.value = "Обновление карты: ${region.name}"
                                        OfflineMapManager.download(context, region, { value ->
                                            prefs.edit()
                                                .putInt("offline_map_operation_progress", value.coerceIn(0, 100))
                                                .apply()
                                            // The same clamped value goes to preferences and to
                                            // the bar, so both always agree.
                                            offlineMapProgress.value = value.coerceIn(0, 100)
                                        }) { result ->
                                            finishOfflineMapOperation(prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType)
                                            // The result's message replaces the in-progress status
                                            // text.
                                            offlineMapStatus.value = result.message
                                            offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                                        }
                                    },
                                    modifier = Modifier
                                        .width(96.dp)
                                        .offset(x = 10.dp)
                                        .height(38.dp)
                                        .background(Color(0xFFE6F2FF), RoundedCornerShape(14.dp)),
                                    enabled = offlineMapBusyRegionId.value.isBlank()
                                ) {
                                    // The ellipsis appears only on the busy card; the other cards
                                    // keep their labels but are disabled.
                                    Text(if (districtBusy) "…" else "Обновить")
                                }
                                TextButton(
                                    onClick = { selectedOfflineMapRegion.value = region },
                                    modifier = Modifier
                                        .width(96.dp)
                                        .offset(x = 10.dp)
                                        .height(38.dp),
                                    enabled = offlineMapBusyRegionId.value.isBlank()
                                ) {
                                    Text("Удалить")
                                }
                            }
                        } else if (hasBackup) {
                            // Restore passes no progress callback, so this code only ever sets
                            // progress to 1; the bar moves only if the stored progress key
                            // changes.
                            TextButton(
                                onClick = {
                                    prefs.edit()
                                        .putString("offline_map_operation_region_id", region.id)
                                        .putString("offline_map_operation_type", "restore")
                                        .putInt("offline_map_operation_progress", 1)
                                        .putLong("offline_map_operation_started_at", System.currentTimeMillis())
                                        .apply()
                                    offlineMapBusyRegionId.value = region.id
                                    offlineMapOperationType.value = "restore"
                                    offlineMapProgress.value = 1
                                    offlineMapStatus.value = "Восстановление карты: ${region.name}"
                                    OfflineMapManager.restorePersistentMap(context, region) { result ->
                                        finishOfflineMapOperation(prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType)
                                        // The restore result's message replaces the in-progress
                                        // status.
                                        offlineMapStatus.value = result.message
                                        offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                                    }
                                },
                                modifier = Modifier
                                    .width(96.dp)
                                    .offset(x = 10.dp)
                                    .height(38.dp)
                                    .background(Color(0xFFE6F2FF), RoundedCornerShape(14.dp)),
                                enabled = offlineMapBusyRegionId.value.isBlank()
                            ) {
                                Text(if (districtBusy) "…" else "Восстановить")
                            }
                        } else if (region.available) {
                            // Plain download for a region with no installed map and no saved copy,
                            // persisted the same way as update with type "download".
                            TextButton(
                                onClick = {
                                    prefs.edit()
                                        .putString("offline_map_operation_region_id", region.id)
                                        .putString("offline_map_operation_type", "download")
                                        .putInt("offline_map_operation_progress", 1)
                                        .putLong("offline_map_operation_started_at", System.currentTimeMillis())
                                        .apply()
                                    offlineMapBusyRegionId.value = region.id
                                    offlineMapOperationType.value = "download"
                                    offlineMapProgress.value = 1
                                    offlineMapStatus.value = "Скачивание карты: ${region.name}"
                                    OfflineMapManager.download(context, region, { value ->
                                        prefs.edit()
                                            .putInt("offline_map_operation_progress", value.coerceIn(0, 100))
                                            .apply()
                                        // Clamped before it is both stored and shown.
                                        offlineMapProgress.value = value.coerceIn(0, 100)
                                    }) { result ->
                                        finishOfflineMapOperation(prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType)
                                        offlineMapStatus.value = result.message
                                        offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                                    }
                                },
                                modifier = Modifier
                                    .width(96.dp)
                                    .offset(x = 10.dp)
                                    .height(38.dp)
                                    .background(Color(0xFFE6F2FF), RoundedCornerShape(14.dp)),
                                enabled = offlineMapBusyRegionId.value.isBlank()
                            ) {
                                Text(if (districtBusy) "…" else "Скачать")
                            }
                        }
                    }
                }
                // The details panel sits below its card while this district's id is the expanded
                // one.
                if (expandedDistrictId.value == region.id) {
                    // details.first fills the subjects text and details.second the cities text,
                    // matching the headings shown above each.
                    val details = federalDistrictDetails(region.name)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 2.dp)
                            .background(Color(0xFFF4F8FD), RoundedCornerShape(14.dp))
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text("Субъекты РФ", color = Color(0xFF172A46), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text(details.first, color = Color(0xFF52627A), fontSize = 12.sp, lineHeight = 16.sp)
                            Text("Крупные города", color = Color(0xFF172A46), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            Text(details.second, color = Color(0xFF52627A), fontSize = 12.sp, lineHeight = 16.sp)
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(6.dp))

        // Same collapse-or-label subtitle as the Russian row.
        val chinaSubtitle = mapSettingsText(context, if (chinaExpanded.value) "map_collapse" else "map_regions")

        ProfileSettingRow(mapSettingsText(context, "map_china"), chinaSubtitle) {
            chinaExpanded.value = !chinaExpanded.value
        }
        if (chinaExpanded.value) {
            // The China list keeps only the eleven ids in this fixed set, in catalog order; an id
            // absent from the catalog simply gets no card.
            val chineseRegions = offlineMapRegions.value.filter { region ->
                setOf(
                    "beijing", "shanghai", "hainan", "hunan", "yunnan", "sichuan",
                    "guangdong", "zhejiang", "shaanxi", "guangxi", "fujian"
                ).contains(region.id)
            }
            chineseRegions.forEach { region ->
                val file = OfflineMapManager.localMapFile(context, region)
                // Chinese cards check installation with isLocalInstalled and show the local file's
                // length, with no update, restore or backup paths.
                val localInstalled = OfflineMapManager.isLocalInstalled(context, region)
                val regionBusy = offlineMapBusyRegionId.value == region.id

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 2.dp)
                        .background(currentAppBackgroundColor(), RoundedCornerShape(14.dp))
                        .border(1.dp, Color(0xFFDCE4EF), RoundedCornerShape(14.dp))
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(region.name, color = Color(0xFF172A46), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            // Busy state takes precedence in the subtitle, so the busy region
                            // shows its percentage instead of a size.
                            val regionSubtitle = when {
                                regionBusy -> "Выполнено: ${offlineMapProgress.value}%"
                                localInstalled -> OfflineMapManager.formatSize(file.length()) + " • ✓ Скачано"
                                region.available -> OfflineMapManager.formatSize(region.sizeBytes)
                                else -> "Подготавливается на сервере"
                            }
                            // Green whenever the region is installed, including while it is busy.
                            Text(
                                regionSubtitle,
                                color = if (localInstalled) Color(0xFF20A653) else Color(0xFF687386),
                                fontSize = 11.sp
                            )
                        }
                        if (localInstalled) {
                            TextButton(
                                onClick = { selectedOfflineMapRegion.value = region },
                                modifier = Modifier
                                    .width(96.dp)
                                    .offset(x = 12.dp)
                                    .height(38.dp)
                                    .background(Color(0xFFFFE9EC), RoundedCornerShape(14.dp)),
                                enabled = offlineMapBusyRegionId.value.isBlank()
                            ) {
                                Text("Удалить")
                            }
                        } else if (region.available) {
                            // The button is already disabled while anything is busy; the
                            // regionBusy check guards the click a second time.
                            TextButton(
                                onClick = {
                                    if (!regionBusy) {
                                        prefs.edit()
                                            .putString("offline_map_operation_region_id", region.id)
                                            .putString("offline_map_operation_type", "download")
                                            .putInt("offline_map_operation_progress", 1)
                                            .putLong("offline_map_operation_started_at", System.currentTimeMillis())
                                            .apply()
                                        offlineMapBusyRegionId.value = region.id
                                        offlineMapOperationType.value = "download"
                                        offlineMapProgress.value = 1
                                        offlineMapStatus.value = "Скачивание карты: ${region.name}"
                                        OfflineMapManager.download(context, region, { value ->
                                            prefs.edit()
                                                .putInt("offline_map_operation_progress", value.coerceIn(0, 100))
                                                .apply()
                                            offlineMapProgress.value = value.coerceIn(0, 100)
                                        }) { result ->
                                            finishOfflineMapOperation(prefs, offlineMapBusyRegionId, offlineMapProgress, offlineMapOperationType)
                                            offlineMapStatus.value = result.message
                                            offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .width(96.dp)
                                    .offset(x = 12.dp)
                                    .height(38.dp)
                                    .background(Color(0xFFE6F2FF), RoundedCornerShape(14.dp)),
                                enabled = offlineMapBusyRegionId.value.isBlank()
                            ) {
                                Text("Скачать")
                            }
                        }
                    }
                }
            }
        }
    }

    // Only one status line exists, so each new message replaces the previous one.
    if (offlineMapStatus.value.isNotBlank()) {
        Text(
            offlineMapStatus.value,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            color = Color(0xFF52627A),
            fontSize = 12.sp
        )
    }

    Spacer(Modifier.height(10.dp))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(currentAppBackgroundColor(), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFFDCE4EF), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color(0xFFE7EEF8), RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_map_cache),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    colorFilter = ColorFilter.tint(Color(0xFF71829A))
                )
            }
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    mapSettingsText(context, "map_cache"),
                    color = Color(0xFF172A46),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(Modifier.height(2.dp))
                // Used and limit bytes come from the latest snapshot, refreshed every 2 s by the
                // first effect.
                Text(
                    mapSettingsText(context, "map_cached") + " " + OfflineMapManager.formatSize(viewedMapCache.value.usedBytes) + " " + mapSettingsText(context, "map_of") + " " + OfflineMapManager.formatSize(viewedMapCache.value.limitBytes),
                    color = Color(0xFF172A46),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 13.sp,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(Modifier.height(2.dp))
                // Remaining bytes and percentage are shown exactly as the snapshot holds them.
                Text(
                    mapSettingsText(context, "map_remaining") + " " + OfflineMapManager.formatSize(viewedMapCache.value.remainingBytes) + " • " + mapSettingsText(context, "map_used") + " " + viewedMapCache.value.percentUsed + "%",
                    color = Color(0xFF687386),
                    fontSize = 11.sp,
                    lineHeight = 13.sp,
                    softWrap = false,
                    maxLines = 1
                )
            }
            Spacer(Modifier.width(6.dp))
            // The callback re-reads the summary at once instead of waiting for the next 2-second
            // poll, then clears the busy flag and shows the returned message.
            TextButton(
                onClick = {
                    viewedMapCacheBusy.value = true
                    OfflineMapManager.clearViewedMapCache(context) { message ->
                        viewedMapCache.value = OfflineMapManager.viewedMapCacheInfo(context)
                        viewedMapCacheBusy.value = false
                        offlineMapStatus.value = message
                    }
                },
                modifier = Modifier
                    .width(108.dp)
                    .offset(x = 12.dp)
                    .height(38.dp)
                    .background(Color(0xFFFFE9EC), RoundedCornerShape(14.dp)),
                enabled = !viewedMapCacheBusy.value
            ) {
                Text(if (viewedMapCacheBusy.value) "…" else mapSettingsText(context, "map_clear"), fontSize = 11.sp)
            }
        }
    }

    // The dialog is shown while a region is selected. Confirming deletes through
    // OfflineMapManager, closes the dialog and reports the deleted region's name in the status
    // line.
    selectedOfflineMapRegion.value?.let { region ->
        AlertDialog(
            onDismissRequest = { selectedOfflineMapRegion.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        OfflineMapManager.deleteInstalledMap(context, region)
                        selectedOfflineMapRegion.value = null
                        offlineMapsRefreshKey.value = offlineMapsRefreshKey.value + 1
                        offlineMapStatus.value = "Карта удалена: ${region.name}"
                    }
                ) {
                    Text("Удалить")
                }
            },
            dismissButton = {
                TextButton(onClick = { selectedOfflineMapRegion.value = null }) {
                    Text("Отмена")
                }
            },
            title = { Text("Удалить карту?") },
            text = { Text(region.name) }
        )
    }
}
