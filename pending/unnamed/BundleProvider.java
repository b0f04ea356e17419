/*
 * Declares one method through which an implementer hands out an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    public Bundle getBundle();
}
