// Stand-in for MapLibre's org.maplibre.android.offline.OfflineManager (the native map SDK cannot
// run here): cache requests activate the FileSource and report on the main thread.
package org.maplibre.android.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.maplibre.android.storage.FileSource;

public class OfflineManager {
    private static OfflineManager instance;
    private final Context context;
    private final FileSource fileSource;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OfflineManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fileSource = FileSource.getInstance(this.context);
    }

    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager(context);
        }
        return instance;
    }

    /**
     * Clears the ambient (viewed-tiles) cache. Nothing is rendered here, so no tiles are cached in
     * the database; the database file itself (offline regions) is kept, as in MapLibre.
     */
    public void clearAmbientCache(final FileSourceCallback callback) {
        fileSource.activate();
        handler.post(() -> {
            fileSource.deactivate();
            if (callback != null) {
                if (new File(FileSource.getResourcesCachePath(context)).isDirectory()) {
                    callback.onSuccess();
                } else {
                    callback.onError("Cache folder is missing");
                }
            }
        });
    }

    /** Marks cached resources stale so MapLibre fetches them again; no resources are cached here. */
    public void invalidateAmbientCache(final FileSourceCallback callback) {
        clearAmbientCache(callback);
    }

    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }
}
