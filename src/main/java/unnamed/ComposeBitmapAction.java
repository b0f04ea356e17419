/*
 * Composable content lambda that shows a save button for a cropped bitmap. It remembers a
 * BitmapSaveTask built from the bitmap, context, source group, key and six states, and passes that
 * task to the button as its click action.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ru.welbevio.app.PeopleAndGroupsButtonLabelsKt;

import android.content.Context;
import android.graphics.Bitmap;

public final class ComposeBitmapAction implements Function2 {
    public final Bitmap bitmap;
    public final Context context;
    public final ServerFamilyGroup source;
    public final String key;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final MutableIntState scope;
    public final MutableState stateM;

    public ComposeBitmapAction(Bitmap bitmap, Context context, ServerFamilyGroup event, String name, MutableState stateH, MutableState stateI, MutableState stateJ, MutableState stateK, MutableIntState scope, MutableState stateM) {
        this.bitmap = bitmap;
        this.context = context;
        this.source = event;
        this.key = name;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.scope = scope;
        this.stateM = stateM;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // The first argument is false when flags & 3 equals 2. If the composer then declines to
        // execute, skipToGroupEnd moves past this group's content.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean invalid = composer.changed(bitmap);
            // The non-short-circuit | makes every changed call run, so the composer records all
            // four inputs even after one of them reports a change.
            boolean invalid2 = composer.changed(context) | invalid;
            boolean invalid3 = composer.changed(source) | invalid2;
            boolean invalid4 = composer.changed(key) | invalid3;
            Object next = composer.rememberedValue();
            // The task is rebuilt only when bitmap, context, source or key changes, or when
            // nothing is remembered yet. The six state holders are not compared, so a new state
            // object on its own keeps the old task and its old references.
            if (invalid4 || next == Composer.Companion.getEmpty()) {
                next = new BitmapSaveTask(bitmap, context, source, key, stateH, stateI, stateJ, stateK, scope, stateM);
                composer.updateRememberedValue(next);
            }
            ButtonKt.Button((Function0) next, null, false, null, null, null, null, null, null, PeopleAndGroupsButtonLabelsKt.getCropSaveButtonLabel(), composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
