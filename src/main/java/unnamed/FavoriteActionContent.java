/*
 * Composable row content that draws one button whose label depends on isFavorite. Variant 0 shows
 * "Already in favorites" or "Add to favorites" at full width with a chosen text alignment. Any
 * other variant shows "Leave family" or "Delete" with a fixed color. Both skip their body when the
 * composer allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FavoriteActionContent implements Function3 {
    public final int variant;
    public final boolean isFavorite;

    public FavoriteActionContent(int variant, boolean isFavorite) {
        this.variant = variant;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        boolean z = this.isFavorite;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                RowScope actionScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                // The body runs unless (intValue & 17) equals 16 and shouldExecute lets it skip;
                // when skipped, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // An isFavorite of true here means the item is already a favorite, so the
                    // label no longer offers to add it.
                    String str = z ? "Уже в избранном" : "Добавить в избранное";
                    // 48 and 261116 are passed to ButtonComposable.show unchanged.
                    ButtonComposable.show(str, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0L, 0L, null, 0L, TextAlign.Companion.values().get(4), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowScope actionScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                actionScope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // Here isFavorite selects "Leave family", and false selects "Delete".
                    String str2 = z ? "Покинуть семью" : "Удалить";
                    // Passes no modifier, a fixed color from ColorKt.Color, and its own flag
                    // values 384 and 262138.
                    ButtonComposable.show(str2, null, ColorKt.Color(4292423717L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
