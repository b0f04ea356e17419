package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.welbevio.app.DemoFamilyMember

/**
 * The coroutine StartupActionRunnable (mode 1) launches when a member of a group is tapped on the
 * map. The tap has already selected the member ([selectionState] = [key]), reset the selection
 * progress, stored the member's index in the group ([positionState]) and the group's name
 * ([groupNameState]); [positionState] keeps the index for the way back. This runs the selection progress from 0 to 1 over [DURATION_MS] and then,
 * if the same member is still selected, opens the member's card: the screen title becomes
 * «Карточка» and [cardShownState] is set. A newer tap cancels this job (the caller keeps it), so
 * only the last selection opens a card.
 */
class SelectionLoadTask(
    private val key: String,
    private val group: ServerFamilyGroup,
    private val member: DemoFamilyMember,
    private val cardShownState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
    private val progressState: MutableFloatState,
    private val positionState: MutableIntState,
    private val groupNameState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val start = System.currentTimeMillis()
        while (true) {
            val fraction = ((System.currentTimeMillis() - start).toFloat() / DURATION_MS).coerceIn(0f, 1f)
            progressState.floatValue = fraction
            if (fraction >= 1f) break
            delay(FRAME_MS)
        }
        if (selectionState.value != key) return
        // The card belongs to this member's group, whatever the group label shows meanwhile.
        groupNameState.value = group.name
        android.util.Log.d("KTO_GDE", "MEMBER CARD OPEN uid=" + member.deviceUid.take(6) + " group=" + group.groupUid)
        cardShownState.value = true
        titleState.value = "Карточка"
    }

    private companion object {
        const val DURATION_MS = 300L
        const val FRAME_MS = 16L
    }
}
