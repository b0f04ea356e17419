/*
 * Pointer input handler that runs one of three suspending gesture routines, chosen by variant, on
 * the given scope. It casts first and second to the types each routine needs.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandlers implements PointerInputEventHandler {
    public final int variant;
    public final Object first;
    public final Object second;

    public PointerInputHandlers(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(wk1 scope, cs continuation) {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        // Every branch returns the suspension marker unchanged when its routine suspends, and
        // otherwise returns tf2.a in place of the routine's own result.
        Object obj3 = pt.COROUTINE_SUSPENDED;
        Object obj4 = tf2.a;
        switch (i) {
            case 0:
                // Variant 0 builds a GroupSyncWorker from the scope, the ScrollSpec and the ga2,
                // then runs it through NumberParser.l.
                Object l = NumberParser.l(new GroupSyncWorker(scope, (ScrollSpec) obj2, (ga2) obj, null), continuation);
                if (l != obj3) {
                    l = obj4;
                }
                return l;
            case 1:
                // Variant 1 passes the scope, TimeSeekable and DragGestureHandler to
                // GestureHelpers.n.
                Object n = GestureHelpers.n(scope, (TimeSeekable) obj2, (DragGestureHandler) obj, continuation);
                if (n != obj3) {
                    n = obj4;
                }
                return n;
            default:
                // Any other variant wraps the ActionState and ActionCallbacks in an ActionLoop and
                // runs it on the scope through AutofillKt.i.
                Object i2 = AutofillKt.i(scope, new ActionLoop((ActionState) obj2, (ActionCallbacks) obj, null, 3), continuation);
                if (i2 != obj3) {
                    i2 = obj4;
                }
                return i2;
        }
    }
}
