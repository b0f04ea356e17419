package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;
import ru.welbevio.app.AppAccentColorOption;

public final class ContentComposable implements Function7 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        Composer composer = (Composer) obj6;
        String str = (String) obj;
        boolean booleanValue = (Boolean) obj2;
        AppAccentColorOption itemState = (AppAccentColorOption) obj3;
        Function3 triFunction = (Function3) obj4;
        Function0 function0 = (Function0) obj5;
        int intValue = (Integer) obj7;
        Modifier spacing = Modifier.Companion;
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(spacing) ? 4 : 2;
        }
        if ((48 & intValue) == 0) {
            intValue |= composer.changed(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= composer.changed(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= composer.changed(itemState) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            intValue |= composer.changedInstance(triFunction) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            intValue |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        if (composer.shouldExecute((intValue & 599187) != 599186, intValue & 1)) {
            LabeledRows.row(str, booleanValue, itemState, spacing, triFunction, function0, composer, intValue & 458752 | ((intValue >> 3) & 1022 | (intValue << 9) & 7168 | 57344 & intValue));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
