/*
 * Decrements a shared IntRef and, once it reaches zero or below, sets the status text to "Saved"
 * unless the shared flag is true. Both modes run the same steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class SaveStatusAction implements Function0 {
    public final int mode;
    public final Ref.IntRef counter;
    public final Ref.BooleanRef flag;
    public final MutableState status;

    public SaveStatusAction(
        Ref.IntRef counter,
        Ref.BooleanRef flag,
        MutableState status,
        int mode
    ) {
        this.mode = mode;
        this.counter = counter;
        this.flag = flag;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        switch (mode) {

            case 1: {
                // For example, three actions sharing a counter of 3: the third call brings it to 0
                // and sets the text, while a true flag keeps the text unchanged on every call.
                counter.element--;
                if (counter.element <= 0 && !flag.element) {
                    MutableState history = status;
                    history.setValue("Сохранено");
                }
                return Unit.INSTANCE;
            }

            default: {
                counter.element--;
                if (counter.element <= 0 && !flag.element) {
                    MutableState history = status;
                    history.setValue("Сохранено");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
