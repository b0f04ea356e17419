/*
 * Sort key for EGL configs: compareTo orders by render type value, then surface type value, then
 * the preferred flag, then priority, each ascending. The config itself never takes part, so two
 * keys that agree on those four fields compare as 0 even when they hold different configs.
 */
package unnamed;

import javax.microedition.khronos.egl.EGLConfig;

public final class EglConfigKey implements Comparable {
    public final EGLConfig config;
    public final boolean preferred;
    public final int priority;
    public final RenderType renderType;
    public final SurfaceType surfaceType;

    public EglConfigKey(RenderType renderType, SurfaceType surfaceType, boolean preferred, int priority, EGLConfig config) {
        this.renderType = renderType;
        this.surfaceType = surfaceType;
        this.preferred = preferred;
        this.priority = priority;
        this.config = config;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        EglConfigKey eglConfigKey = (EglConfigKey) obj;
        // Render and surface types are compared by their value field, never by identity.
        int renderValue = this.renderType.value;
        int otherRenderValue = eglConfigKey.renderType.value;
        int renderCompare = renderValue < otherRenderValue ? -1 : renderValue == otherRenderValue ? 0 : 1;
        if (renderCompare != 0) {
            return renderCompare;
        }
        int surfaceValue = this.surfaceType.value;
        int otherSurfaceValue = eglConfigKey.surfaceType.value;
        int surfaceCompare = surfaceValue < otherSurfaceValue ? -1 : surfaceValue == otherSurfaceValue ? 0 : 1;
        if (surfaceCompare != 0) {
            return surfaceCompare;
        }
        // false sorts before true. A preferred key compared with a non-preferred one returns 1, so
        // in an ascending sort preferred configs come after non-preferred ones of the same render
        // and surface type.
        int preferredCompare = this.preferred == eglConfigKey.preferred ? 0 : this.preferred ? 1 : -1;
        if (preferredCompare != 0) {
            return preferredCompare;
        }
        int priority = this.priority;
        int otherPriority = eglConfigKey.priority;
        int priorityCompare = priority < otherPriority ? -1 : priority == otherPriority ? 0 : 1;
        if (priorityCompare != 0) {
            return priorityCompare;
        }
        return 0;
    }
}
