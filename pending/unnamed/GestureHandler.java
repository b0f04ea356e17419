/*
 * Base for view touch handlers that hold their target only weakly and record a last point, leaving
 * onStart and onTouch to subclasses.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class GestureHandler {
    public WeakReference target;
    public PointF lastPoint;

    public abstract void onStart();

    public abstract void onTouch(View view, org.maplibre.android.maps.f map);
}
