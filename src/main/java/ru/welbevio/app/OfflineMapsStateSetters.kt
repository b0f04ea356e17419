/*
 * Each private extension assigns its argument to the receiver's value, a snapshot write that
 * Compose readers observe. The four String setters share one receiver type, so nothing ties one to
 * a particular holder; only the call site decides which state changes.
 */
package ru.welbevio.app

import androidx.compose.runtime.MutableState

// Setters that write new values into the offline maps settings screen's state holders.

private fun MutableState<List<OfflineMapRegion>>.setRegions(
    value: List<OfflineMapRegion>
) {
    this.value = value
}

/**
 * Passing null clears the selected region.
 */
private fun MutableState<OfflineMapRegion?>.setSelectedOfflineRegion(
    value: OfflineMapRegion?
) {
    this.value = value
}

private fun MutableState<String>.setQueryText(value: String) {
    this.value = value
}

private fun MutableState<String>.setFilterText(value: String) {
    this.value = value
}

private fun MutableState<String>.setSortText(value: String) {
    this.value = value
}

private fun MutableState<String>.setNameText(value: String) {
    this.value = value
}

/**
 * Passing null clears the stored cache info.
 */
private fun MutableState<ViewedMapCacheInfo?>.setCacheInfo(value: ViewedMapCacheInfo?) {
    this.value = value
}

private fun MutableState<OfflineMapRegion?>.setWorldSelectedRegion(
    value: OfflineMapRegion?
) {
    this.value = value
}
