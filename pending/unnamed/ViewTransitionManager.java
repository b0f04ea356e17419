/*
 * Wraps a ViewGroup and, in runTransitions, reduces the collected view effects to distinct ones.
 * It then applies each one to the container unless it is already marked applied.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewTransitionManager {
    public final ViewGroup container;
    public final ArrayList pendingTransitions;
    public final ArrayList activeTransitions;

    public ViewTransitionManager(ViewGroup container) {
        // The getClass call is a null check: a null container fails here with NullPointerException
        // rather than on first use.
        container.getClass();
        this.container = container;
        this.pendingTransitions = new ArrayList();
        this.activeTransitions = new ArrayList();
    }

    public final void runTransitions(ArrayList backgrounds) {
        int size = backgrounds.size();
        int i = 0;
        if (size > 0) {
            ContainerBinder first = (ContainerBinder) backgrounds.get(0);
            throw null;
        }

        ArrayList allTransitions = new ArrayList();
        int count = backgrounds.size();
        int j = 0;
        while (j < count) {
            Object obj = backgrounds.get(j);
            j++;
            ((ContainerBinder) obj).getClass();
            CollectionAdditions.addAll(allTransitions, null);
        }
        // toDistinct removes repeats before the loop, so an effect listed twice is visited only
        // once. toList gives the indexed list read by position below.
        List transitions = CollectionUtil.toList((Iterable) CollectionUtil.toDistinct(allTransitions));

        // Each effect is applied to the container only once.
        int total = transitions.size();
        for (; i < total; i++) {
            ViewEffect effect = (ViewEffect) transitions.get(i);
            effect.getClass();
            ViewGroup group = this.container;
            group.getClass();
            // The applied flag persists across calls, so an effect applied in an earlier run is
            // skipped now. The flag is set true after the check either way.
            if (!effect.applied) {
                effect.apply(group);
            }
            effect.applied = true;
        }
    }
}
