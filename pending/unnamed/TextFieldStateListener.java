/*
 * Callback that receives a GestureHelpers value when a state changes.
 */
package unnamed;

public interface TextFieldStateListener {
    void onStateChanged(GestureHelpers textFieldState);
}
