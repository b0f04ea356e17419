/*
 * Holds one volatile listener plus a copy-on-write set for concurrent iteration.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile Listener listener;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
