package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentParamsLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean showIcon;
    public final int maxLines;
    public final float width;
    public final float height;
    public final boolean isLoading;
    public final boolean isChecked;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final int flags;
    public final int modifierFlags;

    /**
     * Holds every argument of the content row call so f can pass them on unchanged each time it
     * runs.
     */
    public ContentParamsLambda(String title, String subtitle, boolean showIcon, int maxLines, float width, float height, boolean isLoading, boolean isChecked, Function0 leadingIcon, Function0 trailingIcon, int flags, int modifierFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.showIcon = showIcon;
        this.maxLines = maxLines;
        this.width = width;
        this.height = height;
        this.isLoading = isLoading;
        this.isChecked = isChecked;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The lowest bit is always set on the flags before they are merged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ApiClient.contentRow(this.title, this.subtitle, this.showIcon, this.maxLines, this.width, this.height, this.isLoading, this.isChecked, this.leadingIcon, this.trailingIcon, composer, updatedFlags, this.modifierFlags);
        return Unit.INSTANCE;
    }
}
