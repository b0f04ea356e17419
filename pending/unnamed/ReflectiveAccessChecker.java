/*
 * Checks reflective access by invoking a stored Method on the accessible object, with obj as its
 * single argument, and unboxing the Boolean it returns.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectiveAccessChecker extends wo1 {
    public final Method canAccessMethod;

    public ReflectiveAccessChecker(Method method) {
        this.canAccessMethod = method;
    }

    @Override
    public final boolean a(Object obj, AccessibleObject accessibleObject) {
        // Any exception from the call is rethrown as a RuntimeException with the cause kept,
        // including a null or non-Boolean result during unboxing.
        try {
            return ((Boolean) this.canAccessMethod.invoke(accessibleObject, obj)).booleanValue();
        } catch (Exception e) {
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}
