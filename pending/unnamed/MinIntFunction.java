/*
 * A shared two-argument function that returns the smaller int; for example, f(3, -2) gives -2.
 */
package unnamed;

public final class MinIntFunction extends w80 implements l80 {
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, NumberParser.class, "min", "min(II)I", 1);

    @Override
    public final Object f(Object o, Object o1) {
        // Both arguments are narrowed with Number.intValue, so a Double 2.9 and an Integer 3 give
        // 2.
        return Math.min(((Number) o).intValue(), ((Number) o1).intValue());
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
