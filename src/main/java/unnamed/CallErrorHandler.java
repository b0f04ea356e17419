package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a failed supercall request as a long toast. Kinds 7 and 9 report a failed stop, 8 and 10
 * a failed send; the exception's message follows the text.
 */
public final class CallErrorHandler implements Function1 {
    public final Context context;
    public final int kind;

    public CallErrorHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
        String text = (kind == 7 || kind == 9) ? "Не удалось прекратить Суперзвонок" : "Не удалось отправить Суперзвонок";
        Toast.makeText(context, message == null || message.isEmpty() ? text : text + ": " + message, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
