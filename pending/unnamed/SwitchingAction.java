/*
 * Action whose work depends on variant. Variant 0 has the chooser owner's GestureHelpers compute a
 * result from an item list and a value reached through the third argument. Any other variant
 * detaches a listener from a view, removes a key from the view's listener set and returns tf2.a.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class SwitchingAction extends ak0 implements Action {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchingAction(Object first, Object second, Object third, int variant) {
        super(0);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0: {
                ChooserOwner chooserOwner = (ChooserOwner) this.first;
                GestureHelpers gestureHelpers = chooserOwner.helper;
                // getClass() throws a NullPointerException at this point when helper is null,
                // before the item list is read.
                gestureHelpers.getClass();
                ItemSource itemSource = (ItemSource) this.second;
                List list = itemSource.a();
                // The value passed along with the list is read through the third argument as ((y2)
                // third).f.d.
                return gestureHelpers.y(((y2) this.third).f.d, list);
            }
            default: {
                // Cleanup removes both the attach-state listener and the tracked key, the latter
                // from the set returned by AudioSettings.q for this view.
                View view = (v) this.first;
                view.removeOnAttachStateChangeListener((e7) this.second);
                TrackedKey trackedKey = (TrackedKey) this.third;
                AudioSettings.q(view).listeners.remove(trackedKey);
                return tf2.a;
            }
        }
    }
}
