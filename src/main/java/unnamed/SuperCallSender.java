/*
 * A two-argument callback that records a send. It stores the integer argument in statusState and
 * the view model's deviceUid in timerState. It then posts a SettingsRunnable to run on the main
 * thread 31 seconds later and shows a short toast containing the string argument. Both kinds take
 * the same steps, except that the runnable gets code 2 for kind 0 and code 1 otherwise.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuperCallSender implements Function2 {
    public final int kind;
    public final DemoFamilyMember viewModel;
    public final Context context;
    public final MutableState statusState;
    public final MutableState timerState;

    public SuperCallSender(DemoFamilyMember viewModel0, Context context0, MutableState mutableState0, MutableState mutableState1, int i) {
        kind = i;
        viewModel = viewModel0;
        context = context0;
        statusState = mutableState0;
        timerState = mutableState1;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj0) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        MutableState timer = timerState;
        MutableState status = statusState;
        Context ctx = context;
        DemoFamilyMember member = viewModel;
        // The first argument is cast before the switch, so a non-Integer fails for every kind, and
        // a null fails at intValue.
        Integer boxed = (Integer)obj;
        switch (i) {
            case 0: {
                int intValue = boxed.intValue();
    
                String s2 = (String)obj0;
                s2.getClass();
                status.setValue(boxed);
                String uid = member.deviceUid;
                timer.setValue(uid);
                // A Handler on the main Looper makes the delayed runnable run on the UI thread,
                // whichever thread invoked this callback.
                Handler handler = new Handler(Looper.getMainLooper());
                SettingsRunnable reset = new SettingsRunnable(intValue, status, timer, 2);
                handler.postDelayed(reset, 31000L);
                // A length of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(ctx, "Суперзвонок отправлен: " + s2, 0).show();
                return unit;
            }
            default: {
                int intValue = boxed.intValue();
    
                String s = (String)obj0;
                s.getClass();
                status.setValue(boxed);
                String uid = member.deviceUid;
                timer.setValue(uid);
                Handler handler = new Handler(Looper.getMainLooper());
                SettingsRunnable reset = new SettingsRunnable(intValue, status, timer, 1);
                handler.postDelayed(reset, 31000L);
                Toast.makeText(ctx, "Суперзвонок отправлен: " + s, 0).show();
                return unit;
            }
        }
    }
}
