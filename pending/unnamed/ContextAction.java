package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of a member action (CallNotificationHandler): shows the error text in a long
 * toast. kind names the call site: 1 removing a member from the group, 2 stopping a Суперзвонок,
 * 3 sending one.
 */
public final class ContextAction implements Function1 {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
        Toast.makeText(this.context, message != null ? message : String.valueOf(error), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
