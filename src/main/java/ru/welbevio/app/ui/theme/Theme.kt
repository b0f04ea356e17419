/*
 * Wraps content in MaterialTheme with the app's light color scheme, typography and shapes.
 * Descendants then read colors, text styles and corners through MaterialTheme rather than through
 * the raw constants.
 */
package ru.welbevio.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only a light scheme exists. Each on- color is the text color drawn over its paired fill, and any
 * role not listed keeps the lightColorScheme default.
 */
private val HomeColorScheme: ColorScheme = lightColorScheme(
    primary = HomeBlue,
    onPrimary = HomeSurface,
    primaryContainer = HomeBlueSoft,
    onPrimaryContainer = HomeBlueDark,
    secondary = HomeGreen,
    onSecondary = HomeSurface,
    secondaryContainer = ColorTokens.homeGreenSoft,
    onSecondaryContainer = HomeText,
    tertiary = HomeOrange,
    onTertiary = HomeSurface,
    background = HomeBackground,
    onBackground = HomeText,
    surface = HomeSurface,
    onSurface = HomeText,
    surfaceVariant = HomeSurfaceAlt,
    onSurfaceVariant = HomeTextSecondary,
    error = HomeRed,
    onError = HomeSurface,
    outline = HomeBorder,
    outlineVariant = ColorTokens.homeBorderSoft,
)

@Composable
fun КтоГдеTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = HomeColorScheme,
        typography = Typography,
        shapes = HomeShapes,
        content = content
    )
}
