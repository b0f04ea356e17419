/*
 * Draws a count icon sized 18 by 24 with the stored count, or skips when the composer reports
 * nothing to redo.
 */
package unnamed;

public final class IconLambda implements l80 {
    public final int iconSize;

    public IconLambda(int i) {
        this.iconSize = i;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        pp composer = (pp) composerObj;
        int changed = ((Integer) changedObj).intValue();
        if (!composer.U(changed & 1, (changed & 3) != 2)) {
            composer.X();
        } else {
            // Zero or negative sizes pass null instead of a number; for example, 0 gives null.
            Integer num = this.iconSize <= 0 ? null : Integer.valueOf(this.iconSize);
            ApiClient.countIcon(num, ModifierKt.sized(Modifier3.instance, 18.0f, 24.0f), 0L, composer, 48, 4);
        }
        return tf2.a;
    }
}
