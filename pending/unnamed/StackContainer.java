/*
 * Holds a view group that measures to 0 by 0, does no layout and ignores layout requests. It
 * starts with one ar1 child, which is recorded in both views and recycled.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class StackContainer extends ViewGroup {
    public final int maxItems = 5;
    public final ArrayList<ar1> views = new ArrayList<ar1>();
    public final ArrayList<ar1> recycled = new ArrayList<ar1>();
    public final zf0 pool = new zf0(24);

    public int childCount;

    public StackContainer(Context context) {
        super(context);

        // Children may draw outside this zero-size container's bounds.
        setClipChildren(false);

        ar1 first = new ar1(context);
        addView(first);
        views.add(first);
        recycled.add(first);
        childCount = 1;

        setTag(R.id.is_pooling_container, Boolean.TRUE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void requestLayout() {
    }
}
