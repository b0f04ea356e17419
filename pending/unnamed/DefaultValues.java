/*
 * Holds a shared, volatile list of defaults that starts as EmptyItems.INSTANCE.
 */
package unnamed;

import java.util.List;

public abstract class DefaultValues {
    public static volatile List defaults = EmptyItems.INSTANCE;
}
