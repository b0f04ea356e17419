/*
 * Defers a single call until a() runs, and makes that call only if flag was true at construction.
 */
package unnamed;

public final class DeferredAction implements w70 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public DeferredAction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object a() {
        // Kind 0 treats target as a w70 and calls it. Every other kind treats target as a p7 and,
        // when listener.i() is non-null, emits tf2.a into it as a kz1 via q.
        switch (this.kind) {
            case 0:
                w70 action = (w70) this.target;
                boolean visible = this.flag;
                tf2 unit = tf2.a;
                if (visible) {
                    action.a();
                }
                return unit;
        }

        p7 listener = (p7) this.target;
        boolean visible = this.flag;
        tf2 unit = tf2.a;
        if (visible) {
            l91 state = listener.i();
            if (state != null) {
                kz1 flow = (kz1) state;
                flow.q(unit);
            }
        }
        return unit;
    }
}
