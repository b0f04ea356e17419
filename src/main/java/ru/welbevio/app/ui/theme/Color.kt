/*
 * Defines the app's fixed palette as top-level Compose colors. Every literal is ARGB with alpha
 * FF, so all are fully opaque, and Theme.kt builds its color scheme from them.
 */
package ru.welbevio.app.ui.theme

import androidx.compose.ui.graphics.Color

val HomeBlue = Color(0xFF0A84FF)
val HomeBlueDark = Color(0xFF0759B8)
val HomeBlueSoft = Color(0xFFEAF4FF)
val HomeGreen = Color(0xFF35C46A)
val HomeOrange = Color(0xFFFF9500)
val HomeRed = Color(0xFFFF4D4F)
val HomeBackground = Color(0xFFF6FAFE)
val HomeSurface = Color(0xFFFFFFFF)
val HomeSurfaceAlt = Color(0xFFF0F6FC)
val HomeBorder = Color(0xFFDDE8F4)
val HomeText = Color(0xFF102A4C)
val HomeTextSecondary = Color(0xFF68788D)
val HomeTextMuted = Color(0xFF94A3B8)

/**
 * These six names reuse the home values above, except Pink80, which has its own literal.
 */
val Purple80 = HomeBlueSoft
val PurpleGrey80 = HomeSurfaceAlt
val Pink80 = Color(0xFFFFE8C2)

val Purple40 = HomeBlue
val PurpleGrey40 = HomeTextSecondary
val Pink40 = HomeOrange
