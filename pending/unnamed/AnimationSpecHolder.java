/*
 * Holds a replaceable scope reference together with a fixed spec taken from AnimationDefaults.c.
 */
package unnamed;

public final class AnimationSpecHolder {
    public ScopeHolder animation;
    public final ModeSelector spec = AnimationDefaults.c;

    public AnimationSpecHolder(ScopeHolder scopeHolder) {
        this.animation = scopeHolder;
    }
}
