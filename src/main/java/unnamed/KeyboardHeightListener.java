/*
 * On every global layout, estimates how much of the window's bottom is covered and writes it into
 * the shared MutableIntState. The result is the larger of two values: the type 8 bottom inset, and
 * the height hidden below the visible frame less the type 2 bottom inset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;
import androidx.compose.runtime.MutableIntState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableIntState callback;
    public final View view;

    public KeyboardHeightListener(View view, MutableIntState groupSession) {
        this.view = view;
        this.callback = groupSession;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Root insets are null while the view is detached; both inset values then fall back to 0.
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(view);
        int fallback = 0;
        Insets imeInsets;
        int imeBottom;
        if (windowInsets != null && (imeInsets = windowInsets.getInsets(8)) != null) {
            imeBottom = imeInsets.bottom;
        } else {
            imeBottom = 0;
        }
        Insets navInsets;
        int navBottom;
        if (windowInsets != null && (navInsets = windowInsets.getInsets(2)) != null) {
            navBottom = navInsets.bottom;
        } else {
            navBottom = 0;
        }
        // space hidden below the visible frame, minus the bottom inset of type 2
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // A negative value is clamped to 0 on the next line.
        int height = view.getRootView().getHeight() - rect.bottom;
        int coveredHeight = (height < 0 ? 0 : height) - navBottom;
        // Example: root height 2000 and rect.bottom 1200 give 800; minus a type 2 inset of 100
        // gives 700; with a type 8 inset of 0 the result is 700. If the difference goes negative
        // it becomes 0, so the result is never below the type 8 inset.
        int keyboardHeight = Math.max(imeBottom, coveredHeight >= 0 ? coveredHeight : fallback);
        this.callback.setIntValue(keyboardHeight);
    }
}
