package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.welbevio.app.LocationTrackingService

/** One row of the phone-setup checklist: ✓ in green when [granted], otherwise a grey circle. */
@Composable
internal fun PermissionStatusRow(label: String, granted: Boolean) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            if (granted) "✓" else "○",
            color = if (granted) Color(0xFF2E7D32) else Color(0xFF9E9E9E),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.width(10.dp))
        Text(label, color = Color(0xFF1F2A44), fontSize = 14.sp)
    }
}

/** Whether the wizard already asked for the permission behind [asked] (a Boolean state). */
internal fun permissionAsked(asked: MutableState<*>): Boolean = asked.value as? Boolean ?: false

/** App details in system settings, where background location ("Allow all the time") is set. */
internal fun appDetailsSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * Every permission the wizard asks for is settled: (re)start the tracking service so location,
 * sensors and background work run with what was granted.
 */
internal fun restartTrackingService(context: Context) {
    val intent = Intent(context, LocationTrackingService::class.java)
    try {
        context.stopService(intent)
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
    } catch (e: Exception) {
        android.util.Log.e("KTO_GDE", "PERMISSION WIZARD service start: " + e.message)
    }
}
