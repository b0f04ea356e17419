/*
 * Builds an Android ScrollCaptureTarget for one scroll candidate and passes it to a consumer.
 * offerScrollTarget gives AppContextHolder.O the value of localView.a() and a NodeTraversal bound
 * to o91's add method, which fills root with ut1 entries. It then sorts them with a SortComparator
 * over two selectors and takes the last one. If none were collected, it returns without calling
 * the consumer. The target's rect comes from the candidate's coordinates, and its scroll bounds
 * come from the candidate's ViewportBounds.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureDispatcher {
    public final LazyHolder capturing = CoreUtils.h(Boolean.FALSE);

    public ScrollCaptureDispatcher() {
    }

    public final void offerScrollTarget(c5 view, ActiveChecks localView, Combinable otherwise, Consumer consumer) {
        o91 root = new o91(new ut1[16]);
        AppContextHolder.O(localView.a(), 0, new NodeTraversal(1, 8, o91.class, root, "add", "add(Ljava/lang/Object;)Z"));
        h80[] selectors = new h80[]{TextItemsKt.n, TextItemsKt.o};
        SortComparator cleared = new SortComparator(0, selectors);
        // Only the first root.f slots of the backing array hold entries, so the sort is limited to
        // that range.
        Arrays.sort(root.d, 0, root.f, cleared);

        int index = root.f;
        ut1 bestCandidate = index == 0 ? null : (ut1) root.d[index - 1];

        if (bestCandidate == null) {
            return;
        }

        ViewportBounds bounds = bestCandidate.c;
        CoroutineDispatcher2 callback = ScopeFactory.a(otherwise);
        bp scrollCaptureCallback = new bp(bestCandidate.a, bounds, callback, this, view);
        NodeCoordinates coordinates = bestCandidate.d;
        ko1 offset = LayoutUtils.k(coordinates).K(coordinates, true);
        int width = bounds.a;
        int height = bounds.b;
        // Pack both coordinates into one long, then unpack them into the Point
        long packedBounds = (long) width << 32 | (long) height & 0xFFFFFFFFL;
        Rect rect = fq0.c0(LayoutUtils.y(offset));
        // The shift and mask restore the values exactly for any int pair. For example, width 300
        // and height 120 come back as x 300 and y 120, and a negative height keeps its sign
        // through the int cast.
        int locationX = (int) (packedBounds >> 32);
        int locationY = (int) (packedBounds & 0xFFFFFFFFL);
        Point location = new Point(locationX, locationY);
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(view, rect, location, scrollCaptureCallback);
        scrollCaptureTarget.setScrollBounds(fq0.c0(bounds));
        consumer.accept(scrollCaptureTarget);
    }

}
