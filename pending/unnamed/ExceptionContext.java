/*
 * Context that pairs a throwable with another context. Every Combinable method is forwarded
 * unchanged to the wrapped context; the cause is only held, and no method here reads it.
 */
package unnamed;

public final class ExceptionContext implements Combinable {
    public final Combinable context;
    public final Throwable cause;

    public ExceptionContext(Combinable context, Throwable cause) {
        this.context = context;
        this.cause = cause;
    }

    @Override
    public final Combinable combine(Combinable other) {
        // The result comes from the wrapped context, so the cause is not carried into the combined
        // context.
        return this.context.combine(other);
    }

    @Override
    public final Element createCallback(Key2 key) {
        return this.context.createCallback(key);
    }

    @Override
    public final Object apply(Function2 operation, Object initial) {
        return this.context.apply(operation, initial);
    }

    @Override
    public final Combinable transform(Key2 key) {
        return this.context.transform(key);
    }
}
