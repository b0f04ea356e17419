/*
 * When invoked, this callback writes the item's request id into the shared openedRequestId state,
 * so anything reading that state sees the item as opened.
 */
package ru.welbevio.app

import androidx.compose.runtime.MutableState

private class OpenRequestAction(
    private val item: SupportHistoryItem,
    private val openedRequestId: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        openedRequestId.value = item.requestId
    }
}
