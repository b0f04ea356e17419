/*
 * Resets one MutableState to a fixed value chosen by index each time it is invoked, and returns
 * Unit. Every index always writes the same value: null, Boolean.FALSE, an empty string or, for
 * index 13 only, a fixed non-empty text. Nothing is read first and nothing else is changed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingReset
implements Function0 {
    /**
     * Chooses the written value: null for 0, 1, 5, 6, 9, 12, 15, 16, 18, 20 and 27; an empty
     * string for 3, 10, 19 and 25; the fixed text for 13; Boolean.FALSE for every other index,
     * including values outside 0 to 28.
     */
    public final int index;
    /**
     * Target of the single setValue call each invoke makes; its current value is never read.
     */
    public final MutableState state;

    public SettingReset(int index, MutableState mutableState) {
        this.index = index;
        this.state = mutableState;
    }

    /**
     * Every case returns inside the switch except 28, which falls through to the trailing FALSE
     * write; the default branch writes the same FALSE.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (index) {
            default: {
                // Indices outside 0 to 28, negative ones included, come here.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 0: {
                mutableState.setValue(null);
                return unit;
            }
            case 1: {
                mutableState.setValue(null);
                return unit;
            }
            case 2: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                // Indices 3, 10, 19 and 25 write an empty string rather than null.
                mutableState.setValue("");
                return unit;
            }
            case 4: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                mutableState.setValue(null);
                return unit;
            }
            case 6: {
                mutableState.setValue(null);
                return unit;
            }
            case 7: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 8: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 9: {
                mutableState.setValue(null);
                return unit;
            }
            case 10: {
                mutableState.setValue("");
                return unit;
            }
            case 11: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 12: {
                mutableState.setValue(null);
                return unit;
            }
            case 13: {
                // The only index that writes a non-empty string, given here in escaped form.
                mutableState.setValue("\u0421\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043e");
                return unit;
            }
            case 14: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                mutableState.setValue(null);
                return unit;
            }
            case 16: {
                mutableState.setValue(null);
                return unit;
            }
            case 17: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 18: {
                mutableState.setValue(null);
                return unit;
            }
            case 19: {
                mutableState.setValue("");
                return unit;
            }
            case 20: {
                mutableState.setValue(null);
                return unit;
            }
            case 21: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 23: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 24: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 25: {
                mutableState.setValue("");
                return unit;
            }
            case 26: {
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 27: {
                mutableState.setValue(null);
                return unit;
            }
            case 28: 
        }
        // Reached by index 28 only.
        mutableState.setValue(Boolean.FALSE);
        return unit;
    }
}
