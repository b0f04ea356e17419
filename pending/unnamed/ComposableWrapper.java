/*
 * Callback that casts its first argument to a composer and forwards the stored owner and callback
 * to one of two render calls chosen by kind, always returning tf2.a.
 */
package unnamed;

public final class ComposableWrapper implements l80 {
    public final int kind;
    public final ContentOwner owner;
    public final ContentCallback callback;
    public final int flags;

    /**
     * The argument order matters: the third int becomes flags and the fourth becomes kind.
     */
    public ComposableWrapper(ContentOwner contentOwner, ContentCallback contentCallback, int i, int i2) {
        this.kind = i2;
        this.owner = contentOwner;
        this.callback = contentCallback;
        this.flags = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        tf2 unit = tf2.a;
        int i2 = this.flags;
        ContentCallback contentCallback = this.callback;
        ContentOwner contentOwner = this.owner;
        pp composer = (pp) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass flags with bit 0 forced on through AudioSettings.updateFlags;
                // for example, flags 6 become 7 before the call.
                se2.b(contentOwner, contentCallback, composer, AudioSettings.updateFlags(i2 | 1));
                return unit;
            default:
                ResultChecks.render(contentOwner, contentCallback, composer, AudioSettings.updateFlags(i2 | 1));
                return unit;
        }
    }
}
