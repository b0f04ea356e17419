/*
 * Lifecycle observer with three behaviours selected by kind, each casting data to its own type.
 * Kind 0 waits for ON_CREATE, unregisters itself, reads class names from the restarter's restored
 * bundle and builds each through its no-argument constructor. It then reattaches every model held
 * in the owner's store to the saved-state scope. Kind 1 works on an array of ModelInitializer. Any
 * other kind, on ON_CREATE, unregisters itself and folds the provider's existing and newly
 * consumed saved state into one bundle, at most once per provider.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SavedStateObserver implements EventListener {
    public final int kind;
    public final Object data;

    public SavedStateObserver(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final void onEvent(BaseScope baseScope, Context2 context2) {
        switch (this.kind) {
            case 0:
                // Recreates the classes listed in the restored state and re-attaches stored models.
                ScopeProvider scopeProvider = (ScopeProvider) this.data;
                // Any event other than ON_CREATE throws AssertionError before the observer is
                // removed.
                if (context2 != Context2.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                // Removal happens before any work, so this runs at most once per registration,
                // even if a later step throws.
                baseScope.getLifecycle().removeObserver(this);
                Bundle restoredState = scopeProvider.getScope().consumeRestoredState("androidx.savedstate.Restarter");
                // A null bundle means nothing was saved under the restarter key, so there is
                // nothing to recreate.
                if (restoredState == null) {
                    return;
                }
                ArrayList<String> stringArrayList = restoredState.getStringArrayList("classes_to_restore");
                // A bundle without the list goes to Check.fail; if that returns, nothing is
                // recreated.
                if (stringArrayList == null) {
                    Check.fail("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    return;
                }
                for (String str : stringArrayList) {
                    Class<? extends RecreatedComponent> componentClass;
                    try {
                        // The class is loaded without initialization through this class's loader;
                        // asSubclass throws ClassCastException, which is not caught, when the
                        // class is not a RecreatedComponent.
                        componentClass = Class.forName(str, false, SavedStateObserver.class.getClassLoader()).asSubclass(RecreatedComponent.class);
                        componentClass.getClass();
                    } catch (ClassNotFoundException e3) {
                        throw new RuntimeException(StringConcat.concat("Class ", str, " wasn't found"), e3);
                    }
                    Constructor declaredConstructor;
                    try {
                        // Passing null asks for the no-argument constructor; a class without one
                        // gets an IllegalStateException naming it.
                        declaredConstructor = componentClass.getDeclaredConstructor(null);
                    } catch (NoSuchMethodException e2) {
                        throw new IllegalStateException("Class " + componentClass.getSimpleName() + " must have default constructor in order to be automatically recreated", e2);
                    }
                    // This lets a private or package-private no-argument constructor be invoked.
                    declaredConstructor.setAccessible(true);
                    try {
                        Object newInstance = declaredConstructor.newInstance(null);
                        newInstance.getClass();
                        RecreatedComponent component = (RecreatedComponent) newInstance;
                    } catch (Exception e) {
                        // Any exception from construction, including one thrown inside the
                        // constructor, is wrapped with the class name.
                        throw new RuntimeException(HashUtils.concat("Failed to instantiate ", str), e);
                    }
                    // This check runs inside the loop, after the first listed class has already
                    // been instantiated.
                    if (!(scopeProvider instanceof StoreOwner)) {
                        Check.failWith("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ", scopeProvider);
                        return;
                    }
                    ModelStore modelStore = ((StoreOwner) scopeProvider).getStore();
                    Scope scope = scopeProvider.getScope();
                    modelStore.getClass();
                    LinkedHashMap linkedHashMap = modelStore.cache;
                    // Iterating a copy of the key set means changes to the cache during attach do
                    // not alter which keys are visited; a key whose model is now absent is
                    // skipped.
                    Iterator it = new HashSet(linkedHashMap.keySet()).iterator();
                    while (it.hasNext()) {
                        StoredModel storedModel = (StoredModel) linkedHashMap.get((String) it.next());
                        if (storedModel != null) {
                            HandleAttacher.attach(storedModel, scope, scopeProvider.getLifecycle());
                        }
                    }
                    // Recreation is scheduled only when the store holds at least one key; an empty
                    // store leaves the scope untouched.
                    if (!new HashSet(linkedHashMap.keySet()).isEmpty()) {
                        scope.scheduleRecreation();
                    }
                }
                return;
            case 1:
                new HashMap<>();
                ModelInitializer[] initializers = (ModelInitializer[]) this.data;
                if (initializers.length > 0) {
                    ModelInitializer initializer = initializers[0];
                    throw null;
                }
                if (initializers.length > 0) {
                    ModelInitializer initializer = initializers[0];
                    throw null;
                }
                return;
            default:
                // Merges previously restored state into the provider once, on creation.
                if (context2 == Context2.ON_CREATE) {
                    baseScope.getLifecycle().removeObserver(this);
                    HandlesProvider provider = (HandlesProvider) this.data;
                    // The restored flag makes a second ON_CREATE for the same provider leave its
                    // state untouched.
                    if (!provider.restored) {
                        Bundle consumed = provider.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
                        Bundle merged = se2.j(Arrays.copyOf(new KeyValuePair[0], 0));
                        // The existing restoredState is copied first and the consumed registry
                        // bundle second, so the registry wins on a shared key; for example,
                        // existing {a:1} with consumed {a:2} gives {a:2}.
                        Bundle bundle = provider.restoredState;
                        if (bundle != null) {
                            merged.putAll(bundle);
                        }
                        if (consumed != null) {
                            merged.putAll(consumed);
                        }
                        provider.restoredState = merged;
                        provider.restored = true;
                        // This is called only after restoredState and restored are set, so the
                        // provider already holds the merged state when it runs.
                        HandlesViewModel viewModel = (HandlesViewModel) provider.lazyViewModel.getValue();
                        return;
                    }
                    return;
                }
                Check.failWith("Next event must be ON_CREATE, it was ", context2);
                return;
        }
    }
}
