/*
 * Small click actions over one MutableState, selected by kind: set true, set false, toggle, clear
 * to null or to an empty string, bump a counter, or move a stored time by one day. The state's
 * value must match the kind: a Boolean for the toggles 5, 7 and 18, and a Number for 10, 11, 16
 * and 17. The other kinds only write, and kinds above 28 fall to the default and clear to null.
 */
package unnamed;

import java.util.Calendar;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateReset implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateReset(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                state.setValue(true);
                break;
            case 1:
                state.setValue(true);
                break;
            case 2:
                state.setValue(false);
                break;
            case 3:
                state.setValue(false);
                break;
            case 4:
                state.setValue(false);
                break;
            case 5:
                // Toggling reads the current value as a Boolean. A null value throws
                // NullPointerException on unboxing, and a value that is not a Boolean throws
                // ClassCastException.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 6:
                state.setValue(false);
                break;
            case 7:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 8:
                state.setValue(null);
                break;
            case 9:
                state.setValue(false);
                break;
            case 10:
                HashUtils.adjustCounter((Number) state.getValue(), 1, state);
                break;
            case 11:
                HashUtils.adjustCounter((Number) state.getValue(), 1, state);
                break;
            case 12:
                state.setValue(false);
                break;
            case 13:
                state.setValue("");
                break;
            case 14:
                state.setValue("");
                break;
            case 15:
                state.setValue(false);
                break;
            case 16:
                // Calendar.getInstance uses the default time zone and locale, so the day step
                // follows local calendar days.
                Calendar cal16 = Calendar.getInstance();
                cal16.setTimeInMillis(((Number) state.getValue()).longValue());
                // Stepping DAY_OF_YEAR goes back one day and crosses month and year bounds. The
                // state must hold epoch millis as a Number and afterwards still holds epoch millis.
                cal16.add(Calendar.DAY_OF_YEAR, -1);
                state.setValue(Long.valueOf(cal16.getTimeInMillis()));
                break;
            // Mirror of case 16, one day forward. Across a daylight-saving change the stored
            // millis move by 23 or 25 hours, because the local time of day is kept.
            case 17:
                Calendar cal17 = Calendar.getInstance();
                cal17.setTimeInMillis(((Number) state.getValue()).longValue());
                cal17.add(Calendar.DAY_OF_YEAR, 1);
                state.setValue(Long.valueOf(cal17.getTimeInMillis()));
                break;
            case 18:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 19:
                state.setValue(true);
                break;
            case 20:
                state.setValue(false);
                break;
            case 21:
                state.setValue(false);
                break;
            case 22:
                state.setValue(null);
                break;
            case 23:
                state.setValue(null);
                break;
            case 24:
                state.setValue("");
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(null);
                break;
            case 27:
                state.setValue(null);
                break;
            case 28:
                state.setValue(null);
                break;
            default:
                state.setValue(null);
                break;
        }
        return unit;
    }
}
