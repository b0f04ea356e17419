/*
 * Dialog button handler that, whatever button is pressed, calls finishAffinity on the held
 * activity, closing it together with the activities below it in the task that share its affinity.
 */
package unnamed;

import android.content.DialogInterface;

import ru.welbevio.app.MainActivity;

public final class FinishAffinityClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishAffinityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finishAffinity();
    }
}
