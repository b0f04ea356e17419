/*
 * Row content that shows timeMs as 12 sp text, with a check-mark prefix when showCheck is set and
 * the Cyrillic "м" suffix in both cases. When the composer reports nothing has changed, it skips
 * the group instead of emitting the text again.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimeLabelComposable implements Function3 {
    public final boolean showCheck;
    public final int timeMs;

    public TimeLabelComposable(int timeMs, boolean showCheck) {
        this.showCheck = showCheck;
        this.timeMs = timeMs;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        RowScope actionScope = (RowScope) scope;
        Composer composer2 = (Composer) composer;
        int changedInt = ((Integer) changed).intValue();
        // Whether the 0x11-masked bits differ from 16, together with bit 1, goes to shouldExecute,
        // which decides between emitting the text and skipping.
        if (composer2.shouldExecute((changedInt & 0x11) != 16, changedInt & 1)) {
            String label;
            if (showCheck) {
                label = HashUtils.surround(timeMs, "\u2713 ", " \u043C");
            } else {
                label = SuffixFormat.withSuffix(timeMs, " \u043C");
            }
            ButtonComposable.text(label, null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262126);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
