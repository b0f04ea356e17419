/*
 * Thin static wrappers over platform window-insets and SDK-extension APIs. Every method except
 * noop forwards its arguments unchanged to the matching platform call.
 */
package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static int getExtensionVersion() {
        // Returns the extension version reported for SDK level 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noop() {
    }

    /**
     * The builder is changed in place; nothing is returned.
     */
    public static void setInsets(
            WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
