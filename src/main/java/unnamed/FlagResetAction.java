/*
 * Writes to one MutableState each time it is invoked, with kind choosing the write. Most kinds
 * store a fixed Boolean, null or empty text; kind 21 passes the current number, 1 and the state to
 * HashUtils.adjustCounter, and kind 28 flips the stored Boolean.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action type serves many call sites. kind selects the fixed write made to value, and the
 * method always returns Unit.INSTANCE.
 */
public final class FlagResetAction implements Function0 {
    public final int kind;
    public final MutableState value;

    /**
     * value is the caller's state object, so every write lands in state others read; repeated
     * calls repeat the same fixed write, except kinds 21 and 28, whose result depends on what
     * value holds at that moment.
     */
    public FlagResetAction(int kind, MutableState value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 9, 13, 16, 19 and any kind outside 0 to 28 set TRUE; 2, 3, 5 to 8, 10 to 12,
        // 17, 23 and 27 set FALSE; 4, 14, 15, 18 and 24 to 26 set null; 20 and 22 set empty text.
        switch (kind) {
            case 0: {
                value.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                value.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 3: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                value.setValue(null);
                break;
            }
            case 5: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 6: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 7: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 8: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                value.setValue(Boolean.TRUE);
                break;
            }
            case 10: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 11: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 12: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 13: {
                value.setValue(Boolean.TRUE);
                break;
            }
            case 14: {
                value.setValue(null);
                break;
            }
            case 15: {
                value.setValue(null);
                break;
            }
            case 16: {
                value.setValue(Boolean.TRUE);
                break;
            }
            case 17: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 18: {
                value.setValue(null);
                break;
            }
            case 19: {
                value.setValue(Boolean.TRUE);
                break;
            }
            case 20: {
                value.setValue("");
                break;
            }
            case 21: {
                // The stored value must be a Number, or the cast throws ClassCastException; the
                // state itself goes along as the third argument.
                HashUtils.adjustCounter((Number) value.getValue(), 1, value);
                break;
            }
            case 22: {
                value.setValue("");
                break;
            }
            case 23: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 24: {
                value.setValue(null);
                break;
            }
            case 25: {
                value.setValue(null);
                break;
            }
            case 26: {
                value.setValue(null);
                break;
            }
            case 27: {
                value.setValue(Boolean.FALSE);
                break;
            }
            case 28: {
                // Unboxing needs a Boolean in the state: null throws NullPointerException and any
                // other type throws ClassCastException. TRUE becomes FALSE and FALSE becomes TRUE.
                value.setValue(!(Boolean) value.getValue());
                break;
            }
            default: {
                value.setValue(Boolean.TRUE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
