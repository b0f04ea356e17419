package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int iconSize;

    public IconLambda(int i) {
        this.iconSize = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            // A size of zero or less is passed on as null, not as a number.
            Integer num = this.iconSize <= 0 ? null : Integer.valueOf(this.iconSize);
            ApiClient.countIcon(num, DpModifiers.size(Modifier.Companion, 18.0f, 24.0f), 0L, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
