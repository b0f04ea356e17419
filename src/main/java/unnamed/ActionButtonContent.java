/*
 * Supplies the text drawn inside an action button. Each instance holds a case number and a shared
 * Compose MutableState, and each call of invoke reads that state and passes a Russian label to
 * ButtonComposable.Text. The state's value type depends on the case: Boolean for most cases, a
 * List for case 6 and a CallState for cases 8 and 9, while cases 12 and 13 only ask
 * StateChecks.hasValue. Every branch repeats one pattern: cast the three arguments, ask the
 * composer whether to run, then either draw the label or call skipToGroupEnd.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label content for the app's action buttons; {@code index} picks which label to draw.
 */
public final class ActionButtonContent implements Function3 {

    /**
     * Set once in the constructor; it selects the switch branch in invoke, and any value outside 0
     * to 13 gets the bold, colored save label.
     */
    public final int index;

    /**
     * Read on every invoke and never written here. Its value must have the type the chosen branch
     * casts to, or invoke throws ClassCastException, for example a List paired with index 0.
     */
    public final MutableState state;

    /**
     * Stores both values as given with no check, so a mismatched index and state fails only later,
     * inside invoke.
     */
    public ActionButtonContent(int i, MutableState mutableState) {
        this.index = i;
        this.state = mutableState;
    }

    /**
     * Draws one button label chosen by index and always returns Unit.INSTANCE. Indexes 0 to 13 have their
     * own labels; any other value, negative ones included, falls through to the default branch.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int index = this.index;
        // Labels shared by several branches: sendLabel by cases 0 and 7, deleteLabel by case 11,
        // ellipsis by case 2, and saveLabel by case 3 and the default.
        String sendLabel = "Отправить";
        String deleteLabel = "Удалить";
        String ellipsis = "...";
        String saveLabel = "Сохранить";
        Unit unit = Unit.INSTANCE;
        // flag stays false, so in each shouldExecute call below the first argument depends only on
        // whether the masked bits differ from 16.
        boolean flag = false;
        MutableState state = this.state;
        switch (index) {
            case 0:
                {
                    // The three arguments arrive as Object, so the casts require a RowScope, a
                    // Composer and an Integer; a null changed value throws NullPointerException
                    // when it is unboxed.
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    // Calling getClass() on a null scope throws NullPointerException, so a missing
                    // RowScope fails here before anything is drawn.
                    scope1.getClass();
                    // Only bits 0 and 4 of changed decide the first argument. For changed 16 the
                    // masked value is 16, so false is passed; for 17 it is 17 and for 0 it is 0,
                    // and both pass true. The low bit alone is passed as the second argument.
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // The Boolean in state switches between the in-progress sending text and
                        // sendLabel; a null value throws NullPointerException when unboxed.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Отправляю..." : sendLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        // When shouldExecute returns false, nothing is drawn and the composer
                        // skips to the end of this group; in both paths the branch returns Unit.
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Same pattern as case 0: the creating text shows while the state is true,
                        // and the create-new-code label while it is false.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Создаю..." : "Создать новый код", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // The condition is negated compared with the other branches: the arrow
                        // shows while the state is false, and the ellipsis while it is true.
                        ButtonComposable.Text(!((Boolean) state.getValue()).booleanValue() ? "➤" : ellipsis, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // The in-progress text here ends in a single ellipsis character, unlike
                        // the three dots used by the default branch.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Сохраняю…" : saveLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Очищается..." : "Очистить кэш", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // The only branch that passes a font size, 12 sp, in the fourth argument,
                        // together with trailing int arguments that differ from the plain
                        // branches.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "⏸ Пауза" : "▶ Анимация", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 24576, 0, 262126);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Here state holds a List, and its size picks one of three labels.
                        int count = ((List) state.getValue()).size();
                        // Traced: 0 items gives the attach-screenshot-or-photo label, 1 item gives
                        // the add-another-image label, and 2 items sends size 2 with the opening
                        // text and the "/3)" suffix to HashUtils.format.
                        ButtonComposable.Text(count != 0 ? count != 1 ? HashUtils.format(((List) state.getValue()).size(), "📎 Добавить ещё (", "/3)") : "📎 Добавить ещё изображение" : "📎 Прикрепить скриншот или фото", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Same Boolean logic as case 0 with different in-progress wording; both
                        // cases fall back to sendLabel.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Отправка..." : sendLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Here state holds a CallState and only its speakerOn field is read; true
                        // adds a check mark after the speaker label.
                        ButtonComposable.Text(((CallState) state.getValue()).speakerOn ? "Динамик ✓" : "Динамик", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Reads micMuted from the CallState; while it is true, the label offers to
                        // turn the microphone on instead of naming it.
                        ButtonComposable.Text(((CallState) state.getValue()).micMuted ? "Включить микрофон" : "Микрофон", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // While the state is true, a connecting text replaces the join-family
                        // label.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Подключение..." : "Вступить в семью", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Passes a fixed color as the third argument and 384 instead of 0 as the
                        // first trailing int; the label switches between a checking text and
                        // deleteLabel.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Проверка..." : deleteLabel, null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 384, 0, 262138);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Unlike case 11, the condition comes from StateChecks.hasValue on the
                        // state itself, so this branch casts no value; true shows three dots
                        // instead of the delete text.
                        ButtonComposable.Text(StateChecks.hasValue(state) ? "..." : "Удалить", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 384, 0, 262138);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // Same hasValue check as case 12, with the save text and no color
                        // argument.
                        ButtonComposable.Text(StateChecks.hasValue(state) ? "..." : "Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    RowScope scope1 = (RowScope) scope;
                    Composer composer1 = (Composer) composer;
                    int bits = (Integer) changed;
                    scope1.getClass();
                    if (composer1.shouldExecute((bits & 0x11) != 16 ? true : flag, bits & 1)) {
                        // The only branch that passes both a color and a bold FontWeight, with its
                        // own trailing int constants; it reads the Boolean the way case 3 does.
                        ButtonComposable.Text(((Boolean) state.getValue()).booleanValue() ? "Сохраняю..." : saveLabel, null, ColorKt.Color(4279858943L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer1, 1573248, 0, 262074);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
