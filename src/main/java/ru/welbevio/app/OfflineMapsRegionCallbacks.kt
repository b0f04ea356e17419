/*
 * Private helpers for an offline map region screen: starting a region download through
 * OfflineMapManager, and the text and buttons of a region deletion dialog. Download success and
 * error both run the same order: onDone, then onReset, then a message. The dialog's selected
 * region lives in a MutableState, and each button path sets it back to null.
 */
package ru.welbevio.app

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private fun downloadRegionClicked(
    onEvent: (String, String) -> Unit,
    region: OfflineMapRegion,
    context: Context,
    onStart: (Int) -> Unit,
    onDone: () -> Unit,
    onReset: () -> Unit,
    onFailed: (String) -> Unit,
) {
    // The event is sent before the manager is called, so it is recorded even when the download
    // later fails.
    onEvent(region.id, "download")
    OfflineMapManager.downloadRegion(context, region, onStart, { onDownloadDone(onDone, onReset, onFailed, region) }, {
        onDownloadError(onDone, onReset, onFailed, it)
    })
}

/**
 * The caller passes onFailed in as onMessage, so the success text also reaches onFailed.
 */
private fun onDownloadDone(onDone: () -> Unit, onReset: () -> Unit, onMessage: (String) -> Unit, region: OfflineMapRegion) {
    onDone()
    onReset()
    onMessage("Карта скачана: ${region.name}")
}

private fun onDownloadError(onDone: () -> Unit, onReset: () -> Unit, onMessage: (String) -> Unit, error: String) {
    onDone()
    onReset()
    onMessage(error)
}

private fun clearSelection(state: MutableState<OfflineMapRegion?>) {
    state.value = null
}

@Composable
private fun deletedNotice(region: OfflineMapRegion) {
    Text(
        "Карта «${region.name}» будет удалена с устройства. Для использования офлайн её потребуется скачать заново.",
    )
}

@Composable
private fun deleteButton(state: MutableState<OfflineMapRegion?>) {
    // OK only clears the selection and deletes nothing.
    TextButton(onClick = remember { { clearSelectionOnClick(state) } }) { Text("OK") }
}

private fun clearSelectionOnClick(state: MutableState<OfflineMapRegion?>) {
    state.value = null
}

@Composable
private fun deleteRegionButton(
    context: Context,
    region: OfflineMapRegion,
    onDeleted: () -> Unit,
    onMessage: (String) -> Unit,
    state: MutableState<OfflineMapRegion?>,
) {
    // The click lambda is rebuilt when context, region or either callback changes, so it deletes
    // the region currently passed in.
    TextButton(
        onClick = remember(context, region, onDeleted, onMessage) {
            { deleteRegionAndNotify(context, region, onDeleted, onMessage, state) }
        },
    ) { Text("Удалить") }
}

private fun deleteRegionAndNotify(
    context: Context,
    region: OfflineMapRegion,
    onDeleted: () -> Unit,
    onMessage: (String) -> Unit,
    state: MutableState<OfflineMapRegion?>,
) {
    // The selection is cleared only after the delete and both notifications have run.
    OfflineMapManager.deleteRegion(context, region)
    onDeleted()
    onMessage("Карта удалена: ${region.name}")
    state.value = null
}
