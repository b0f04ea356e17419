/*
 * Wraps a SocketProvider that the SslSocketSupport factory builds on demand from the first socket
 * it supports, and forwards protocol selection and socket configuration to it. The delegate is
 * cached in a field that the synchronized resolveDelegate guards, so later sockets reuse that
 * first adapter. Until one exists, calls return null or do nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SslSocketProviderDelegate implements SocketProvider {
    public final SslSocketSupport factory;
    public SocketProvider delegate;

    public SslSocketProviderDelegate(SslSocketSupport factory) {
        this.factory = factory;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return factory.isSupported(sslSocket);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketProvider provider = resolveDelegate(sslSocket);
        if (provider != null) {
            return provider.selectProtocol(sslSocket);
        }
        // Reached when no delegate has been created yet and this socket is unsupported.
        return null;
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketProvider provider = resolveDelegate(sslSocket);
        if (provider != null) {
            provider.configureSocket(sslSocket, hostname, protocols);
        }
    }

    // Creates the delegate lazily from the first supported socket.
    public final synchronized SocketProvider resolveDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (delegate == null && factory.isSupported(sslSocket)) {
            delegate = factory.createAdapter(sslSocket);
        }
        return delegate;
    }
}
