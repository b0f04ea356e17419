/*
 * Runs one of two actions, chosen by the constructor used. Branch 0 validates a login form, then
 * either sets a success flag for a short password or starts MapUtils.performAuth. Branch 1 adjusts
 * a bitmap, saves it as a JPEG under profile_photos and records its URI in preferences. The
 * generic fields hold different types per branch, so each cast in invoke only fits the constructor
 * that set it. All feedback goes out through the MutableState objects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public final class ProfileTask implements Function0 {
    public final MutableState loginState;
    public final MutableState errorState;
    public final MutableState rememberState;
    public final MutableState inputState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final Object data;
    public final Object storage;
    public final Object extra;
    public final Object extraText;
    public final Context context;
    public final String name;
    public final String previousName;
    public final String prefKey;
    public final int branch;

    /**
     * In branch 0, data is the success flag, storage the loading state, extra the result state and
     * extraText the Function5 callback handed to performAuth.
     */
    public ProfileTask(MutableState loginState, MutableState errorState, MutableState rememberState, MutableState inputState,
                       MutableState secondaryState, MutableState tertiaryState, MutableState data, Context context, String name,
                       String previousName, String prefKey, MutableState storage, MutableState extra,
                       Function5 extraText) {
        this.branch = 0;
        this.loginState = loginState;
        this.errorState = errorState;
        this.rememberState = rememberState;
        this.inputState = inputState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.data = data;
        this.context = context;
        this.name = name;
        this.previousName = previousName;
        this.prefKey = prefKey;
        this.storage = storage;
        this.extra = extra;
        this.extraText = extraText;
    }

    /**
     * In branch 1, loginState, errorState and rememberState hold brightness, contrast and
     * saturation; inputState receives the saved URI; secondaryState is a Boolean that selects how
     * preferences are written; tertiaryState is cleared when the work ends.
     */
    public ProfileTask(MutableState loginState, MutableState errorState, MutableState rememberState,
                        MutableState inputState, MutableState secondaryState, MutableState tertiaryState,
                        Context context, SharedPreferences storage, Bitmap data,
                        String name, String previousName, String prefKey,
                        String extra, String extraText) {
        this.branch = 1;
        this.data = data;
        this.loginState = loginState;
        this.errorState = errorState;
        this.rememberState = rememberState;
        this.context = context;
        this.name = name;
        this.previousName = previousName;
        this.storage = storage;
        this.prefKey = prefKey;
        this.extra = extra;
        this.extraText = extraText;
        this.inputState = inputState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                // login form branch
                MutableState successFlag = (MutableState) data;
                MutableState loadingState = (MutableState) storage;
                MutableState resultState = (MutableState) extra;
                Function5 callback = (Function5) extraText;
                String login = (String) loginState.getValue();
                // The login must have at least 4 characters and no whitespace before any other
                // field is checked.
                if (login.length() >= 4) {
                    boolean hasSpace = false;
                    for (int i = 0; i < login.length(); i = i + 1) {
                        char c = login.charAt(i);
                        if (CharsKt.isWhitespace(c)) { hasSpace = true; break; }
                    }
                    if (!hasSpace) {
                        boolean remember = (Boolean) rememberState.getValue();
                        // With remember set, only a non-empty password is needed. Otherwise a
                        // name, a password of at least 4 characters and a matching confirmation
                        // are required, and each failure writes its own message to errorState.
                        if (remember) {
                            if (((String) inputState.getValue()).length() == 0) {
                                errorState.setValue("Введите пароль");
                                return Unit.INSTANCE;
                            }
                        } else {
                            String trimmedName = StringsKt.trim((String) secondaryState.getValue()).toString();
                            if (StringsKt.isBlank(trimmedName)) {
                                errorState.setValue("Введите имя");
                                return Unit.INSTANCE;
                            }
                            String pw = (String) inputState.getValue();
                            if (pw.length() < 4) {
                                errorState.setValue("Пароль должен содержать не менее 4 символов");
                                return Unit.INSTANCE;
                            }
                            String confirmed = (String) tertiaryState.getValue();
                            if (!Intrinsics.areEqual(pw, confirmed)) {
                                errorState.setValue("Пароли не совпадают");
                                return Unit.INSTANCE;
                            }
                            int pwLen = ((String) inputState.getValue()).length();
                            // A matching password of 4 or 5 characters sets successFlag and
                            // returns without performAuth; "abcd" confirmed as "abcd" sets the
                            // flag, while "abcdef" goes on to authenticate.
                            if (4 <= pwLen && pwLen < 6) {
                                successFlag.setValue(Boolean.TRUE);
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached with remember set and a non-empty password, or after the
                        // registration checks with a password of 6 or more characters.
                        MapUtils.performAuth(context, name, previousName, prefKey,
                                loadingState, rememberState, errorState, secondaryState, loginState, inputState, resultState, callback);
                        return Unit.INSTANCE;
                    }
                }
                // Find cause of failure
                String postError = "Логин не должен содержать пробелы";
                String loginVal = (String) loginState.getValue();
                boolean foundSpace = false;
                for (int i = 0; i < loginVal.length(); i = i + 1) {
                    char c = loginVal.charAt(i);
                    if (CharsKt.isWhitespace(c)) { foundSpace = true; break; }
                }
                if (!foundSpace) {
                    postError = "Логин должен содержать не менее 4 символов";
                }
                errorState.setValue(postError);
                return Unit.INSTANCE;
            }
            default: {
                // storage/photo branch
                Bitmap bitmap = (Bitmap) data;
                Context ctx = context;
                String name = this.name;
                SharedPreferences prefs = (SharedPreferences) storage;
                String prefKey = this.prefKey;
                String extraName = (String) extra;
                String extraOld = (String) extraText;
                float brightness = ((Number) loginState.getValue()).floatValue();
                float contrast = ((Number) errorState.getValue()).floatValue();
                float saturation = ((Number) rememberState.getValue()).floatValue();
                Bitmap processed = MapUtils.transformBitmap(bitmap, brightness, contrast, saturation);
                // Save to file
                File dir;
                String safeName;
                File photoFile;
                FileOutputStream fos;
                try {
                    dir = new File(ctx.getFilesDir(), "profile_photos");
                    dir.mkdirs();
                    // The trimmed name is used; if it is blank, the trimmed extra name is
                    // lowercased with spaces made underscores. Slashes then become underscores so
                    // the name stays one path segment: a blank name and " Old Home " give
                    // profile_old_home_<millis>.jpg.
                    safeName = StringsKt.trim(name).toString();
                    if (StringsKt.isBlank(safeName)) {
                        String lower = StringsKt.trim(extraName).toString().toLowerCase(Locale.ROOT);
                        safeName = StringsKt.replace(lower, " ", "_", false);
                    }
                    safeName = safeName.replace('/', '_');
                    photoFile = new File(dir, "profile_" + safeName + "_" + System.currentTimeMillis() + ".jpg");
                    fos = new FileOutputStream(photoFile);
                } catch (Exception e) {
                    tertiaryState.setValue(null);
                    return Unit.INSTANCE;
                }
                try {
                    processed.compress(Bitmap.CompressFormat.JPEG, 92, fos);
                } catch (Throwable t) {
                    // If compress throws, closeFinally closes the stream with that throwable
                    // attached. An Exception is then caught, clearing tertiaryState, while an
                    // Error passes out of invoke.
                    try {
                        throw t;
                    } catch (Throwable suppressed) {
                        try {
                            CloseableKt.closeFinally(fos, t);
                            throw suppressed;
                        } catch (Exception e) {
                            tertiaryState.setValue(null);
                            return Unit.INSTANCE;
                        }
                    }
                }
                try {
                    fos.close();
                    // success path: set new path
                    String newPath = Uri.fromFile(photoFile).toString();
                    inputState.setValue(newPath);
                    boolean skipMigrate = (Boolean) secondaryState.getValue();
                    // When secondaryState is true, the photo flag is stored as true without
                    // comparing names.
                    if (skipMigrate) {
                        prefs.edit().putString(prefKey, (String) inputState.getValue())
                            .putBoolean(MapUtils.photoFlagKey(name, extraName), true).apply();
                    } else {
                        boolean nameChanged;
                        // A blank name counts as changed; otherwise the name is changed when it
                        // differs from previousName, and that result becomes the stored flag.
                        if (StringsKt.isBlank(name)) {
                            nameChanged = true;
                        } else {
                            nameChanged = !name.equals(previousName);
                        }
                        prefs.edit().putString(prefKey, (String) inputState.getValue())
                            .putBoolean(MapUtils.photoFlagKey(name, extraName), nameChanged).apply();
                        // Only an unchanged, non-blank name starts a GroupSyncTask on a new
                        // thread, with the old extra text, previousName and the new path; invoke
                        // does not wait for it.
                        if (!nameChanged && !StringsKt.isBlank(name) && name.equals(previousName)) {
                            String newPathVal = (String) inputState.getValue();
                            DefaultLocalProvider callback = new DefaultLocalProvider(23);
                            TextMappingFunction job = new TextMappingFunction(2);
                            Thread thread = new Thread(new GroupSyncTask(ctx, extraOld, previousName, newPathVal, callback, job, 2));
                            thread.start();
                        }
                    }
                    // tertiaryState is cleared both on success and on any Exception here, so the
                    // caller can end its busy state.
                    tertiaryState.setValue(null);
                } catch (Exception e) {
                    tertiaryState.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
