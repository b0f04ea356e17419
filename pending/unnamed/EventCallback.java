/*
 * Extends LifecycleCallbacks with a required onDraw hook and an onFinish hook that does nothing
 * unless overridden.
 */
package unnamed;

public interface EventCallback extends LifecycleCallbacks {

    default void onFinish() {
    }

    void onDraw(cl0 $this$onDraw);
}
