/*
 * Mutable one-slot holder; value stays null until some caller assigns it.
 */
package unnamed;

public final class ValueHolder extends RecordBase {
    public Object value;
}
