package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The server took the removed members' track permissions (CardActionLambda variant 4, NetworkTask
 * case 5): the allowed device uids left after the removal are kept, in the preferences under
 * preferenceKey and in allowedState; the busy flag goes off and the editor closes.
 */
public final class RemovalCallback implements Function0 {
    public final Set remaining;
    public final SharedPreferences prefs;
    public final String preferenceKey;
    public final MutableState allowedState;
    public final MutableState busyState;
    public final MutableState editorState;

    public RemovalCallback(Set remaining, SharedPreferences prefs, String preferenceKey, MutableState allowedState, MutableState busyState, MutableState editorState) {
        this.remaining = remaining;
        this.prefs = prefs;
        this.preferenceKey = preferenceKey;
        this.allowedState = allowedState;
        this.busyState = busyState;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke() {
        this.prefs.edit().putStringSet(this.preferenceKey, new HashSet<String>(this.remaining)).apply();
        this.allowedState.setValue(this.remaining);
        this.busyState.setValue(Boolean.FALSE);
        this.editorState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
