package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** App UI helpers the decompiled Java calls (SwitchLambda 8 and 10). */
object AppUi {
    /**
     * The interface scale the user chose in settings (`ui_scale_percent` in `kto_gde`, written by
     * PowerProfileSetter: 100, 115, 130, 145 or 160 %) as a factor; 1 when nothing is stored.
     */
    @JvmStatic
    fun userScale(context: Context): Float =
        context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE).getInt("ui_scale_percent", 100).coerceIn(100, 160) / 100f

    /** One item of the notification feed: its title, its text and when it happened. */
    @JvmStatic
    fun show(record: NotificationRecord, composer: Composer, changed: Int) =
        composer.runComposable { NotificationItem(record) }
}

private val NOTIFICATION_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/** The event time in the device's zone, or the server's text when it can't be read. */
private fun notificationTime(createdAt: String): String = try {
    OffsetDateTime.parse(createdAt).atZoneSameInstant(ZoneId.systemDefault()).format(NOTIFICATION_TIME)
} catch (e: Exception) {
    createdAt
}

@Composable
private fun NotificationItem(record: NotificationRecord) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(text = record.title, color = Color(0xFF102A4C), fontWeight = FontWeight.Bold, fontSize = 15.sp)
        if (record.message.isNotBlank()) {
            Text(text = record.message, color = Color(0xFF172A46), fontSize = 13.sp)
        }
        Text(text = notificationTime(record.createdAt), color = Color(0xFF687386), fontSize = 11.sp)
    }
}
