/*
 * Gives Java callers a static Button entry point into material3 Text; it takes Text's arguments
 * plus the Composer, two changed words and the default mask.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** material3 `Text` under another name the renamer gave it; see [materialText]. */
object ButtonLabels {
    /**
     * Only defaults decides which arguments reach Text; changed and changed1 are not read.
     * Example: a mask with bit 2 set makes color Color.Unspecified whatever color was passed.
     */
    @JvmStatic @JvmName("Button")
    fun Button(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit, textAlign: TextAlign?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        materialText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)
}
