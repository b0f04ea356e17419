package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

@Composable
private fun RenameGroupLabel() = Text("Переименовать группу", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold)

@Composable
private fun GroupNameFieldLabel() = Text("Название группы")

/**
 * Legend item for a lazy list, with 4 dp above and 8 dp below so it stands further from the next
 * item.
 */
@Composable
private fun GroupLegendItem(scope: LazyItemScope) {
    Spacer(Modifier.height(4.dp))
    ParticipantStatusLegend()
    Spacer(Modifier.height(8.dp))
}

/**
 * Filling the row width lets TextAlign.Start push the text to the start edge; without it the text
 * would sit centred in the button's content row.
 */
@Composable
private fun CancelFullWidthLabel(scope: RowScope) = Text("Отмена", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start)

@Composable
private fun RenameButtonLabel(scope: RowScope) = Text("Переименовать", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Start)

/**
 * Same red as the favourites removal label, marking destructive actions.
 */
@Composable
private fun DeleteButtonLabel(scope: RowScope) = Text("Удалить", modifier = Modifier.fillMaxWidth(), color = Color(0xFFD32F2F), textAlign = TextAlign.Start)

@Composable
private fun DeleteFromFavoritesButtonLabel(scope: RowScope) = Text("Удалить из избранного", color = Color(0xFFD32F2F))

/**
 * The RowScope parameter lets a function reference fill a button's RowScope content slot.
 */
@Composable
private fun CancelDialogLabel(scope: RowScope) = Text("Отмена")

@Composable
private fun SaveLabel(scope: RowScope) = Text("Сохранить")

@Composable
private fun CancelTextButtonLabel(scope: RowScope) = Text("Отмена")

@Composable
private fun CreateLabel(scope: RowScope) = Text("Создать")

/**
 * Emits nothing, for slots that need content but should stay blank.
 */
@Composable
private fun PlaceholderContent() = Unit
