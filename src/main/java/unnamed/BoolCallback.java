/*
 * Callback interface with one method that receives a boolean hidden state.
 */
package unnamed;

public interface BoolCallback {
    void onChanged(boolean isHidden);
}
