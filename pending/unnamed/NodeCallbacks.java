/*
 * Extends LifecycleCallbacks with flags that default to enabled, not focusable and not disposable;
 * an implementer must supply setCallback.
 */
package unnamed;

public interface NodeCallbacks extends LifecycleCallbacks {

    default boolean isEnabled() {
        return true;
    }

    default boolean isFocusable() {
        return false;
    }

    default boolean isDisposable() {
        return false;
    }

    void setCallback(ResultCallback callback);
}
