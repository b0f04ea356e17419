/*
 * Exposes a Scope in addition to the lifecycle owner access it inherits.
 */
package unnamed;

public interface ScopeProvider extends LifecycleOwnerHolder {
   Scope getScope();
}
