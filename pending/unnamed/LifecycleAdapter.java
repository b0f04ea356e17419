/*
 * Receives lifecycle events through i(owner, event) and routes them by kind. Kind 0 maps start,
 * resume and stop onto a dv observer and then forwards the event to an optional no0 delegate; kind
 * 1 reacts only to ON_START, calling f(this) on an so0 and then v() on a zf0; any other kind runs
 * the handler lists that an il holds for the event and for ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements no0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final void i(qo0 owner, io0 event) {
        int kind = this.kind;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (kind) {
            case 0: {
                dv observer = (dv) primary;
                switch (event) {
                    case ON_CREATE:
                    case ON_PAUSE:
                    case ON_DESTROY:
                        break;
                    case ON_START:
                        observer.c(owner);
                        break;
                    case ON_RESUME:
                        observer.f(owner);
                        break;
                    case ON_STOP:
                        observer.b(owner);
                        break;
                    // ON_ANY as an incoming event, and any unknown value, go to uh and return
                    // before the delegate is reached; create, pause and destroy reach the delegate
                    // without calling the observer.
                    case ON_ANY:
                        uh.h("ON_ANY must not been send by anybody");
                        return;
                    default:
                        uh.n();
                        return;
                }
                no0 delegate = (no0) secondary;
                if (delegate != null) {
                    delegate.i(owner, event);
                }
                return;
            }
            case 1:
                if (event == io0.ON_START) {
                    ((so0) primary).f(this);
                    ((zf0) secondary).v();
                }
                return;
            default: {
                il info = (il) secondary;
                po0 observer = (po0) primary;
                HashMap handlers = info.a;
                // Handlers for the event itself run before those registered for ON_ANY; an absent
                // key gives null, which is passed to il.a as is.
                List list = (List) handlers.get(event);
                il.a(list, owner, event, observer);
                List anyList = (List) handlers.get(io0.ON_ANY);
                il.a(anyList, owner, event, observer);
                return;
            }
        }
    }

    public LifecycleAdapter(po0 observer) {
        this.kind = 2;
        this.primary = observer;
        kl cache = kl.c;
        Class cls = observer.getClass();
        // The il for the observer's class is looked up in kl.c.a first and built by cache.a(cls,
        // null) only on a miss.
        il info = (il) cache.a.get(cls);
        if (info == null) {
            info = cache.a(cls, null);
        }
        this.secondary = info;
    }

    public LifecycleAdapter(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
