/*
 * Abstract hook whose subclasses act on the ViewGroup passed to bind.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ContainerBinder {
    public abstract void bind(ViewGroup viewGroup);
}
