package ru.welbevio.app

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.FamilyMemberResponse
import unnamed.GroupSnapshot
import unnamed.GroupSyncTask
import unnamed.MapUtils
import java.util.Locale

// People and groups screen parts that its label lambdas (PeopleAndGroups*.kt) and SyncFamilyMembers call.

private val StatusBlue = Color(0xFF1E88E5)
private val StatusGreen = Color(0xFF43A047)
private val StatusGrey = Color(0xFF607D8B)

/** The "this app is running" status icon: a phone outline with a lit screen. */
@Composable
internal fun CurrentAppStatusIcon(modifier: Modifier) {
    Canvas(modifier) {
        val w = size.width * 0.5f
        val left = (size.width - w) / 2f
        drawRoundRect(StatusGrey, Offset(left, size.height * 0.08f), Size(w, size.height * 0.84f), CornerRadius(w * 0.2f), style = Stroke(size.minDimension * 0.08f))
        drawRect(StatusGreen, Offset(left + w * 0.18f, size.height * 0.2f), Size(w * 0.64f, size.height * 0.5f))
    }
}

/** The "internet available" status icon: a globe. */
@Composable
internal fun InternetGlobeStatusIcon(modifier: Modifier) {
    Canvas(modifier) {
        val stroke = Stroke(size.minDimension * 0.07f)
        val r = size.minDimension * 0.42f
        drawCircle(StatusBlue, r, center, style = stroke)
        drawOval(StatusBlue, Offset(center.x - r * 0.45f, center.y - r), Size(r * 0.9f, r * 2f), style = stroke)
        drawLine(StatusBlue, Offset(center.x - r, center.y), Offset(center.x + r, center.y), stroke.width)
    }
}

/** The "location is sent" status icon: a blue map pin. */
@Composable
internal fun BlueLocationStatusIcon(modifier: Modifier) {
    Canvas(modifier) {
        val r = size.minDimension * 0.3f
        val c = Offset(center.x, size.height * 0.38f)
        drawCircle(StatusBlue, r, c)
        val path = androidx.compose.ui.graphics.Path().apply {
            moveTo(c.x - r * 0.8f, c.y + r * 0.6f)
            lineTo(c.x, size.height * 0.92f)
            lineTo(c.x + r * 0.8f, c.y + r * 0.6f)
            close()
        }
        drawPath(path, StatusBlue)
        drawCircle(Color.White, r * 0.4f, c)
    }
}

/** A battery filled to [level] % (green, orange under 50, red under 20). */
@Composable
internal fun BatteryStatusIcon(level: Int, modifier: Modifier) {
    val fill = level.coerceIn(0, 100)
    val color = when {
        fill < 20 -> Color(0xFFE53935)
        fill < 50 -> Color(0xFFFB8C00)
        else -> StatusGreen
    }
    Canvas(modifier) {
        val stroke = size.minDimension * 0.08f
        val capH = size.height * 0.1f
        drawRect(StatusGrey, Offset(size.width * 0.3f, 0f), Size(size.width * 0.4f, capH))
        drawRoundRect(StatusGrey, Offset(stroke / 2, capH), Size(size.width - stroke, size.height - capH - stroke / 2), CornerRadius(stroke), style = Stroke(stroke))
        val inner = size.height - capH - stroke * 2.5f
        val h = inner * fill / 100f
        drawRect(color, Offset(stroke * 1.5f, size.height - stroke * 1.5f - h), Size(size.width - stroke * 3f, h))
    }
}

/** A raster icon of the home summary rows, [size] square, in the app's blue when [tinted]. */
@Composable
internal fun HomeRasterIcon(@DrawableRes icon: Int, tinted: Boolean, size: Dp) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(size),
        colorFilter = if (tinted) ColorFilter.tint(Color(0xFF102A4C)) else null,
    )
}

/** What the status icons of a member row mean. */
@Composable
internal fun ParticipantStatusLegend() {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        LegendRow({ CurrentAppStatusIcon(Modifier.size(24.dp)) }, "Приложение работает")
        LegendRow({ InternetGlobeStatusIcon(Modifier.size(24.dp)) }, "Есть интернет")
        LegendRow({ BlueLocationStatusIcon(Modifier.size(24.dp)) }, "Геолокация передаётся")
        LegendRow({ BatteryStatusIcon(100, Modifier.size(19.dp, 25.dp)) }, "Заряд батареи")
    }
}

@Composable
private fun LegendRow(icon: @Composable () -> Unit, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        icon()
        Text(text, fontSize = 14.sp, color = Color(0xFF102A4C))
    }
}

/**
 * Loads one group of this device with its members (GroupSyncTask: GET /groups, then
 * GET /group/{uid}/members) on a background thread. [onSuccess] gets the snapshot on the main
 * thread (again once the member photos are in step), [onFailure] the error text.
 */
internal fun loadServerFamilySnapshot(
    context: Context,
    token: String,
    ownDeviceUid: String,
    requestedGroupUid: String,
    onSuccess: (GroupSnapshot) -> Unit,
    onFailure: (String) -> Unit,
) {
    val success: (Any?) -> Unit = { result -> if (result is GroupSnapshot) onSuccess(result) }
    val failure: (Any?) -> Unit = { message -> onFailure(message.toString()) }
    Thread(GroupSyncTask(token, ownDeviceUid, requestedGroupUid, context, success, failure)).start()
}

private val MemberAccents = listOf(
    Color(0xFF1E88E5), Color(0xFF43A047), Color(0xFFFB8C00), Color(0xFF8E24AA),
    Color(0xFFE53935), Color(0xFF00897B), Color(0xFF3949AB), Color(0xFF6D4C41),
)

/**
 * The card model of a server member: its own device shows as "Я"; the accent colour goes by list
 * position; the member counts as connected when its last location or heartbeat is under ten
 * minutes old. [familyPrefs] is not read.
 */
@Suppress("UNUSED_PARAMETER")
internal fun serverMemberToDemoMember(
    context: Context,
    familyPrefs: SharedPreferences,
    member: Any?,
    ownDeviceUid: String,
    index: Int,
): DemoFamilyMember {
    val m = member as FamilyMemberResponse
    val own = m.deviceUid.equals(ownDeviceUid, ignoreCase = true)
    val name = if (own) "Я" else m.name
    val recorded = MapUtils.parseTimestamp(m.recordedAt)
    val heartbeat = MapUtils.parseTimestamp(m.heartbeatRecordedAt)
    val last = maxOf(recorded, heartbeat)
    val place = if (m.latitude != null && m.longitude != null) String.format(Locale.ROOT, "%.5f, %.5f", m.latitude, m.longitude) else ""
    return DemoFamilyMember(
        name = name,
        place = place,
        updated = if (last > 0L) MapUtils.formatTimestamp(last) else "",
        battery = m.battery,
        movement = if (m.speedKmh > 0) "${m.speedKmh} км/ч" else "",
        accent = MemberAccents[Math.floorMod(index, MemberAccents.size)],
        avatar = name.take(1).uppercase(Locale.ROOT),
        connected = last > 0L && System.currentTimeMillis() - last < 10 * 60 * 1000L,
        deviceUid = m.deviceUid,
        latitude = m.latitude,
        longitude = m.longitude,
        speedKmh = m.speedKmh,
        recordedAt = m.recordedAt,
        heartbeatRecordedAt = m.heartbeatRecordedAt,
        appVersion = m.appVersion,
        appActive = m.appActive,
        internetAvailable = m.internetAvailable,
        networkType = m.networkType,
        locationEnabled = m.locationEnabled,
        locationTransmitting = m.locationTransmitting,
        backgroundRestricted = m.backgroundRestricted,
        charging = m.charging,
        batteryRemainingMinutes = m.batteryRemainingMinutes,
        stepsToday = m.stepsToday,
        stepsAvailable = m.stepsAvailable,
        canSuperRing = m.canSuperRing,
    )
}
