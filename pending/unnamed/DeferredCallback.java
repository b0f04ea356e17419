package unnamed;

/**
 * Hands the stored value to the callback. Mode 0 passes the raw string. Any other mode wraps it as
 * a single-member list result with an empty third part.
 */
public final class DeferredCallback implements Runnable {
    public final int mode;
    public final h80 callback;
    public final String value;

    @Override
    public final void run() {
        int mode = this.mode;
        String value = this.value;
        h80 callback = this.callback;
        w10 empty = w10.d;
        switch (mode) {
            case 0:
                callback.g(value);
                return;
            case 1:
                callback.g(new MemberListResult(null, GestureHelpers.listOf(new FamilyMemberResponse(value)), empty));
                return;
            // Same as mode 1, so every non-zero mode produces the list form.
            default:
                callback.g(new MemberListResult(null, GestureHelpers.listOf(new FamilyMemberResponse(value)), empty));
                return;
        }
    }

    public DeferredCallback(h80 callback, String value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }
}
