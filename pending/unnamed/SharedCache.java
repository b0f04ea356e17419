/*
 * Holds one CacheProvider, created when the class loads, for shared use by callers.
 */
package unnamed;

public abstract class SharedCache {

    public static final CacheProvider CACHE = new CacheProvider(
        new CacheFactory(16),
        1
    );
}
