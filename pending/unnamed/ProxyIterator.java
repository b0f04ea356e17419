/*
 * Collects the proxies to try for a server address and reports whether any remain. The first
 * constructor asks the address's proxy selector and falls back to a single direct connection.
 * hasNext then compares nextIndex against that list and also checks the pending-route queue. The
 * fields are typed Object because the no-argument constructor stores unrelated arrays and
 * subscriptions in them.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class ProxyIterator {
    public Object request;
    public Object route;
    public Object proxies;
    public int nextIndex;
    public Object selectedProxy;
    public final Object pendingRoutes;

    public ProxyIterator(ServerAddress address, RouteStore routeDatabase, CallHandle call) {
        this.request = address;
        this.route = routeDatabase;
        List list = EmptyValues.LIST;
        this.proxies = list;
        this.selectedProxy = list;
        this.pendingRoutes = new ArrayList();

        URI uri = address.url.toUri();
        List iterable;
        // A URI without a host cannot be given to the selector, so it goes straight to the
        // direct-connection entry.
        if (uri.getHost() != null) {
            List proxiesOrNull = address.proxySelector.select(uri);
            // A null or empty answer from the selector still gives a one-entry list, so the list
            // is never empty after construction.
            iterable = (proxiesOrNull != null && !proxiesOrNull.isEmpty())
                    ? ArrayUtils2.toList(proxiesOrNull)
                    : ArrayUtils2.listOf(Proxy.NO_PROXY);
        } else {
            iterable = ArrayUtils2.listOf(Proxy.NO_PROXY);
        }
        this.proxies = iterable;
        this.nextIndex = 0;
    }

    public boolean hasNext() {
        // The casts assume the first constructor; on an instance from the no-argument one, the
        // byte array in proxies makes this throw ClassCastException.
        if (nextIndex < ((List) this.proxies).size() || !((ArrayList) this.pendingRoutes).isEmpty()) {
            return true;
        }
        return false;
    }

    public ProxyIterator() {
        this.request = new TableEntry[32];
        this.route = new float[32];
        this.proxies = new byte[32];
        Subscription usedSubDisposableContainer = NoOpHolder.EMPTY;
        this.selectedProxy = new Subscription();
        this.pendingRoutes = new Subscription();
    }
}
