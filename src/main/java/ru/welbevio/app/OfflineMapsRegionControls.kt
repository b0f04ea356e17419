/*
 * Helpers and small composables for an offline-maps settings screen draw the download and
 * cache-clear button contents and write into Compose state holders that the caller passes in.
 * Downloading and cache clearing are handed to OfflineMapManager with callbacks that write
 * progress, status text, cache info and a refresh counter back into those holders, which lets the
 * screen recompose. The download's operation state is also kept in SharedPreferences:
 * beginOfflineMapOperation runs before the download starts, and finishOfflineMapOperation runs in
 * both the success and the error callback.
 */
package ru.welbevio.app

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun DownloadButtonContent(isDownloading: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon and the label both depend on isDownloading, so one button shows the stop icon
        // with "Отменить" during a download and the download icon with "Скачать" otherwise; both
        // use the same blue tint.
        Image(
            painter = painterResource(if (isDownloading) R.drawable.ic_map_stop else R.drawable.ic_map_download),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(Color(0xFF168AF4))
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = if (isDownloading) "Отменить" else "Скачать",
            color = Color(0xFF168AF4),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}

private fun toggleExpanded(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

private fun selectRegion(
    region: OfflineMapRegion,
    selectedRegion: MutableState<OfflineMapRegion?>
) {
    selectedRegion.value = region
}

// Starts a download only when none is running; a running download is not touched here.
private fun startOrCancelDownload(
    isDownloading: Boolean,
    region: OfflineMapRegion,
    context: Context,
    operationPrefs: SharedPreferences,
    operationLabel: MutableState<String>,
    operationProgress: MutableState<Int>,
    operationRegion: MutableState<String>,
    refreshTick: MutableState<Int>,
    statusMessage: MutableState<String>
) {
    // When isDownloading is true, nothing in prefs or state is written, so the current operation's
    // label, progress and region stay as they are.
    if (isDownloading) return
    // The "download" label and the region id are recorded before OfflineMapManager is called, so
    // progress callbacks update an operation that is already marked as started.
    beginOfflineMapOperation(operationPrefs, operationLabel, operationProgress, operationRegion, region.id, "download")
    OfflineMapManager.downloadRegion(
        context,
        region,
        { progress ->
            updateOfflineMapOperationProgress(operationPrefs, operationProgress, progress)
        },
        {
            finishOfflineMapOperation(operationPrefs, operationLabel, operationProgress, operationRegion)
            // Only the success path bumps refreshTick (for example 3 to 4), so anything that
            // observes it reloads only after a finished download.
            refreshTick.value += 1
            statusMessage.value = "Карта скачана: ${region.name}"
        },
        { errorText ->
            finishOfflineMapOperation(operationPrefs, operationLabel, operationProgress, operationRegion)
            // The error path still closes the operation but shows the error text, and refreshTick
            // stays unchanged.
            statusMessage.value = errorText
        }
    )
}

private fun clearMapCache(
    context: Context,
    isClearing: MutableState<Boolean>,
    cacheInfo: MutableState<ViewedMapCacheInfo>,
    statusMessage: MutableState<String>
) {
    // isClearing stays true until one of the two callbacks resets it, so the button label uses the
    // "map_clearing" key for the whole clear.
    isClearing.value = true
    // The style cache is invalidated before clearing starts, even if the clear later fails.
    invalidateMapStyleCache(context)
    OfflineMapManager.clearViewedMapCache(
        context,
        {
            isClearing.value = false
            // The cache size is read again from the manager rather than assumed to be empty, and
            // any earlier status text is cleared.
            cacheInfo.value = OfflineMapManager.viewedMapCacheInfo(context)
            statusMessage.value = ""
        },
        { errorText ->
            isClearing.value = false
            statusMessage.value = errorText
        }
    )
}

@Composable
private fun ClearCacheButtonContent(context: Context, isClearing: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_map_delete),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(Color(0xFFE53935))
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = mapSettingsText(context, if (isClearing) "map_clearing" else "map_clear"),
            color = Color(0xFFE53935),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}

private fun clearRegionSelection(selectedRegion: MutableState<OfflineMapRegion?>) {
    // Null means that no region is selected; ClearSelectionButton below uses this.
    selectedRegion.value = null
}

@Composable
private fun RegionDeletedMessage(region: OfflineMapRegion) {
    Text(text = "Карта «${region.name}» будет удалена с устройства. Для использования офлайн её потребуется скачать заново.")
}

@Composable
private fun ClearSelectionButton(selectedRegion: MutableState<OfflineMapRegion?>) {
    TextButton(onClick = { clearRegionSelection(selectedRegion) }) { Text("Очистить") }
}
