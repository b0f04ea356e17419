/*
 * Wraps a `StateHolder`, passing lookups, restored values and provider registration straight to
 * it. It lazily creates its own lifecycle registry and saved-state `Scope`. The constructor
 * rebuilds the `Scope` from a `Bundle` stored under the saved-state registry key, if one was
 * restored, and registers a provider under that key. Without a saved `Bundle`, the `Scope` is
 * created empty on the first `getScope` call.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwner implements TaskKey, ScopeProvider {
    public LifecycleRegistry lifecycle;
    public final StateHolder stateHolder;
    public Scope savedStateRegistry;

    public SavedStateOwner(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
        Object restored = stateHolder.getRestoredValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle;
        if (restored instanceof Bundle) {
            bundle = (Bundle) restored;
        } else {
            bundle = null;
        }
        // The field is still null inside the constructor, so only the presence of a restored
        // `Bundle` decides whether the registry is rebuilt here.
        if (bundle != null && savedStateRegistry == null) {
            SavedStateSource savedStateSource = new SavedStateSource(this, new Listener2(21, this));
            savedStateRegistry = new Scope(savedStateSource);
            savedStateRegistry.restore(bundle);
        }
        stateHolder.registerProvider("androidx.savedstate.SavedStateRegistry", new Listener2(19, this));
    }

    @Override
    public final TaskJob registerProvider(String key, Action provider) {
        return this.stateHolder.registerProvider(key, provider);
    }

    @Override
    public final Scope getScope() {
        Scope scopeOwner = this.savedStateRegistry;
        if (scopeOwner == null) {
            SavedStateSource savedStateSource = new SavedStateSource(this, new Listener2(21, this));
            scopeOwner = new Scope(savedStateSource);
            this.savedStateRegistry = scopeOwner;
            // A registry created on demand has no saved data, so it is restored from null.
            scopeOwner.restore(null);
        }
        // Returns the value held by the registry object, not the registry itself.
        return (Scope) scopeOwner.value;
    }

    @Override
    public final boolean hasValue(Object key) {
        return this.stateHolder.hasValue(key);
    }

    @Override
    public final Map getAll() {
        return this.stateHolder.getAll();
    }

    @Override
    public final Object getRestoredValue(String s) {
        return this.stateHolder.getRestoredValue(s);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        // Created on first request and kept in the field, so every later call returns the same
        // registry.
        LifecycleRegistry lifecycle = this.lifecycle;
        if (lifecycle == null) {
            lifecycle = new LifecycleRegistry(this, false);
            this.lifecycle = lifecycle;
        }
        return lifecycle;
    }
}
