/*
 * Acts as a no-argument callback that writes a fixed value into a MutableState, chosen by index.
 * Indexes 0 to 25 store strings, 26 stores false, and 27 and any other index store true. Cases 9
 * and 22 first check CallManager's current call state and may call resetIfIdle before writing.
 * Several indexes write the same string.
 */
package unnamed;

import java.util.Set;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class StringStateSetter implements Function0 {
    public final int index;
    /**
     * Untyped, so the same state may receive a String or a Boolean depending on index; callers
     * must pair each index with a state that accepts that type.
     */
    public final MutableState state;

    public StringStateSetter(int index, MutableState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = state;
        Unit unit = Unit.INSTANCE;
        // Each case writes exactly once and returns Unit, with no fall-through between cases.
        switch (index) {
            case 0:
                mutableState.setValue("Добавить участника");
                return unit;
            case 1:
                mutableState.setValue("Пригласить участника");
                return unit;
            case 2:
                mutableState.setValue("Чат группы");
                return unit;
            case 3:
                mutableState.setValue("Группа");
                return unit;
            case 4:
                mutableState.setValue("Группа");
                return unit;
            case 5:
                mutableState.setValue("Выбор участника");
                return unit;
            case 6:
                mutableState.setValue("Настройки");
                return unit;
            case 7:
                mutableState.setValue("Группа");
                return unit;
            case 8:
                mutableState.setValue("Карта");
                return unit;
            case 9:
                // Case 9 resets through CallManager when the current state is IDLE, ENDED or
                // ERROR, then stores its label either way.
                Set activeStates = SetsKt.setOf(new CallStateEnum[]{CallStateEnum.IDLE, CallStateEnum.ENDED, CallStateEnum.ERROR});
                CallState currentState = (CallState) CallManager.stateFlow.getValue();
                if (activeStates.contains(currentState.state)) {
                    CallManager.resetIfIdle();
                }
                mutableState.setValue("Позвонить");
                return unit;
            case 10:
                mutableState.setValue("Подключить устройство");
                return unit;
            case 11:
                mutableState.setValue("Карта");
                return unit;
            case 12:
                mutableState.setValue("Помощь");
                return unit;
            case 13:
                mutableState.setValue("Помощь");
                return unit;
            case 14:
                mutableState.setValue("Помощь");
                return unit;
            case 15:
                mutableState.setValue("Карта");
                return unit;
            case 16:
                mutableState.setValue("История");
                return unit;
            case 17:
                mutableState.setValue("Группа");
                return unit;
            case 18:
                mutableState.setValue("Группа");
                return unit;
            case 19:
                mutableState.setValue("Группы");
                return unit;
            case 20:
                mutableState.setValue("Группы");
                return unit;
            case 21:
                mutableState.setValue("Карточка");
                return unit;
            case 22:
                // Unlike case 9, this set leaves out IDLE, so an idle call is left alone and only
                // ENDED or ERROR triggers resetIfIdle.
                Set terminalStates = SetsKt.setOf(new CallStateEnum[]{CallStateEnum.ENDED, CallStateEnum.ERROR});
                CallState activeState = (CallState) CallManager.stateFlow.getValue();
                if (terminalStates.contains(activeState.state)) {
                    CallManager.resetIfIdle();
                }
                mutableState.setValue("Карточка");
                return unit;
            case 23:
                mutableState.setValue("Группа");
                return unit;
            case 24:
                mutableState.setValue("");
                return unit;
            case 25:
                mutableState.setValue("");
                return unit;
            case 26:
                // From this case on, the state receives Booleans rather than strings.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                // Any index outside 0 to 27 behaves like 27.
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
