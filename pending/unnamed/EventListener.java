/*
 * A Listener variant whose one callback receives a BaseScope and a Context.
 */
package unnamed;

public interface EventListener extends Listener {
    void onEvent(BaseScope baseScope, Context context);
}
