/*
 * Final subclass of BinderProxyBase that passes its binder, string and int straight up.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxyBase {

    public BinderConnection(IBinder remote, String str, int i) {
        super(remote, str, i);
    }
}
