/*
 * Builds the expandable "world map" block of a settings screen, where the caller owns the expanded
 * flag, the region list, the busy region id and the progress percent. When the block is expanded,
 * it shows a fixed built-in overview level and four detail levels, each looked up by id in
 * `regions`. Each level's status comes from `OfflineMapManager` queries plus the busy and progress
 * inputs. A download runs `beginOperation`, then a Main-thread coroutine that enqueues the worker,
 * reports progress once, waits for the result and finally calls `finishOperation`, `refresh` and
 * `setStatus`. Installed levels open a delete dialog driven by the local `selectedRegion` state.
 */
package ru.welbevio.app

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
private fun deleteRegionButton(
    context: Context,
    region: OfflineMapRegion,
    expandedRegionVersion: MutableState<Int>,
    expandedMapsStatus: MutableState<String>,
    expandedMapToDelete: MutableState<OfflineMapRegion?>
) {
    TextButton(
        onClick = {
            OfflineMapManager.deleteRegion(context, region)
            expandedRegionVersion.value += 1
            expandedMapsStatus.value = "Карта удалена: ${region.name}"
            expandedMapToDelete.value = null
        }
    ) {
        Text("Удалить")
    }
}

private fun clearSelectedRegion(selectedRegion: MutableState<OfflineMapRegion?>) {
    selectedRegion.value = null
}

/**
 * Only the row whose region id equals `busyRegionId` is treated as busy, and `progress` is a
 * percent shown only on that row. The callbacks are the only route by which this section changes
 * shared state, apart from deleting files through `OfflineMapManager`.
 */
@Composable
internal fun WorldOfflineMapsSection(
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
    regions: List<OfflineMapRegion>,
    busyRegionId: String,
    progress: Int,
    refresh: () -> Unit,
    setStatus: (String) -> Unit,
    beginOperation: (String, String) -> Unit,
    updateProgress: (Int) -> Unit,
    finishOperation: () -> Unit
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // A non-null value means the delete dialog is open for that region, and setting it back to
    // null closes the dialog.
    val selectedRegion = remember { mutableStateOf<OfflineMapRegion?>(null) }

    ProfileSettingRow(
        title = mapSettingsText(context, "map_world"),
        value = mapSettingsText(context, if (expanded) "map_collapse" else "map_levels"),
        onClick = onToggleExpanded
    )

    if (expanded) {
        // The overview level is drawn from fixed text and is always marked installed and built in,
        // without any lookup in `regions`.
        WorldMapLevelRow(
            title = "Обзорная",
            description = "Общий обзор мира",
            status = "16 МБ • встроена • ✓ Установлена",
            installed = true,
            builtIn = true
        )

        // Each triple holds a region id to match against `regions`, a display title and a
        // description, and the rows appear in list order.
        listOf(
            Triple("world", "Базовая", "Больше городов, дорог и объектов"),
            Triple("world-z7", "Средняя", "Более подробная карта мира"),
            Triple("world-z8", "Повышенная", "Высокая детализация карты мира"),
            Triple("world-z9", "Максимальная", "Максимальная детализация карты мира")
        ).forEach { (id, title, description) ->
            val region = regions.find { it.id == id }
            // A level with no matching region is shown as not yet published, with no action or
            // details button.
            if (region == null) {
                WorldMapLevelRow(
                    title = title,
                    description = description,
                    status = "Пока не опубликована",
                    installed = false,
                    builtIn = false
                )
            } else {
                // Both values are queried again on every recomposition, so a finished download or
                // a deletion appears once `refresh` triggers a redraw.
                val installedSize = OfflineMapManager.installedMapSizeBytes(context, region)
                val installed = OfflineMapManager.isLocalInstalled(context, region)
                val busy = busyRegionId == region.id
                // An installed level shows its size on disk, while any other level shows the
                // advertised `region.sizeBytes`.
                val size = OfflineMapManager.formatSize(
                    if (installed) installedSize else region.sizeBytes
                )
                val version = region.version.takeIf { it.isNotBlank() }
                // The first matching branch wins, so busy beats installed, which beats available.
                // For example, if the size text is "120 МБ", the version is "v3" and progress is
                // 40, a busy row reads "120 МБ • v3 • Выполнено: 40%".
                val status = when {
                    busy -> "$size${version?.let { " • $it" } ?: ""} • Выполнено: $progress%"
                    installed -> "$size${version?.let { " • $it" } ?: ""} • ✓ Скачано"
                    region.available -> "$size${version?.let { " • $it" } ?: ""}"
                    else -> "Пока не опубликована"
                }

                WorldMapLevelRow(
                    title = title,
                    description = description,
                    status = status,
                    installed = installed,
                    builtIn = false,
                    progress = if (busy) progress else null,
                    showAction = region.available,
                    onDetails = if (installed) { { selectedRegion.value = region } } else null,
                    onAction = if (!installed && region.available && !busy) {
                        {
                            beginOperation(region.id, "Установка: ${region.name}")
                            // The scope is created here rather than tied to the composition, so
                            // leaving the screen does not cancel the wait.
                            CoroutineScope(Dispatchers.Main).launch {
                                MapDownloadWorker.enqueueDownload(context, region.id)
                                // Progress is read once right after enqueueing, and this coroutine
                                // does not poll it again before completion.
                                updateProgress(MapDownloadWorker.getDownloadProgress(context, region.id))
                                // Suspends until the worker ends, and the result is treated as
                                // null on success or an error message otherwise, which the elvis
                                // on `setStatus` relies on.
                                val error = MapDownloadWorker.awaitCompletion(context, region.id)
                                // The busy state is cleared before `refresh`, so the reloaded rows
                                // no longer show this level as in progress.
                                finishOperation()
                                refresh()
                                setStatus(error ?: "Карта ${region.name} скачана. Появляется в списке установленных карт.")
                            }
                        }
                    } else null
                )
            }
        }

        // Deleting here updates the status, reloads through `refresh` and then closes the dialog,
        // while "Закрыть" or dismissing only closes it.
        selectedRegion.value?.let { region ->
            AlertDialog(
                onDismissRequest = { selectedRegion.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        OfflineMapManager.deleteRegion(context, region)
                        setStatus("Карта удалена: ${region.name}")
                        refresh()
                        selectedRegion.value = null
                    }) { Text("Удалить") }
                },
                dismissButton = { TextButton(onClick = { selectedRegion.value = null }) { Text("Закрыть") } },
                title = { Text("Удалить карту?") },
                text = {
                    Text(
                        text = "${region.name}\n" +
                        if (region.version.isBlank()) "Версия: неизвестна" else "Версия: ${region.version}"
                    )
                }
            )
        }
    }
}

/**
 * Draws one level row with a colored side bar, three text lines, an optional progress bar, a state
 * icon, an optional details button and either a download button or a "Скачано" badge, followed by
 * a divider.
 */
@Composable
private fun WorldMapLevelRow(
    title: String,
    description: String,
    status: String,
    installed: Boolean,
    builtIn: Boolean,
    progress: Int? = null,
    showAction: Boolean = true,
    onDetails: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The bar is green for installed levels and orange for all others.
            Surface(color = if (installed) GreenAccent else OrangeAccent, shape = RoundedCornerShape(2.dp), modifier = Modifier.size(width = 4.dp, height = 42.dp)) {}
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(text = description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                // Orange status text marks a busy row, detected by the "Выполнено" word that only
                // the busy branch of the caller's status string contains.
                Text(
                    text = status,
                    color = if (installed) MaterialTheme.colorScheme.onSurfaceVariant else if (status.contains("Выполнено")) OrangeAccent else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = if (installed || builtIn) FontWeight.Medium else FontWeight.Normal
                )
                if (progress != null) {
                    // Converts the 0–100 percent into the 0–1 fraction the indicator expects, so
                    // 40 becomes 0.4.
                    LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth(), color = OrangeAccent)
                }
            }

            Surface(color = if (installed) GreenAccent else SurfaceTonal30, shape = CircleShape, modifier = Modifier.size(28.dp)) {
                Box(contentAlignment = Alignment.Center) {
                    Text(if (installed) "✓" else "↓", color = if (installed) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }

            // Shown only for installed levels that were given a handler, and in the caller that
            // handler opens the delete dialog.
            if (installed && onDetails != null) {
                TextButton(onClick = onDetails) { Text("⋯", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp) }
            }

            // A level that is not installed and has no action, such as an unpublished or busy one,
            // shows neither the button nor the badge.
            if (showAction && !installed && onAction != null) {
                Button(
                    onClick = onAction,
                    colors = ButtonDefaults.buttonColors(containerColor = OrangeAccent, contentColor = MaterialTheme.colorScheme.onPrimary),
                    shape = RoundedCornerShape(18.dp),
                    modifier = Modifier.height(36.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)
                ) { Text("Скачать", fontSize = 12.sp, fontWeight = FontWeight.Medium) }
            } else if (installed) {
                Surface(color = SurfaceTonal30, shape = RoundedCornerShape(18.dp), modifier = Modifier.height(36.dp)) {
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(horizontal = 10.dp, vertical = 2.dp)) {
                        Text("Скачано", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
        SettingsDivider()
    }
}
