package unnamed

import androidx.compose.runtime.MutableState

/** R8-outlined state reads of the app's composables. */
object StateChecks {
    /** The busy flag held in [state] (ActionButtonContent 12/13: "..." while deleting/saving). */
    @JvmStatic
    fun hasValue(state: MutableState<*>): Boolean = state.value as Boolean
}
