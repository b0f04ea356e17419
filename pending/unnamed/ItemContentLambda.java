/*
 * Callback taking a composer and an int that asks the stored ItemProvider to emit the item for
 * slot and target. The constructor used fixes kind: the three-argument form gives kind 0 and the
 * four-argument form gives kind 1, and both kinds return tf2.a.
 */
package unnamed;

public final class ItemContentLambda implements l80 {
    public final int kind;
    public final ItemProvider content;
    public final Object target;
    public final int slot;

    public ItemContentLambda(int i, ItemProvider content, Object obj) {
        this.kind = 0;
        this.content = content;
        this.slot = i;
        this.target = obj;
    }

    public ItemContentLambda(ItemProvider content, int i, Object obj, int i2) {
        this.kind = 1;
        this.content = content;
        this.slot = i;
        this.target = obj;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        tf2 unit = tf2.a;
        Object obj3 = this.target;
        int i2 = this.slot;
        ItemProvider itemProvider = this.content;
        switch (i) {
            case 0:
                pp composer = (pp) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kind 0 calls item only when composer.U returns true; it passes bit 0 of the int
                // and whether the low two bits differ from 2, and otherwise calls composer.X.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    itemProvider.item(i2, obj3, composer, 0);
                } else {
                    composer.X();
                }
                return unit;
            default:
                pp composer2 = (pp) obj;
                ((Integer) obj2).intValue();
                // Kind 1 always calls item, ignoring the incoming int's value and passing
                // AudioSettings.updateFlags(1).
                itemProvider.item(i2, obj3, composer2, AudioSettings.updateFlags(1));
                return unit;
        }
    }
}
