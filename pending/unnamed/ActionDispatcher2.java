/*
 * Adapts a w70 action to the one-argument h80 form: g ignores its argument, runs the action's a(),
 * and lets mode decide what comes back.
 */
package unnamed;

public final class ActionDispatcher2 implements h80 {
    public final int mode;
    public final w70 action;

    public ActionDispatcher2(w70 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object g(Object o) {
        int mode = this.mode;
        tf2 unit = tf2.a;
        w70 action = this.action;
        // Modes 0 and 1 drop the action's result and return tf2.a; mode 2 and every other value
        // return that result cast to ic1.
        switch(mode) {
            case 0: {
                action.a();
                return unit;
            }
            case 1: {
                action.a();
                return unit;
            }
            case 2: {
                return (ic1)action.a();
            }
            default: {
                return (ic1)action.a();
            }
        }
    }
}
