package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Button labels for the info dialogs.

internal val understoodButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Понятно")
}

/**
 * Same text as understoodButtonLabel, but a separate value, so either label can change without the
 * other.
 */
internal val understoodSecondButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Понятно")
}

// Status icons for the legend.

internal val currentAppStatusLegendIcon: @Composable () -> Unit = {
    CurrentAppStatusIcon(Modifier.size(24.dp))
}

/**
 * Declared at top level, so each lambda is created once and callers get the same reference on
 * every recomposition.
 */
internal val internetGlobeStatusLegendIcon: @Composable () -> Unit = {
    InternetGlobeStatusIcon(Modifier.size(24.dp))
}

internal val blueLocationStatusLegendIcon: @Composable () -> Unit = {
    BlueLocationStatusIcon(Modifier.size(24.dp))
}

/**
 * The legend shows a fixed level of 100 rather than a live reading. Its 19×25 dp box is narrower
 * and taller than the 24 dp square the other legend icons use.
 */
internal val batteryStatusLegendIcon: @Composable () -> Unit = {
    BatteryStatusIcon(100, Modifier.size(19.dp, 25.dp))
}

// Superzvonok confirmation dialog.

internal val superzvonokConfirmTitle: @Composable () -> Unit = {
    Text("Подтверждение Суперзвонка")
}

/**
 * The RowScope receiver lets this be passed directly as button content.
 */
internal val superzvonokConfirmYesLabel: @Composable RowScope.() -> Unit = {
    Text("Да")
}

internal val superzvonokConfirmCancelLabel: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}

// Connection and activity dialog.

internal val connectionActivityTitle: @Composable () -> Unit = {
    Text("Связь и активность", fontWeight = FontWeight.Bold)
}

internal val connectionActivityCloseLabel: @Composable RowScope.() -> Unit = {
    Text("Закрыть")
}

// Location sharing dialog.

internal val locationSharingTitle: @Composable () -> Unit = {
    Text("Передача геоданных", fontWeight = FontWeight.Bold)
}

internal val locationSharingCloseLabel: @Composable RowScope.() -> Unit = {
    Text("Закрыть")
}

// Raster icons for the home summary rows.

internal val phoneLastUsedRasterIcon: @Composable () -> Unit = {
    HomeRasterIcon(R.drawable.ic_phone_last_used, true, 32.dp)
}

internal val connectionRasterIcon: @Composable () -> Unit = {
    HomeRasterIcon(R.drawable.ic_connection, true, 32.dp)
}

internal val locationRasterIcon: @Composable () -> Unit = {
    HomeRasterIcon(R.drawable.ic_location, true, 32.dp)
}

internal val batteryRasterIcon: @Composable () -> Unit = {
    HomeRasterIcon(R.drawable.ic_battery, true, 32.dp)
}

internal val stepsRasterIcon: @Composable () -> Unit = {
    HomeRasterIcon(R.drawable.ic_steps, true, 32.dp)
}

// Superzvonok send dialog.

internal val superzvonokSendTitle: @Composable () -> Unit = {
    Text("Отправить Суперзвонок?", fontWeight = FontWeight.Bold)
}
