package unnamed;

/**
 * Counts down outstanding saves. The status becomes the saved message once the counter drops to
 * zero or below while flag is false.
 */
public final class SaveStatusAction implements ThunkFunction {
    public final int mode;
    public final IntBox counter;
    public final BooleanHolder flag;
    public final StateHolder status;

    public SaveStatusAction(
        IntBox counter,
        BooleanHolder flag,
        StateHolder status,
        int mode
    ) {
        this.mode = mode;
        this.counter = counter;
        this.flag = flag;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so mode does not change the result.
        switch (mode) {

            case 1: {
                // Decremented on every call, even below zero. The status is written on each call
                // that ends at zero or less.
                counter.value--;
                if (counter.value <= 0 && !flag.value) {
                    StateHolder history = status;
                    history.setValue("Сохранено");
                }
                return UnitValue.INSTANCE;
            }

            default: {
                counter.value--;
                if (counter.value <= 0 && !flag.value) {
                    StateHolder history = status;
                    history.setValue("Сохранено");
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
