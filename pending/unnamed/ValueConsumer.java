/*
 * Single-method callback that receives a CameraFactory value.
 */
package unnamed;

public interface ValueConsumer {
    void accept(CameraFactory update);
}
