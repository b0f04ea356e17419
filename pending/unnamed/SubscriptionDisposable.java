/*
 * Undoes one observer's registration: release re-syncs the registry's subscription map for the key
 * from the owner's current entries.
 */
package unnamed;

import java.util.Map;

public final class SubscriptionDisposable implements Releasable {
    public final ObserverRegistry registry;
    public final Object key;
    public final ScopeObserver owner;

    public SubscriptionDisposable(ObserverRegistry registry, Object key, ScopeObserver owner) {
        this.registry = registry;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void release() {
        ObserverRegistry registry = this.registry;
        ObserverStore store = registry.observers;
        Object key = this.key;
        Object currentObserver = store.lookup(key);
        ScopeObserver observer = this.owner;

        // Acts only when the store still maps the key to this exact owner instance. An empty
        // getAll() result removes the key; any other result replaces the stored entry.
        if (currentObserver == observer) {
            Map subscriptions = registry.subscriptions;
            Map keys = observer.getAll();
            if (keys.isEmpty()) {
                subscriptions.remove(key);
            } else {
                subscriptions.put(key, keys);
            }
        }
    }
}
