package unnamed;

/**
 * Every kind adds one to the counter. Kind only decides the type the argument is cast to, so a
 * mismatched argument throws ClassCastException. Past Integer.MAX_VALUE the count wraps to
 * negative.
 */
public final class CounterAction implements Function1 {
    public final int kind;
    public final IntState counter;

    public CounterAction(IntState c0, int i) {
        kind = i;
        counter = c0;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        IntState counter = this.counter;
        switch (i) {
            case 0:
                Result result = (Result)obj;
                int value = counter.get();
                int val = value + 1;
                counter.set(val);
                return unit;
            case 1:
                Boolean b = (Boolean)obj;
                int value0 = counter.get();
                int val0 = value0 + 1;
                counter.set(val0);
                return unit;
            default:
                Result result1 = (Result)obj;
                int value1 = counter.get();
                int val1 = value1 + 1;
                counter.set(val1);
                return unit;
        }
    }
}
