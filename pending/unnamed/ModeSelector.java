/*
 * Implements e71, where mode changes only what u returns: 0.0 for mode 0 and 1.0 for any other
 * mode, with ZERO as the shared mode-0 instance. j, l and t pass this object and their argument to
 * nh0 helpers, and p hands the initial value and this object to operation.f; both branches of each
 * of these switches do the same.
 */
package unnamed;

public final class ModeSelector implements e71 {
    public static final ModeSelector ZERO = new ModeSelector(0);
    public final int mode;

    public ModeSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final dt j(dt context) {
        switch (mode) {
            case 0:
                return nh0.O(this, context);
            default:
                return nh0.O(this, context);
        }
    }

    @Override
    public final bt l(ct key) {
        switch (mode) {
            case 0:
                return nh0.y(this, key);
            default:
                return nh0.y(this, key);
        }
    }

    @Override
    public final Object p(l80 operation, Object initial) {
        switch (mode) {
            case 0:
                return operation.f(initial, this);
            default:
                return operation.f(initial, this);
        }
    }

    @Override
    public final dt t(ct key) {
        switch (mode) {
            case 0:
                return nh0.L(this, key);
            default:
                return nh0.L(this, key);
        }
    }

    @Override
    public final float u() {
        switch (mode) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }
}
