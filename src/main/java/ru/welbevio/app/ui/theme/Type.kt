/*
 * Sets the app's text styles and corner shapes, which the theme passes to MaterialTheme. All text
 * styles use the platform sans-serif family.
 */
package ru.welbevio.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every style below shares this one family, so changing it restyles all text at once.
 */
private val HomeFont = FontFamily.SansSerif

/**
 * Ten roles are set here and the rest keep Material defaults. Line height runs 1.2 to about 1.44
 * times the font size: displaySmall is 36/30 = 1.2, bodyLarge is 23/16 ≈ 1.44. Only the two
 * largest styles get negative letter spacing, which tightens big headings.
 */
val Typography = Typography(
    displaySmall = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = HomeFont,
        letterSpacing = (-0.3).sp,
        lineHeight = 36.sp
    ),
    headlineMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = HomeFont,
        letterSpacing = (-0.2).sp,
        lineHeight = 30.sp
    ),
    titleLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = HomeFont,
        lineHeight = 25.sp
    ),
    titleMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = HomeFont,
        lineHeight = 21.sp
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = HomeFont,
        lineHeight = 23.sp
    ),
    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = HomeFont,
        lineHeight = 20.sp
    ),
    bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = HomeFont,
        lineHeight = 17.sp
    ),
    labelLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = HomeFont,
        lineHeight = 18.sp
    ),
    labelMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = HomeFont,
        lineHeight = 16.sp
    ),
    labelSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = HomeFont,
        lineHeight = 14.sp
    )
)

/**
 * Corner radii grow in 4dp steps from extraSmall 10dp to large 22dp, then jump 6dp to extraLarge
 * 28dp. Components pick a radius by their shape role.
 */
val HomeShapes = Shapes(
    extraSmall = RoundedCornerShape(10.dp),
    small = RoundedCornerShape(14.dp),
    medium = RoundedCornerShape(18.dp),
    large = RoundedCornerShape(22.dp),
    extraLarge = RoundedCornerShape(28.dp)
)
