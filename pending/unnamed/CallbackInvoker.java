/*
 * Invoking it calls onConfirm on the held ScrollSpec when mode is 0 and onCancel for any other
 * mode, then returns Unit.
 */
package unnamed;

public final class CallbackInvoker implements Function0 {
    public final int mode;
    public final ScrollSpec callback;

    public CallbackInvoker(ScrollSpec callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        ScrollSpec callback = this.callback;
        switch (mode) {
            case 0:
                callback.onConfirm();
                return result;
            default:
                callback.onCancel();
                return result;
        }
    }
}
