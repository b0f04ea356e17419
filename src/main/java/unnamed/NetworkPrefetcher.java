package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Worker started once the network map style is in use: fetches the provider's style document so
 * it sits in the HTTP cache for the next start (quiet: a failure is only logged at debug level). The map keeps
 * working whatever happens here.
 */
public final class NetworkPrefetcher implements Runnable {
    public final Context context;
    public final boolean quiet;

    public NetworkPrefetcher(Context context, boolean quiet) {
        this.context = context;
        this.quiet = quiet;
    }

    @Override
    public final void run() {
        String url = MapScreenUtils.networkStyleUrl(this.context);
        try {
            String style = ApiClient.fetch(url, null);
            Log.d("KTO_GDE", "MAP STYLE PREFETCH ok bytes=" + style.length());
        } catch (Exception e) {
            if (this.quiet) {
                Log.d("KTO_GDE", "MAP STYLE PREFETCH skipped: " + e.getMessage());
            } else {
                Log.w("KTO_GDE", "MAP STYLE PREFETCH failed: " + e.getMessage(), e);
            }
        }
    }
}
