/*
 * Moves a counter on a shared object up or down by one, with kind choosing the target: kind 0 acts
 * on a UiComposer's depth, and any other kind acts on a CounterState's count.
 */
package unnamed;

public final class CounterAdjuster {
    public final int kind;
    public final Object obj;

    public CounterAdjuster(int i, Object obj) {
        this.kind = i;
        this.obj = obj;
    }

    /**
     * obj must have the type that matches kind, or the cast throws ClassCastException. Nothing
     * bounds the counter, so unmatched decrements take it below zero.
     */
    public final void decrement() {
        int i = this.kind;
        Object obj = this.obj;
        switch (i) {
            case 0:
                ((UiComposer) obj).depth--;
                return;
            default:
                ((CounterState) obj).count--;
                return;
        }
    }

    public final void increment() {
        int i = this.kind;
        Object obj = this.obj;
        switch (i) {
            case 0:
                ((UiComposer) obj).depth++;
                return;
            default:
                ((CounterState) obj).count++;
                return;
        }
    }
}
