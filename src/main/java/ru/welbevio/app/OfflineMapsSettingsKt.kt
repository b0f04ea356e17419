/*
 * These are the click and result handlers behind the offline map list, plus the row and label
 * composables it draws. Each handler for update, restore and download, and the backup handler once
 * a storage folder exists, first calls beginOfflineMapOperation with the shared preferences, the
 * three operation state holders, the region id and an operation tag. It then starts one
 * OfflineMapManager call whose progress callback feeds updateOfflineMapOperationProgress. Its
 * completion and error callbacks both call finishOfflineMapOperation and then set statusMessage.
 * refreshCounter is a shared MutableState that the handlers bump so anything reading it sees a
 * change.
 */
package ru.welbevio.app

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Click and result callbacks for backing up, updating, restoring and downloading offline maps,
// plus the labels of their text buttons.
fun onBackupClick(
    context: Context,
    directoryPickerLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
    region: OfflineMapRegion,
    statusMessage: MutableState<String>,
    preferences: SharedPreferences,
    activeOperationKey: MutableState<String>,
    activeProgress: MutableState<Int>,
    activeOperationRegionId: MutableState<String>,
    refreshCounter: MutableState<Int>
) {
    // A backup needs a storage folder; ask the user to pick one first.
    if (OfflineMapManager.storageTreeUri(context) == null) {
        // The status text is set and the method returns without starting an operation, so nothing
        // in this method resumes the backup after a folder is picked.
        setStatusMessage(statusMessage, "Сначала выберите папку хранения карт")
        // The launcher's input type is Uri?, and null is passed, so no starting location is
        // supplied to the picker.
        directoryPickerLauncher.launch(null)
        return
    }

    // This runs before the manager call so the operation key, region id and progress state exist
    // before any progress callback can arrive; "backup" is the tag that tells this operation apart
    // from "update", "restore" and "download".
    beginOfflineMapOperation(
        preferences,
        activeOperationKey,
        activeProgress,
        activeOperationRegionId,
        region.id,
        "backup"
    )
    // Unlike the update, restore and download handlers, the error path here also increments
    // refreshCounter, for example from 4 to 5, so readers of the counter see a change after a
    // failed backup as well as a successful one.
    OfflineMapManager.createBackupFromInstalledMap(
        context = context,
        region = region,
        onProgress = { progress ->
            updateOfflineMapOperationProgress(preferences, activeProgress, progress)
        },
        onComplete = {
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setRefreshCounter(refreshCounter, refreshCounter(refreshCounter) + 1)
            setStatusMessage(statusMessage, "Резервная копия создана: ${region.name}")
        },
        onError = { error ->
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setRefreshCounter(refreshCounter, refreshCounter(refreshCounter) + 1)
            setStatusMessage(statusMessage, error)
        }
    )
}

/**
 * This only forwards to setSelectedRegion with the arguments swapped into its order.
 */
fun selectBackupRegion(region: OfflineMapRegion, selectedRegion: MutableState<OfflineMapRegion>) {
    setSelectedRegion(selectedRegion, region)
}

/**
 * The update uses the same OfflineMapManager.downloadRegion call as onDownloadClick; only the
 * "update" tag and the success text differ. Its error path does not touch refreshCounter.
 */
fun onUpdateClick(
    region: OfflineMapRegion,
    context: Context,
    preferences: SharedPreferences,
    activeOperationKey: MutableState<String>,
    activeProgress: MutableState<Int>,
    activeOperationRegionId: MutableState<String>,
    refreshCounter: MutableState<Int>,
    statusMessage: MutableState<String>
) {
    beginOfflineMapOperation(
        preferences,
        activeOperationKey,
        activeProgress,
        activeOperationRegionId,
        region.id,
        "update"
    )
    // The progress lambda uses the implicit it, which is the same value the other handlers name
    // progress.
    OfflineMapManager.downloadRegion(
        context = context,
        region = region,
        onProgress = {
            updateOfflineMapOperationProgress(preferences, activeProgress, it)
        },
        onComplete = {
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setRefreshCounter(refreshCounter, refreshCounter(refreshCounter) + 1)
            setStatusMessage(statusMessage, "Карта обновлена: ${region.name}")
        },
        onError = { error ->
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setStatusMessage(statusMessage, error)
        }
    )
}

/**
 * The label switches on cancelMode alone and draws at 13.sp, while restoreButtonText uses 12.sp.
 * The RowScope receiver only restricts where it can be called, because the body uses nothing from
 * it.
 */
@Composable
fun RowScope.updateButtonText(cancelMode: Boolean) {
    Text(
        text = if (cancelMode) "Отменить" else "Обновить",
        color = Color(0xFF168AF4),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * This is the same forwarding as selectBackupRegion.
 */
fun selectUpdateRegion(region: OfflineMapRegion, selectedRegion: MutableState<OfflineMapRegion>) {
    setSelectedRegion(selectedRegion, region)
}

/**
 * Unlike onBackupClick, there is no storage folder check before the operation begins, so a missing
 * folder can only surface through onError.
 */
fun onRestoreClick(
    region: OfflineMapRegion,
    context: Context,
    preferences: SharedPreferences,
    activeOperationKey: MutableState<String>,
    activeProgress: MutableState<Int>,
    activeOperationRegionId: MutableState<String>,
    refreshCounter: MutableState<Int>,
    statusMessage: MutableState<String>
) {
    beginOfflineMapOperation(
        preferences,
        activeOperationKey,
        activeProgress,
        activeOperationRegionId,
        region.id,
        "restore"
    )
    // The restore reads from the persistent folder. On failure, the operation state is cleared but
    // refreshCounter is left unchanged.
    OfflineMapManager.restoreFromPersistentFolder(
        context = context,
        region = region,
        onProgress = { progress ->
            updateOfflineMapOperationProgress(preferences, activeProgress, progress)
        },
        onComplete = {
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setRefreshCounter(refreshCounter, refreshCounter(refreshCounter) + 1)
            setStatusMessage(statusMessage, "Карта восстановлена: ${region.name}")
        },
        onError = { error ->
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setStatusMessage(statusMessage, error)
        }
    )
}

/**
 * This is the same cancel switch as updateButtonText, with the alternative label set to the
 * restore text.
 */
@Composable
fun RowScope.restoreButtonText(cancelMode: Boolean) {
    Text(
        text = if (cancelMode) "Отменить" else "Восстановить",
        color = Color(0xFF168AF4),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * The download shares downloadRegion with onUpdateClick. A success bumps refreshCounter once,
 * while an error only clears the operation state and shows the error string.
 */
fun onDownloadClick(
    region: OfflineMapRegion,
    context: Context,
    preferences: SharedPreferences,
    activeOperationKey: MutableState<String>,
    activeProgress: MutableState<Int>,
    activeOperationRegionId: MutableState<String>,
    refreshCounter: MutableState<Int>,
    statusMessage: MutableState<String>
) {
    beginOfflineMapOperation(
        preferences,
        activeOperationKey,
        activeProgress,
        activeOperationRegionId,
        region.id,
        "download"
    )
    OfflineMapManager.downloadRegion(
        context = context,
        region = region,
        onProgress = { progress ->
            updateOfflineMapOperationProgress(preferences, activeProgress, progress)
        },
        onComplete = {
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setRefreshCounter(refreshCounter, refreshCounter(refreshCounter) + 1)
            setStatusMessage(statusMessage, "Карта скачана: ${region.name}")
        },
        onError = { error ->
            finishOfflineMapOperation(
                preferences,
                activeOperationKey,
                activeProgress,
                activeOperationRegionId
            )
            setStatusMessage(statusMessage, error)
        }
    )
}

// Draws one row of the world map list with its title, description, info line
// and the trailing mark, button or progress value.

@Composable
private fun WorldMapLevelRow(
    title: String,
    description: String,
    info: String,
    installed: Boolean,
    builtIn: Boolean,
    busyProgress: Int? = null,
    available: Boolean = true,
    onDelete: (() -> Unit)? = null,
    onDownload: (() -> Unit)? = null,
) {
    // Modifier order matters here. The first padding comes before background and border, so it
    // acts as an outer margin of 12 by 2 dp. The last padding comes after them, so it insets the
    // content 12 by 7 dp inside the rounded border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .background(currentAppBackgroundColor(), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFFDCE4EF), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 7.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all width the trailing element does not take, so
            // the button or mark keeps its own size.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title, color = Color(0xFF172A46), fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                    Spacer(Modifier.width(7.dp))
                    // Title and description share one line, each capped at maxLines = 1, so long
                    // text cannot push the row taller.
                    Text(description, color = Color(0xFF687386), fontSize = 11.sp, maxLines = 1)
                }
                Spacer(Modifier.height(3.dp))
                // The info line turns green only when installed is true and is grey otherwise.
                Text(
                    info,
                    color = if (installed) Color(0xFF20A653) else Color(0xFF687386),
                    fontSize = 11.sp,
                    maxLines = 1,
                )
            }
            when {
                // The when picks the first true branch, in the order builtIn, onDelete,
                // busyProgress, onDownload, !available. For example, builtIn true with onDelete
                // set shows only the check mark, and busyProgress 42 with onDownload set shows
                // "42%". With none true, no trailing element is drawn.
                builtIn -> Text("✓", color = Color(0xFF20A653), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The offset moves the 96 dp button 10 dp right without changing its measured
                // size, so it reaches into the Box's inner end padding.
                onDelete != null -> TextButton(
                    onClick = onDelete,
                    modifier = Modifier
                        .width(96.dp)
                        .offset(x = 10.dp)
                        .height(38.dp)
                        .background(Color(0xFFFFE9EC), RoundedCornerShape(14.dp)),
                ) {
                    Text("Удалить")
                }
                // A progress value appears only when there is no built-in mark and no delete
                // action. That includes a value of 0, which shows "0%", since only null skips it.
                busyProgress != null -> Text(
                    "$busyProgress%",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The download button shows only when no progress is being reported, so a busy row
                // cannot start a second download from this row.
                onDownload != null -> TextButton(
                    onClick = onDownload,
                    modifier = Modifier
                        .width(96.dp)
                        .offset(x = 10.dp)
                        .height(38.dp)
                        .background(Color(0xFFE6F2FF), RoundedCornerShape(14.dp)),
                ) {
                    Text("Скачать")
                }
                // An unavailable row shows this text only when it has no mark, delete action,
                // progress or download action.
                !available -> Text("Недоступна", color = Color(0xFF8A94A3), fontSize = 11.sp)
            }
        }
    }
}
