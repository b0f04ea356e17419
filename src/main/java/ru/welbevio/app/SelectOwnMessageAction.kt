/*
 * Action that stores the captured message as the selected own message in shared Compose state.
 */
package ru.welbevio.app

import androidx.compose.runtime.MutableState
import unnamed.FamilyChatMessage

internal class SelectOwnMessageAction(
    private val item: FamilyChatMessage,
    private val selectedOwnMessage: MutableState<FamilyChatMessage?>
) : () -> Unit {
    override fun invoke() {
        // Invoking it again replaces the earlier selection.
        selectedOwnMessage.value = item
    }
}
