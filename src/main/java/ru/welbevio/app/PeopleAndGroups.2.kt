package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Button labels, titles and warning texts of the people and groups screens.

@Composable
private fun RowScope.SaveButtonLabel() { Text("Сохранить") }


/**
 * A RowScope receiver means these labels can only be called inside a Row scope, such as a Material
 * 3 button's content lambda.
 */
@Composable
private fun RowScope.CancelButtonLabel() { Text("Отмена") }


/**
 * Uses the same opaque ARGB colour as AllowBackgroundWorkTitle, so change both to keep the titles
 * matching.
 */
@Composable
private fun SuperCallUnavailableTitle() { Text("Суперзвонок недоступен", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold) }


@Composable
private fun RowScope.OkButtonLabel() { Text("ОК") }


@Composable
private fun AllowBackgroundWorkTitle() { Text("Разрешить фоновую работу", color = Color(0xFF102A4C), fontWeight = FontWeight.Bold) }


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


/**
 * Unlike the titles above, this one keeps the default text colour.
 */
@Composable
private fun LeaveFamilyTitle() { Text("Покинуть семью?", fontWeight = FontWeight.Bold) }


@Composable
private fun LeaveFamilyWarning() { Text("Вы исчезнете из списка этой семьи. Доступ к участникам, их местоположению и истории будет закрыт.") }


/**
 * The only button label here given its own colour and bold weight; 0xFFD93025 is an opaque ARGB
 * value.
 */
@Composable
private fun RowScope.LeaveButtonLabel() { Text("Покинуть", color = Color(0xFFD93025), fontWeight = FontWeight.Bold) }


@Composable
private fun RowScope.CancelLeaveButtonLabel() { Text("Отмена") }


@Composable
private fun WhatIsWrongTitle() { Text("Что не так?", fontWeight = FontWeight.Bold) }
