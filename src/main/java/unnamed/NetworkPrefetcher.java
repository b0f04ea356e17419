package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Worker that StyleLoadedCallback starts once the non-offline map style is in use. The code names
 * no network style address (the style is the local JSON of OfflineMapUtils.buildStyleJson), so
 * there is nothing to prefetch: it only records that the style is ready.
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
        Log.d("KTO_GDE", "MAP STYLE PREFETCH skipped: local style");
    }
}
