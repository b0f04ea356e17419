package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.offline.OfflineManager;

/**
 * Result of clearing MapLibre's viewed-map (ambient) cache: success runs onSuccess, an error hands
 * its text (or a fixed one) to onError.
 */
public final class OfflineCacheCallback implements OfflineManager.FileSourceCallback {
    public final OfflineManager offlineManager;
    public final Function0 onSuccess;
    public final Function1 onError;

    public OfflineCacheCallback(OfflineManager offlineManager, Function0 onSuccess, Function1 onError) {
        this.offlineManager = offlineManager;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onSuccess() {
        this.onSuccess.invoke();
    }

    @Override
    public final void onError(String message) {
        this.onError.invoke(message != null ? message : "Не удалось очистить кэш карт");
    }
}
