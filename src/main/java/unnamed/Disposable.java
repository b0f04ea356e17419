package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import org.maplibre.android.maps.MapView;

/**
 * What a DisposableEffect hands back. Kind 8 (ContinuationStep 18, the map screen's MapView): the
 * effect started the view (onStart, onResume); leaving the composition pauses and stops it and
 * clears the state that held it for the screen.
 */
public final class Disposable implements DisposableEffectResult {
    public final Object state;
    public final int kind;
    public final Object target;

    public Disposable(Object state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        MapView mapView = (MapView) this.target;
        mapView.onPause();
        mapView.onStop();
        ((MutableState) this.state).setValue(null);
    }
}
