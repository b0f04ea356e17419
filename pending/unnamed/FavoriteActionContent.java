package unnamed;

/**
 * Composable content for a text label. variant picks the label pair, and isFavorite picks between
 * the two labels.
 */
public final class FavoriteActionContent implements m80 {
    public final int variant;
    public final boolean isFavorite;

    public FavoriteActionContent(int variant, boolean isFavorite) {
        this.variant = variant;
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        boolean z = this.isFavorite;
        tf2 unit = tf2.a;
        switch (i) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                pp composer = (pp) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                // U decides from bits of intValue whether to emit. When it returns false, X skips
                // the group.
                if (composer.U(intValue & 1, (intValue & 17) != 16)) {
                    // isFavorite picks one of the two labels.
                    String str = z ? "Уже в избранном" : "Добавить в избранное";
                    // 48 and 261116 are passed to ya2.a unchanged.
                    ya2.a(str, c02.a, 0L, 0L, null, 0L, new ClickHandler(5), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                ActionScope actionScope2 = (ActionScope) obj;
                pp composer2 = (pp) obj2;
                int intValue2 = (Integer) obj3;
                actionScope2.getClass();
                if (composer2.U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String str2 = z ? "Покинуть семью" : "Удалить";
                    // This variant adds an explicit color and passes 384 and 262138 unchanged.
                    ya2.a(str2, null, hl2.d(4292423717L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                } else {
                    composer2.X();
                }
                return unit;
            }
        }
    }
}
