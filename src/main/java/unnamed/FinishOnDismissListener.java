/*
 * Closes the activity when the dialog is dismissed by calling finishAffinity, which finishes it
 * together with the activities below it in the current task that share its affinity.
 */
package unnamed;

import android.content.DialogInterface;

import ru.welbevio.app.MainActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public FinishOnDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finishAffinity();
    }
}
