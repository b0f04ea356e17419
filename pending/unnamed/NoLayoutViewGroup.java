/*
 * A ViewGroup that never lays anything out: layout requests and forced layouts are ignored, it
 * measures itself as 0 by 0 and reports no children. Returning null from invalidateChildInParent
 * ends the walk up the parent chain. Subclasses can still draw a single view through
 * drawChildOnCanvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoLayoutViewGroup extends ViewGroup {
    public NoLayoutViewGroup(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        return null;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    public final void drawChildOnCanvas(DrawingCanvas canvas, View view, long j) {
        Canvas emptyCanvas = CanvasDefaults.emptyCanvas;
        // The canvas must be an AndroidDrawingCanvas; its nativeCanvas goes to
        // ViewGroup.drawChild, and any other DrawingCanvas type throws ClassCastException.
        super.drawChild(((AndroidDrawingCanvas) canvas).nativeCanvas, view, j);
    }
}
