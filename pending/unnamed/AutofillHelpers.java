/*
 * Static helpers that build an autofill callback holder and cast a holder back to an autofill
 * callback. They also create a mutable bitmap in a given color space and mark a view and a view
 * structure for autofill.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

public abstract class AutofillHelpers {
    public static AutofillCallbackHolder createHolder() {
        return new AutofillCallbackHolder();
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, android.graphics.ColorSpace colorSpace) {
        // Null display metrics give the bitmap no display density, and the true argument gives it
        // an alpha channel.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, true, colorSpace);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object holder) {
        return (AutofillManager.AutofillCallback) holder;
    }

    public static void markImportantForAutofill(ComposeHostView view) {
        view.setImportantForAutofill(1);
    }

    // 129 = text input with the password variation
    public static void markPasswordInput(ViewStructure structure) {
        structure.setInputType(129);
    }
}
