package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.OffsetDateTime
import java.util.Calendar
import ru.welbevio.app.loadNotificationScreenCache
import ru.welbevio.app.localCommonNotificationEvents
import ru.welbevio.app.DemoFamilyMember

/**
 * The top bar of the app's screens: the screen title, an optional subtitle under it, and a back
 * arrow in front of them when the screen can go back (it runs [onBack]).
 */
@Composable
internal fun AppToolbar(title: String, subtitle: String, canBack: Boolean, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (canBack) {
            TextButton(onClick = onBack) {
                Text(text = "←", fontSize = 22.sp, color = Color(0xFF0A84FF))
            }
        } else {
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = Color(0xFF102A4C),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    color = Color(0xFF687386),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** The start (local midnight) of the day that holds [millis]: the history screen's day key. */
internal fun dayStartMillis(millis: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/** Creation time of a feed event in epoch millis, or its id when the date can't be parsed. */
private fun eventTime(event: NotificationRecord): Long = try {
    OffsetDateTime.parse(event.createdAt).toInstant().toEpochMilli()
} catch (e: Exception) {
    event.id.toLong()
}

/**
 * Opening the «События» tab: shows at once what the notifications screen last cached, the
 * server's events newest first in [serverEvents] and the events recorded on this device in
 * [localEvents]; the feed refresh from the server then replaces the server part.
 */
internal fun loadCachedEvents(
    context: Context,
    @Suppress("UNUSED_PARAMETER") prefs: SharedPreferences,
    serverEvents: MutableState<Any?>,
    localEvents: MutableState<Any?>,
) {
    serverEvents.value = loadNotificationScreenCache(context)
        .sortedWith(compareByDescending<NotificationRecord> { eventTime(it) }.thenByDescending { it.id })
    localEvents.value = localCommonNotificationEvents(context)
        .sortedWith(compareByDescending<NotificationRecord> { eventTime(it) }.thenByDescending { it.id })
}

/** The key that identifies a family member in lists: its device uid, or its name without one. */
internal fun memberKeyOf(member: DemoFamilyMember): String =
    member.deviceUid.ifBlank { member.name }
