/*
 * Wraps a five-string callback so each call first resets two shared states and then forwards the
 * same arguments. Each argument is cast to String and null-checked by getClass, so a null or
 * non-string argument throws before any state changes. loadingFlag becomes false and errorText
 * empty before the delegate runs, so whatever the delegate writes to either state is kept.
 */
package unnamed;

import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ActionInvoker implements Function5 {
    public final Function5 delegate;
    public final MutableState loadingFlag;
    public final MutableState errorText;

    public ActionInvoker(Function5 function5, MutableState mutableState, MutableState mutableState2) {
        this.delegate = function5;
        this.loadingFlag = mutableState;
        this.errorText = mutableState2;
    }

    @Override // unnamed.Function5
    public final Object invoke(Object phone, Object code, Object name, Object lastName, Object memberId) {
        String phone2 = (String) phone;
        String code2 = (String) code;
        String name2 = (String) name;
        String lastName2 = (String) lastName;
        String memberId2 = (String) memberId;
        phone2.getClass();
        code2.getClass();
        name2.getClass();
        lastName2.getClass();
        memberId2.getClass();
        loadingFlag.setValue(false);
        errorText.setValue("");
        delegate.invoke(phone2, code2, name2, lastName2, memberId2);
        return Unit.INSTANCE;
    }
}
