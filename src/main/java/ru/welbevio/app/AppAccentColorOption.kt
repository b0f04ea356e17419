package ru.welbevio.app

import androidx.compose.ui.graphics.Color

/**
 * Only id, title and color are required; classicWhite defaults false, patternStyle 0.
 */
data class AppAccentColorOption(
    val id: String,
    val title: String,
    val color: Color,
    val classicWhite: Boolean = false,
    val patternStyle: Int = 0
) {
    /** The colour as Compose packs it (`Color.value`), for the decompiled Java. */
    val colorBits: Long get() = color.value.toLong()
}
