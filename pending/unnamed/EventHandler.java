/*
 * Abstract, closable event receiver; subclasses handle an event within a scope.
 */
package unnamed;

public abstract class EventHandler implements EventReceiver, AutoCloseable {
    public abstract void handle(Scope scope, Event event);
}
