/*
 * Declares one render callback that takes a target, composable content, the Composer and a flags
 * int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public interface ContentRenderer {
    void render(Object target, ComposableLambda content, Composer composer, int flags);
}
