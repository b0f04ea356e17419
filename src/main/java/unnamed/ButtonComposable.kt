package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 `Text(String, …)` for the decompiled Java. R8 dropped the five parameters the app never
 * set (autoSize, fontStyle, fontFamily, textDecoration, onTextLayout), so the Java passes 13 of
 * Text's 18 parameters, then the Composer, two `$changed` words and the `$default` mask, both laid
 * out for the 18 parameters (bit 2 = color, 4 = fontSize, 6 = fontWeight, 8 = letterSpacing,
 * 10 = textAlign, 11 = lineHeight, 12 = overflow, 13 = softWrap, 14 = maxLines, 15 = minLines,
 * 17 = style). An argument whose bit is set is a placeholder and Text's own default is used.
 * The renamer gave the call several names (label, text, show, Text); all are this call.
 */
internal fun materialText(
    text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?,
    letterSpacing: TextUnit, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, defaults: Int,
) = composer.runComposable {
    Text(
        text,
        modifier = if (defaults.given(1) && modifier != null) modifier else Modifier,
        color = if (defaults.given(2)) color else Color.Unspecified,
        fontSize = if (defaults.given(4)) fontSize else TextUnit.Unspecified,
        fontWeight = if (defaults.given(6)) fontWeight else null,
        letterSpacing = if (defaults.given(8)) letterSpacing else TextUnit.Unspecified,
        textAlign = if (defaults.given(10)) textAlign else null,
        lineHeight = if (defaults.given(11)) lineHeight else TextUnit.Unspecified,
        overflow = if (defaults.given(12)) overflow else TextOverflow.Clip,
        softWrap = if (defaults.given(13)) softWrap else true,
        maxLines = if (defaults.given(14)) maxLines else Int.MAX_VALUE,
        minLines = if (defaults.given(15)) minLines else 1,
        style = if (defaults.given(17) && style != null) style else LocalTextStyle.current,
    )
}

object ButtonComposable {
    @JvmStatic @JvmName("label")
    fun label(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)

    @JvmStatic @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)

    @JvmStatic @JvmName("Text")
    fun Text(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)

    @JvmStatic @JvmName("show")
    fun show(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)

    /**
     * The TextAlign whose value is [value] (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). R8
     * wrote the boxing of a TextAlign as a constructor call; Java can't name `TextAlign.box-impl`.
     */
    @JvmStatic @JvmName("align")
    fun align(value: Int): TextAlign? = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
