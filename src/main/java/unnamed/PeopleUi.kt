package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * material3/foundation pieces of the people and groups screens for the decompiled Java
 * (ParticipantsContent, GroupListContent): their Dp/Color parameters give them mangled JVM names,
 * so these take plain floats and packed colours. A set bit of a `$default` mask means "not given".
 */
object PeopleUi {
    /** HorizontalDivider(modifier, thickness dp, packed color) with the original's `$default` bits 0-2. */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            HorizontalDivider(
                modifier = if (defaults.given(0) && modifier != null) modifier else Modifier,
                thickness = if (defaults.given(1)) thickness.dp else Dp.Hairline.coerceAtLeast(1.dp),
                color = if (defaults.given(2)) Color(color.toULong()) else Color(0xFFE0E0E0),
            )
        }

    /** An editable outlined text field (value, onValueChange, modifier, enabled). */
    @JvmStatic
    fun textField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, composer: Composer) =
        composer.runComposable { OutlinedTextField(value, onValueChange, modifier, enabled = enabled) }

    /** `Modifier.clickable(enabled, onClick)`. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(enabled = enabled, onClick = onClick)

    /** `Modifier.combinedClickable(onClick, onLongClick)`. */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

    /** The packed colour [color] with its alpha set to [alpha] (packed again). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** `Modifier.background(packed color, shape)`. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** `Modifier.border(width dp, packed color, shape)`. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** The member under another name (a local rename). */
    @JvmStatic
    fun renamed(member: ru.welbevio.app.DemoFamilyMember, name: String): ru.welbevio.app.DemoFamilyMember = member.copy(name = name)
}
