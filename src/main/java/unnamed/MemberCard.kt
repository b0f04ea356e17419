package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.welbevio.app.DemoFamilyMember

/**
 * The member card of the people screen as far as its restart lambda (StyledInvoker) tells: the
 * member's name, where and when it was last seen and its battery, under an optional caption; a tap
 * runs [onClick], a long press [onLongClick]. Hidden when [visible] is false, dimmed when
 * [enabled] is false.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MemberCard(
    member: DemoFamilyMember,
    caption: String?,
    enabled: Boolean?,
    visible: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
) {
    if (!visible) return
    val dim = enabled == false
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(enabled = !dim, onClick = { onClick?.invoke() }, onLongClick = onLongClick?.let { { it() } })
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        if (!caption.isNullOrBlank()) Text(caption, fontSize = 12.sp, color = Color(0xFF6B7280))
        Text(member.name, fontWeight = FontWeight.Bold, color = if (dim) Color(0xFF9CA3AF) else Color(0xFF102A4C))
        val seen = listOf(member.place, member.updated).filter { it.isNotBlank() }.joinToString(" • ")
        if (seen.isNotEmpty()) Text(seen, fontSize = 13.sp, color = Color(0xFF6B7280))
        Text("${member.battery}%", fontSize = 12.sp, color = Color(0xFF6B7280))
    }
}
