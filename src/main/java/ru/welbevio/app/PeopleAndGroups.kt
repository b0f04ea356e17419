/*
 * Holds the fixed Russian texts and icon calls that the people, groups and family screens plug
 * into Compose slots. Private composables and internal composable lambdas each emit one Text, one
 * icon call or a legend between spacers, and none keeps state. Values typed @Composable
 * RowScope.() -> Unit fit the content slot of Material 3 buttons, so their text is laid out in the
 * button's row. Plain () -> Unit values fit title and icon slots. Colors are ARGB literals, and
 * the leading FF alpha makes each one opaque.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Small composable label and button content lambdas for cancel, rename,
// delete, save, create and the group and participant name fields.

@Composable
private fun CancelLabel(scope: RowScope) = Text("Отмена")

@Composable
private fun RemoveParticipantQuestion() = Text("Удалить участника из избранного?")

@Composable
private fun RenameParticipantLabel() = Text("Переименовать участника", fontWeight = FontWeight.Bold)

@Composable
private fun NameLabel() = Text("Имя")

@Composable
private fun GroupNameLabel() = Text("Название группы")

/**
 * Uses the same title color literal as SuperCallUnavailableTitle and AllowBackgroundWorkTitle.
 * Each repeats the literal, so changing one leaves the others as they are.
 */
@Composable
private fun RenameGroupLabel() = Text("Переименовать группу", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold)

@Composable
private fun GroupNameFieldLabel() = Text("Название группы")

/**
 * Places ParticipantStatusLegend between a 4 dp gap above and an 8 dp gap below. As a lazy list
 * item it therefore adds 12 dp of vertical space around the legend.
 */
@Composable
private fun GroupLegendItem(scope: LazyItemScope) {
    Spacer(Modifier.height(4.dp))
    ParticipantStatusLegend()
    Spacer(Modifier.height(8.dp))
}

/**
 * Unlike CancelLabel, this one fills the row's width with TextAlign.Start. The text is pinned to
 * the leading edge instead of sitting where the row's arrangement would center it. The rename and
 * delete labels below follow the same pattern.
 */
@Composable
private fun CancelFullWidthLabel(scope: RowScope) = Text("Отмена", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start)

@Composable
private fun RenameButtonLabel(scope: RowScope) = Text("Переименовать", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start)

/**
 * This red literal differs from the one in LeaveButtonLabel, so the two destructive labels do not
 * share a single color value.
 */
@Composable
private fun DeleteButtonLabel(scope: RowScope) = Text("Удалить", modifier = Modifier.fillMaxWidth(), color = Color(0xFFD32F2F), textAlign = TextAlign.Start)

@Composable
private fun DeleteFromFavoritesButtonLabel(scope: RowScope) = Text("Удалить из избранного", color = Color(0xFFD32F2F))

@Composable
private fun CancelDialogLabel(scope: RowScope) = Text("Отмена")

@Composable
private fun SaveLabel(scope: RowScope) = Text("Сохранить")

@Composable
private fun CancelTextButtonLabel(scope: RowScope) = Text("Отмена")

@Composable
private fun CreateLabel(scope: RowScope) = Text("Создать")

/**
 * Emits nothing, because the expression body returns Unit without calling any composable.
 */
@Composable
private fun PlaceholderContent() = Unit

// Button labels, titles and warning texts of the people and groups screens.

@Composable
private fun RowScope.SaveButtonLabel() { Text("Сохранить") }


/**
 * Declared as a RowScope extension, so it can only be called inside a row scope such as a button's
 * content lambda. The earlier labels instead take the scope as an ordinary parameter.
 */
@Composable
private fun RowScope.CancelButtonLabel() { Text("Отмена") }


@Composable
private fun SuperCallUnavailableTitle() { Text("Суперзвонок недоступен", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold) }


@Composable
private fun RowScope.OkButtonLabel() { Text("ОК") }


@Composable
private fun AllowBackgroundWorkTitle() { Text("Разрешить фоновую работу", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold) }


/**
 * Long body text with no width or style settings. It wraps to whatever width the dialog gives it
 * and uses the ambient text style.
 */
@Composable
private fun BatteryOptimizationNotice() { Text("Android откроет системный запрос именно для «Кто где?». Подтвердите разрешение приложению работать без оптимизации батареи. После возврата предупреждение исчезнет автоматически.") }


@Composable
private fun RowScope.AllowWorkButtonLabel() { Text("Разрешить") }


@Composable
private fun RowScope.CancelDialogButtonLabel() { Text("Отмена") }


@Composable
private fun NameFieldLabel() { Text("Имя") }


@Composable
private fun RowScope.SaveDialogButtonLabel() { Text("Сохранить") }


@Composable
private fun RowScope.CancelRemoveButtonLabel() { Text("Отмена") }


@Composable
private fun LeaveFamilyTitle() { Text("Покинуть семью?", fontWeight = FontWeight.Bold) }


@Composable
private fun LeaveFamilyWarning() { Text("Вы исчезнете из списка этой семьи. Доступ к участникам, их местоположению и истории будет закрыт.") }


/**
 * Bold weight and a red literal set this label apart from CancelLeaveButtonLabel, which stays
 * plain.
 */
@Composable
private fun RowScope.LeaveButtonLabel() { Text("Покинуть", color = Color(0xFFD93025), fontWeight = FontWeight.Bold) }


@Composable
private fun RowScope.CancelLeaveButtonLabel() { Text("Отмена") }


@Composable
private fun WhatIsWrongTitle() { Text("Что не так?", fontWeight = FontWeight.Bold) }

// Button labels for the info dialogs.

internal val understoodButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Понятно")
}

/**
 * Emits the same text as understoodButtonLabel but is a separate value, so editing one label
 * leaves the other unchanged.
 */
internal val understoodSecondButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Понятно")
}

// Status icons for the legend.

internal val currentAppStatusLegendIcon: @Composable () -> Unit = {
    CurrentAppStatusIcon(Modifier.size(24.dp))
}

/**
 * Each legend icon fixes both the icon call and its size in one place. The icons here use a 24 dp
 * square box.
 */
internal val internetGlobeStatusLegendIcon: @Composable () -> Unit = {
    InternetGlobeStatusIcon(Modifier.size(24.dp))
}

internal val blueLocationStatusLegendIcon: @Composable () -> Unit = {
    BlueLocationStatusIcon(Modifier.size(24.dp))
}

/**
 * Unlike the 24 dp square legend icons, this box is 19 dp wide and 25 dp tall.
 */
internal val batteryStatusLegendIcon: @Composable () -> Unit = {
    BatteryStatusIcon(100, Modifier.size(19.dp, 25.dp))
}

// Superzvonok confirmation dialog.

internal val superzvonokConfirmTitle: @Composable () -> Unit = {
    Text("Подтверждение Суперзвонка")
}

/**
 * The yes and cancel labels are RowScope lambdas, so they fit a button's content slot rather than
 * the dialog's own title slot.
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

/**
 * Every raster icon in this group passes the same true flag and 32 dp size to HomeRasterIcon and
 * differs only in its drawable resource.
 */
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
