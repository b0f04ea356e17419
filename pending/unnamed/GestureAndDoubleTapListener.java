/*
 * Merges GestureDetector's gesture and double-tap listener interfaces into one type.
 */
package unnamed;

import android.view.GestureDetector;

public interface GestureAndDoubleTapListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
}
