package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a DisposableEffect undoes when it leaves the composition. Kind 7: unregisters the
 * settings listener that TaskFunction case 6 registered.
 */
public final class DisposeCallback implements DisposableEffectResult {
    public final Object owner;
    public final int kind;
    public final Object target;

    public DisposeCallback(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        if (this.kind == 7) {
            ((SharedPreferences) this.owner).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this.target);
        }
    }
}
