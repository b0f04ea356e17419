/*
 * Contract for pulling bytes into a DataBuffer, with a timeout and close.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    IoTimeout timeout();

    long read(DataBuffer sink, long byteCount);
}
