/*
 * Holds fixed Russian-language text as composable lambdas for passing into slot parameters. The
 * ones typed RowScope.() -> Unit fit button content slots, and the plain () -> Unit ones fit
 * title, body or field-label slots. None reads input or state, so each can be reused freely.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Composable text labels used by the PeopleAndGroups screen's dialogs and buttons.

val galleryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Галерея")
}

val filesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Файлы")
}

val cameraButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Камера")
}

// Empty slot content.
val emptyContentA: @Composable () -> Unit = {
}

/**
 * This cancel label is a separate value from the ones at 62 and 72, so editing its text changes
 * only the dialog that uses it.
 */
val photoSourceCancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
}

/**
 * The bold weight is fixed inside the lambda, so a caller cannot override it; the titles at 47 and
 * 76 follow the same pattern.
 */
val cropGroupPhotoTitle: @Composable () -> Unit = {
    Text(
        text = "Обрезать фото группы",
        fontWeight = FontWeight.Bold
    )
}

val cropSaveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Сохранить")
}

val cropBackButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Назад")
}

val renameGroupTitle: @Composable () -> Unit = {
    Text(
        text = "Переименовать группу",
        fontWeight = FontWeight.Bold
    )
}

val groupNameFieldLabel: @Composable () -> Unit = {
    Text(text = "Название группы")
}

val renameSaveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Сохранить")
}

val renameCancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
}

/**
 * The message only describes what happens when the last member leaves a group; nothing here
 * enforces it.
 */
val leaveGroupWarningText: @Composable () -> Unit = {
    Text(
        text = "Если вы единственный участник группы, она будет удалена с сервера и больше не восстановится после переустановки приложения."
    )
}

val leaveGroupCancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
}

val cannotDeleteGroupTitle: @Composable () -> Unit = {
    Text(
        text = "Группу удалить нельзя",
        fontWeight = FontWeight.Bold
    )
}

val cannotDeleteGroupOkButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "ОК")
}

/**
 * This is the only label with an explicit color; the others take the content color of the
 * surrounding Material3 component.
 */
val inviteToGroupTitle: @Composable () -> Unit = {
    Text(
        text = "В какую группу пригласить?",
        color = Color(0xFF102A4C),
        fontWeight = FontWeight.Bold
    )
}

// Empty slot content.
val emptyContentB: @Composable () -> Unit = {
}
