/*
 * Closeable dispatcher base; initializing it also initializes CoroutineDispatcher2.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceHolder extends CoroutineDispatcher2 implements Closeable, AutoCloseable {
    static {
        CoroutineDispatcher2.INSTANCE.getClass();
    }
}
