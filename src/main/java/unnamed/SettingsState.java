/*
 * Holds every argument of MapUtils.settingsContent and replays that call with a given Composer, in
 * the shape Compose uses to re-run a composable. The second argument of invoke is ignored, and
 * each call returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsState implements Function2 {
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Double latitude;
    public final Double longitude;
    public final List items;
    public final int minValue;
    public final int maxValue;
    public final int defaultValue;
    public final int step;
    public final int count;
    public final SavedPlaceSummary summary;
    public final Function1 onSelect;
    public final Function1 onClear;
    public final Function1 onChange;
    public final Function1 onDismiss;
    /**
     * flags and changed are Compose change bit masks; invoke passes both through
     * updateChangedFlags before the call.
     */
    public final int flags;
    public final int changed;

    public SettingsState(
        boolean showTitle,
        boolean showSubtitle,
        String title,
        String subtitle,
        String hint,
        Double latitude,
        Double longitude,
        List items,
        int minValue,
        int maxValue,
        int defaultValue,
        int step,
        int count,
        SavedPlaceSummary summary,
        Function1 onSelect,
        Function1 onClear,
        Function1 onChange,
        Function1 onDismiss,
        int flags,
        int changed
    ) {
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.latitude = latitude;
        this.longitude = longitude;
        this.items = items;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.step = step;
        this.count = count;
        this.summary = summary;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer uiComposer = (Composer)composer;
        // The lowest bit of flags is set before conversion; changed is converted as it stands.
        int composerFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        // Arguments are passed in constructor order. Several share a type (five ints, four
        // Function1, two Double and three String), so a swapped pair still compiles and must be
        // checked by hand against settingsContent.
        MapUtils.settingsContent(
            showTitle,
            showSubtitle,
            title,
            subtitle,
            hint,
            latitude,
            longitude,
            items,
            minValue,
            maxValue,
            defaultValue,
            step,
            count,
            summary,
            onSelect,
            onClear,
            onChange,
            onDismiss,
            uiComposer,
            composerFlags,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
