package unnamed;

public final class ArrowValueSupplier implements w70 {
    public final int mode;
    public final h80 callback;
    public final String value;

    public ArrowValueSupplier(h80 callback, String value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Both branches pass value unchanged to the callback and return unit. Mode does not change the
     * behaviour.
     */
    @Override
    public final Object a() {
        int mode = this.mode;
        tf2 unit = tf2.a;
        String value = this.value;
        h80 callback = this.callback;
        switch (mode) {
            case 0:
                callback.g(value);
                return unit;
            default:
                callback.g(value);
                return unit;
        }
    }
}
