package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Label of one radius button of the geozone editor ("50 м"), bold and blue when it is the selected radius. */
public final class TimelineContent implements Function3 {
    public final int radiusMeters;
    public final boolean selected;

    public TimelineContent(int radiusMeters, boolean selected) {
        this.radiusMeters = radiusMeters;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            FontWeight weight = this.selected ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
            long color = this.selected ? ColorKt.Color(4281233335L) : ColorKt.Color(4285035398L);
            ButtonComposable.show(this.radiusMeters + " м", null, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
