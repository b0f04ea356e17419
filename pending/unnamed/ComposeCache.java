/*
 * Holds two SimpleCache instances built with 14, plus factory helpers: obtainComposer lazily
 * creates and caches an empty MutableVector, and createAction wraps a function in an
 * ActionWrapper.
 */
package unnamed;

public abstract class ComposeCache {
    public static final SimpleCache cacheA = new SimpleCache(14);
    public static final SimpleCache cacheB = new SimpleCache(14);

    /**
     * On a miss in cacheB, creates an empty vector and puts it in the cache, so later calls that
     * hit the cache share that vector instead of building new ones.
     */
    public static final MutableVector obtainComposer() {
        SimpleCache cache = cacheB;
        MutableVector vector = (MutableVector) cache.get();
        if (vector == null) {
            vector = new MutableVector(new CounterAdjuster[0]);
            cache.put(vector);
        }
        return vector;
    }

    public static final ActionWrapper createAction(Function0 action) {
        return new ActionWrapper(action, null);
    }
}
