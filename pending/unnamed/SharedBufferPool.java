/*
 * An abstract context element base that passes null to its superclass and exposes a shared POOL
 * key made with ElementKey(10).
 */
package unnamed;

public abstract class SharedBufferPool extends ContextElementBase {

    public static final ElementKey POOL = new ElementKey(10);

    protected SharedBufferPool() {
        super(null);
    }
}
