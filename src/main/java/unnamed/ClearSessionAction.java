package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/**
 * "Оставить пароль" in the weak-password prompt of the registration form (RouteContent): closes the
 * prompt and registers with the short password anyway, as ProfileTask does for a strong one
 * (MapUtils.performAuth). The states are the form's: prompt, loading, login mode, error, name,
 * login, password and recovery e-mail.
 */
public final class ClearSessionAction implements Function0 {
    public final Function5 onAuthenticated;
    public final MutableState prompt;
    public final MutableState loading;
    public final MutableState loginMode;
    public final MutableState error;
    public final MutableState name;
    public final MutableState login;
    public final MutableState password;
    public final MutableState email;
    public final Context context;
    public final String installationId;
    public final String legacyDeviceToken;
    public final String legacyDeviceUid;

    public ClearSessionAction(Function5 onAuthenticated, MutableState prompt, MutableState loading, MutableState loginMode, MutableState error, MutableState name, MutableState login, MutableState password, MutableState email, Context context, String installationId, String legacyDeviceToken, String legacyDeviceUid) {
        this.onAuthenticated = onAuthenticated;
        this.prompt = prompt;
        this.loading = loading;
        this.loginMode = loginMode;
        this.error = error;
        this.name = name;
        this.login = login;
        this.password = password;
        this.email = email;
        this.context = context;
        this.installationId = installationId;
        this.legacyDeviceToken = legacyDeviceToken;
        this.legacyDeviceUid = legacyDeviceUid;
    }

    @Override
    public final Object invoke() {
        this.prompt.setValue(Boolean.FALSE);
        MapUtils.performAuth(this.context, this.installationId, this.legacyDeviceToken, this.legacyDeviceUid, this.loading, this.loginMode, this.error, this.name, this.login, this.password, this.email, this.onAuthenticated);
        return Unit.INSTANCE;
    }
}
