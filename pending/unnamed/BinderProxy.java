/*
 * Exposes a BinderProxyBase, built from a remote binder, an interface name and a transaction id,
 * as a Service.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderProxyBase implements Service {
    public BinderProxy(IBinder remote, String interfaceName, int transactionId) {
        super(remote, interfaceName, transactionId);
    }
}
