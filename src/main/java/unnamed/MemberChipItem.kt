package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ru.welbevio.app.DemoFamilyMember

/**
 * One chip of the member row in the member settings (MemberActionLambda 6, a LazyRow item): the
 * member's name, marked when it is the member being edited; a tap makes it the edited one.
 */
class MemberChipItem(
    private val members: List<*>,
    private val selectedUid: String,
    private val selection: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val member = members[index]
        val uid = uidOf(member)
        composer.runComposable {
            FilterChip(
                selected = uid == selectedUid,
                onClick = { selection.value = uid },
                label = { Text(nameOf(member)) },
            )
        }
    }

    companion object {
        /** The list key of a member: its device uid. */
        @JvmField
        val KEY: (Any?) -> Any = { uidOf(it) }

        internal fun uidOf(member: Any?): String = when (member) {
            is FamilyMemberResponse -> member.deviceUid
            is DemoFamilyMember -> member.deviceUid
            else -> member.toString()
        }

        internal fun nameOf(member: Any?): String = when (member) {
            is FamilyMemberResponse -> member.name
            is DemoFamilyMember -> member.name
            else -> member.toString()
        }
    }
}
