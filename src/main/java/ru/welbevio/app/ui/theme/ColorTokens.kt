/*
 * Holds two extra soft colors, which the theme's scheme uses as secondaryContainer and
 * outlineVariant.
 */
package ru.welbevio.app.ui.theme

import androidx.compose.ui.graphics.Color

internal object ColorTokens {
    val homeGreenSoft = Color(0xFFEAF9F0)
    val homeBorderSoft = Color(0xFFEAF0F6)
}
