/*
 * Checks whether an SSLSocket is supported and builds a SocketProvider for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketSupport {

    boolean isSupported(SSLSocket socket);

    SocketProvider createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
