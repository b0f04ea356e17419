/*
 * Wraps an Android DisplayCutout with value equality and an accessor gated on the SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout a;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.a = displayCutout;
    }

    /**
     * Below API 30 this returns fg0.e without reading the wrapped cutout.
     */
    public final fg0 a() {
        if (Build.VERSION.SDK_INT >= 30) {
            return fg0.c(l1.c(this.a));
        }
        return fg0.e;
    }

    /**
     * Requires an exact class match, then delegates to DisplayCutout.equals. Both this and
     * hashCode need a non-null wrapped cutout.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        return this.a.equals(((DisplayCutoutCompat) obj).a);
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.a + "}";
    }
}
