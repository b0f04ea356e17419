/*
 * Tracks a handle's lifetime in one volatile int. tryIncrement adds and decrementPointer removes
 * 65536 in the upper 16 bits, while incrementPointer adds 1 to the lower bits. The reference
 * counts as finished when the whole word equals getRefCount() and getNext() is non-null. Example:
 * with getRefCount() at 3 and initialCount 1, the word starts at 65536; three incrementPointer
 * calls make 65539, and one decrementPointer makes 3, which returns true if getNext() is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class SharedReference extends ReferenceBase implements Cleanable {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater;
    public static final long cleanedAndPointersOffset;
    public final long handle;
    private volatile int cleanedAndPointers$volatile;

    static {
        // The updater and the raw offset address the same field: the offset serves the volatile
        // read in isCleaned and the CAS loop in tryIncrement.
        AtomicIntegerFieldUpdater u = AtomicIntegerFieldUpdater.newUpdater(SharedReference.class, "cleanedAndPointers$volatile");
        cleanedAndPointersUpdater = u;
        try {
            cleanedAndPointersOffset = UnsafeAccess.unsafe.objectFieldOffset(SharedReference.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public SharedReference(long handle, SharedReference parent, int initialCount) {
        super(parent);
        this.handle = handle;
        this.cleanedAndPointers$volatile = (initialCount << 16);
    }

    public abstract int getRefCount();

    @Override
    public final boolean isCleaned() {
        if (UnsafeAccess.unsafe.getIntVolatile(this, cleanedAndPointersOffset) != getRefCount()) {
            return false;
        }
        return getNext() != null;
    }

    public abstract void cleanup(int index, Combinable context);

    public final boolean decrementPointer() {
        if (cleanedAndPointersUpdater.addAndGet(this, -65536) != getRefCount()) {
            return false;
        }
        return getNext() != null;
    }

    public final void incrementPointer() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getRefCount()) {
            remove();
        }
    }

    public final boolean tryIncrement() {
        int r;
        Unsafe a = UnsafeAccess.unsafe;
        long j = cleanedAndPointersOffset;
        do {
            r = a.getIntVolatile(this, j);
            // The increment is refused only when the word matches getRefCount() and getNext() is
            // set; otherwise the CAS retries until it adds 65536.
            if (r == getRefCount()) {
                if (getNext() != null) {
                    return false;
                }
            }
        } while (!a.compareAndSwapInt(this, j, r, r + 65536));
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
