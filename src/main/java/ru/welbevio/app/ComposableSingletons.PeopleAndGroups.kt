/*
 * Each function emits one Material3 Text with a fixed Russian string, sometimes adding bold
 * weight, a font size or a colour; none takes parameters or reads state. Functions with a RowScope
 * receiver can only be called inside a Row-scoped content lambda. Private functions are reachable
 * only from this file, while the internal ones can be used anywhere in the module.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Composable text content of the buttons, titles and labels used on the people and groups screens.

@Composable
private fun RowScope.cancelButtonText() {
    // The RowScope receiver limits where this can be called, but the body never uses it.
    Text(
                            text = "Отмена"
                        )
}

@Composable
private fun superCallTitle() {
    Text(
                        text = "Суперзвонок",
                        fontWeight = FontWeight.Bold
                    )
}

@Composable
private fun RowScope.okButtonText() {
    Text("ОК")
}

@Composable
private fun RowScope.minusIcon() {
    // The glyph is the Unicode minus sign, not a hyphen, and is drawn at 26.sp, two sizes larger
    // than the plus below.
    Text(
                            "−",
                            fontSize = 26.sp,
                        )
}

@Composable
private fun RowScope.plusIcon() {
    Text(
                            "+",
                            fontSize = 24.sp,
                        )
}

@Composable
private fun RowScope.unlimitedText() {
    Text("∞  Без ограничения")
}

@Composable
private fun RowScope.makeAdultText() {
    // Color(Long) reads the literal as ARGB, so the leading FF makes the colour fully opaque.
    Text("Сделать взрослым", color = Color(0xFFD93025))
}

@Composable
private fun whoCanSendText() {
    // The colour 0xFF102A4C is repeated as a literal in several titles here, so changing it means
    // editing each one.
    Text(
                        text = "Кто может отправлять мне Суперзвонок",
                        color = Color(0xFF102A4C),
                        fontWeight = FontWeight.Bold
                    )
}

/**
 * This one is internal rather than private, so other files in the module can call it.
 */
@Composable
internal fun setPhotoText() {
    Text(
                        text        = "Настроить фотографию",
                        fontWeight  = FontWeight.Bold
                    )
}

@Composable
internal fun RowScope.rotateLeftText() {
    Text("↶ 90°")
}

@Composable
internal fun RowScope.rotateRightText() {
    Text("↷ 90°")
}

@Composable
internal fun RowScope.resetText() {
    Text("Сбросить")
}

@Composable
private fun geozonesTitle() {
    Text(
                        text        = "Геозоны",
                        color = Color(0xFF102A4C),
                        fontWeight  = FontWeight.Bold
                    )
}

@Composable
private fun zonesText() {
    Text("Зоны")
}

@Composable
private fun participantNotificationsTitle() {
    Text(
                    "Уведомления участника",
                    color = Color(0xFF102A4C),
                    fontWeight = FontWeight.Bold
                )
}

@Composable
private fun phonePrefixText() {
    // The trailing space in "+7 " keeps a gap before whatever is placed after the prefix.
    Text(
                            "+7 ",
                            color = Color(0xFF102A4C),
                            fontWeight = FontWeight.SemiBold
                        )
}

@Composable
private fun phonePlaceholderText() {
    // This only shows a sample number format; it handles no input.
    Text("900 000-00-00")
}

@Composable
internal fun trackVisibilityTitle() {
    Text(
                        text        = "Кому виден мой трек",
                        color = Color(0xFF102A4C),
                        fontWeight  = FontWeight.Bold
                    )
}
